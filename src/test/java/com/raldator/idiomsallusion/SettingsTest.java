/*
 * Covers the settings page, the about page and the VIP page by clicking each row and checking the
 * intent it starts, the toast it shows or the preference it writes. toast reads the latest toast's
 * text, opened consumes the next started intent, and assertWebPage expects WebActivity with a
 * bundled asset URL. The red-dot checks depend on order: the policy page has to be opened before
 * the pause and resume that refresh the dots. The paid-order switch is turned on only inside
 * try/finally, so later tests see unpaid orders.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.set.SetActivity;
import com.raldator.idiomsallusion.activity.set.about_we.AboutWeActivity;
import com.raldator.idiomsallusion.activity.vip.BuyVipActivity;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;

import app.config.GradleDependencies;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Settings and About, and the VIP page. */
public class SettingsTest extends AppTest {

    /** The text of the last toast (utilcode's toasts show it in their own view). */
    static String toast() {
        // Joins every text in the toast's view in tree order, so a message split over several
        // TextViews compares as one string.
        return String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    static Intent opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a message naming the activity instead of failing later on a null intent.
        assertTrue("nothing started from " + from, intent != null);
        return intent;
    }

    static void assertWebPage(Activity from, String page) {
        Intent intent = opened(from);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/web/" + page + ".html", intent.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndTheRedDotGoesOnceThePolicyIsRead() {
        // The controller is kept so the test can pause and resume this page later and watch it
        // refresh.
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        // Lets work posted during setup, such as the banner pictures, arrive before any visibility
        // is checked.
        idle(100);
        SetActivity set = controller.get();
        // The red dot, the VIP entry and the more-apps row all start visible: the policy is unread
        // and is_pro is unset.
        assertEquals(View.VISIBLE, set.iv_red.getVisibility());
        assertEquals(View.VISIBLE, set.cl_vip_main.getVisibility());
        assertEquals(View.VISIBLE, set.line_moreapp.getVisibility());
        // the more-apps banner: one page per configured picture, once they are fetched
        assertEquals(View.VISIBLE, set.bannerView.getVisibility());
        // performClick returns true only when a click listener is attached, so this also asserts
        // that the banner image is wired.
        assertTrue(set.bannerView.findViewById(R.id.iv_banner).performClick());
        assertWebPage(set, "more_app");
        // This tap is AppTest's by-id overload, unlike SearchTest's by-text one.
        tap(set, R.id.line_user);
        assertWebPage(set, "feedback");
        tap(set, R.id.line_moreapp);
        assertWebPage(set, "more_app");
        tap(set, R.id.line_good);
        // The rate row opens the market listing for the app's own package.
        assertEquals("market://details?id=com.fsgk.v2av.b4l", opened(set).getDataString());
        tap(set, R.id.line_share);
        // Sharing goes through a chooser, so only the outer intent's action is checked.
        assertEquals(Intent.ACTION_CHOOSER, opened(set).getAction());

        tap(set, R.id.line_about);
        AboutWeActivity about = (AboutWeActivity) next(set);
        assertEquals("成语典故", about.tv_app_name.getText().toString());
        // The text reads Version, then the installed versionName, a slash and a second version;
        // the other test changes only the part before the slash.
        assertEquals("Version 1.0.0/2.7.7", about.tv_app_version.getText().toString());
        // Each dependency line must be an implementation line indented by four spaces, optionally
        // commented out with a leading //.
        for (String line : GradleDependencies.dependencyLines) assertTrue(line, line.matches("(//)? {4}implementation .*"));
        assertEquals(View.VISIBLE, about.iv_red.getVisibility());
        // the latest version already: no update dialog, and a manual check says so
        tap(about, R.id.line_update);
        assertFalse(screen(about).contains("发现新版本，立即更新"));
        // At the latest version, the manual check answers with a toast and no dialog.
        assertEquals("当前已是最新版本！", toast());
        tap(about, R.id.line_call_we);
        assertTrue(screen(next(about)).contains("商务合作"));
        tap(about, R.id.line_attention);
        assertTrue(screen(next(about)).contains("使用须知"));
        tap(about, R.id.line_use_clause);
        assertWebPage(about, "user_agreement");
        tap(about, R.id.line_policy);
        assertWebPage(about, "privacy");
        // back from the policy: both red dots are gone
        controller.pause().resume();
        assertEquals(View.INVISIBLE, set.iv_red.getVisibility());
        assertEquals(View.INVISIBLE, start(AboutWeActivity.class).iv_red.getVisibility());

        // Closing the banner persists, since a newly started settings page also hides it.
        tap(set, R.id.iv_close_banner);
        assertEquals(View.GONE, set.rl_banner.getVisibility());
        assertEquals(View.GONE, start(SetActivity.class).rl_banner.getVisibility());
        // The back icon finishes the page.
        tap(set, R.id.img_set_back);
        assertTrue(set.isFinishing());
    }

    @Test
    public void anOlderVersionGetsTheClosableUpdateDialog() {
        // Lowers the installed versionName so the update check finds the app out of date.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.fsgk.v2av.b4l").versionName = "0.9.0";
        AboutWeActivity about = start(AboutWeActivity.class);
        // Gives the update check a full second to show its dialog before the checks run.
        idle(1000);
        assertEquals("Version 0.9.0/2.7.7", about.tv_app_version.getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.img_update_close).getVisibility());
        // The update button opens the same market listing as the rate row.
        clickText(about, "发现新版本，立即更新");
        assertEquals("market://details?id=com.fsgk.v2av.b4l", opened(about).getDataString());
    }

    @Test
    public void vipPageFromSettingsStaysUnpaidUntilAnOrderIsPaid() {
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        idle(100);
        SetActivity set = controller.get();
        tap(set, R.id.cl_vip_main);
        BuyVipActivity vip = (BuyVipActivity) next(set);
        // source records which page opened the VIP screen.
        assertEquals("setPage", vip.source);
        assertTrue(screen(vip).toString(), screen(vip).containsAll(Arrays.asList(
                "无限次查询成语", "去除全部广告", "完整成语典故", "近义反义词语", "一次开通永久有效", "￥16", "立即开通")));

        // the billing stand-in answers unpaid: the user stays free and the page stays
        tap(vip, R.id.tv_vip_buy);
        // An unpaid order shows its reason in a toast, leaves is_pro false and keeps the page
        // open, and the settings entry stays visible after resume.
        assertEquals("支付未完成：未支付", toast());
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        assertFalse(vip.isFinishing());
        controller.pause().resume();
        assertEquals(View.VISIBLE, set.cl_vip_main.getVisibility());

        // a paid order (only a test makes one): pro, the page closes with OK, the entry goes
        PayUtil.setPaidForTest(true);
        // finally turns paid orders off even if the tap throws, so no later test starts with them
        // on.
        try {
            tap(vip, R.id.tv_vip_buy);
        } finally {
            PayUtil.setPaidForTest(false);
        }
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        assertTrue(vip.isFinishing());
        // RESULT_OK reports the purchase to the caller, and after resume the settings page hides
        // its VIP entry.
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        controller.pause().resume();
        assertEquals(View.GONE, set.cl_vip_main.getVisibility());
    }
}
