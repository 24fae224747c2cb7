/*
 * Walks the launcher's first-run flow: a terms tip dialog, a storage-permission dialog and the
 * system permission request, then a splash ad that finishes into MainActivity. Accepting stores
 * the app version under tipVersion in SPUtils, which is what lets a second start skip the tip.
 * Declining leads to a warning dialog that can either reopen the tip or quit without storing
 * anything.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.activity.main.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.List;

public class StartTest extends AppTest {

    /** Clicks a dialog's button and lets the dialog's 1 s out animation end. */
    static void answer(SplashActivity splash, String button) {
        clickText(splash, button);
        idle(1100);
    }

    @Test
    public void launcherShowsTipThenPermissionThenSplashAdThenHome() {
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(screen(splash).contains("不同意"));
        answer(splash, "同意");
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("tipVersion"));
        List<String> permission = screen(splash);
        // The check is positional: the third-from-last text on screen must start with the
        // storage-permission wording.
        assertTrue(permission.toString(), permission.contains("拒绝") && permission.get(permission.size() - 3).startsWith("存储权限"));
        answer(splash, "同意");
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // This request code must match the one handed back to onRequestPermissionsResult below.
        assertEquals(996, request.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The test grants the permissions in the shadow application, then reports the result
        // itself with three PERMISSION_GRANTED (0) entries, one per requested permission.
        splash.onRequestPermissionsResult(996, request.requestedPermissions, new int[]{0, 0, 0});
        idle(100);
        assertTrue(SPUtils.getInstance().getBoolean("PhoneState"));
        assertTrue(screen(splash).contains("广告"));
        // After three more seconds the splash ad has ended and the screen has moved on to
        // MainActivity.
        idle(3000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // the tip shows once per version: the next start goes straight to the splash ad
        SplashActivity again = start(SplashActivity.class);
        assertFalse(screen(again).contains("不同意"));
        assertTrue(screen(again).contains("广告"));
    }

    @Test
    public void cancelledTipWarnsThenShowsTipAgainOrFinishes() {
        SplashActivity splash = start(SplashActivity.class);
        answer(splash, "不同意");
        assertTrue(screen(splash).contains("退出软件"));
        answer(splash, "再次查看");
        assertTrue(screen(splash).contains("不同意") && !screen(splash).contains("退出软件"));
        answer(splash, "不同意");
        answer(splash, "退出软件");
        assertTrue(splash.isFinishing());
        // SPUtils returns "" for a missing key, so this shows that quitting stored no tip version.
        assertEquals("", SPUtils.getInstance().getString("tipVersion"));
        // Quitting starts no other activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
