/*
 * Drives the detail page against the local dictionary server. It checks the word and pinyin cells,
 * the meaning tabs, the history and home records, likes, and the share card's save and send. It
 * also checks a failed load recovered by refresh, and the free-view gate as seen from the home
 * screen. AppTest clears preferences before each test, so counts start as on a fresh install.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.activity.detail.ShareActivity;
import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.idiomsallusion.bean.LikeIdiomBean;
import com.raldator.idiomsallusion.bean.UserIdiomBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class DetailTest extends AppTest {

    /**
     * The four characters of 守株待兔 and their pinyin, in the order the page lays out its cells.
     */
    static final List<String> WORD = List.of("守", "株", "待", "兔"), PINYIN = List.of("shǒu", "zhū", "dài", "tù");

    static DetailActivity open(String idiom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("idiom", idiom);
        // Opens the page the way the app does, with the idiom carried in the "idiom" extra.
        return start(DetailActivity.class, intent);
    }

    static int count(BaseActivity activity, Class<? extends app.idiom.realm.RealmModel> type, String idiom) {
        // Counts the rows of one table that hold this idiom, through the activity's own store
        // handle, so the check sees what the page wrote.
        return activity.dataHelper.where(type).equalTo("idiom", idiom).findAll().size();
    }

    /** Native graphics: the gallery decodes the saved card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsMeaningTabsSavesHistoryLikesAndShares() throws Exception {
        DetailActivity detail = open("守株待兔");
        // Waiting on the word cells first means the answer has arrived before the pinyin and tabs
        // are read, since the dictionary answers on another thread.
        assertEquals(WORD, await(detail, R.id.word_layout, WORD::equals));
        assertEquals(PINYIN, texts(detail.findViewById(R.id.pinyin_layout)));
        assertFalse(screen(detail).contains("正在加载中"));
        ViewPager pager = detail.findViewById(R.id.vp_detail_fragment);
        // There are four tabs, and tapping the story button moves the pager to index 2, the third
        // tab.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(screen(detail).stream().anyMatch(t -> t.startsWith("比喻死守狭隘经验")));
        tap(detail, R.id.tv_detail_story);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(screen(detail).stream().anyMatch(t -> t.startsWith("宋国有个农夫")));
        // history and the home list hold it once, also after a second visit
        DetailActivity again = open("守株待兔");
        await(again, R.id.word_layout, WORD::equals);
        assertEquals(1, count(again, UserIdiomBean.class, "守株待兔"));
        assertEquals(1, count(again, HomeIdiomBean.class, "守株待兔"));

        // Like toggles: the first tap writes a row and the second removes it, leaving zero.
        tap(detail, R.id.img_like);
        assertEquals(1, count(detail, LikeIdiomBean.class, "守株待兔"));
        tap(detail, R.id.img_like);
        assertEquals(0, count(detail, LikeIdiomBean.class, "守株待兔"));

        tap(detail, R.id.img_share);
        // next takes the intent the share tap started and opens ShareActivity with it, so the card
        // shows this idiom's characters and story.
        ShareActivity share = (ShareActivity) next(detail);
        RecyclerView grid = share.findViewById(R.id.rlv_share);
        // Each grid cell shows the pinyin above its character; cell 0 holds 守 and cell 3 holds 兔.
        assertEquals(List.of("shǒu", "守"), texts(grid.getChildAt(0)));
        assertEquals(List.of("tù", "兔"), texts(grid.getChildAt(3)));
        assertTrue(share.tv_share_data.getText().toString().startsWith("宋国有个农夫"));
        // opened with nothing to show, the card's grid stays empty
        assertEquals(0, ((RecyclerView) start(ShareActivity.class).findViewById(R.id.rlv_share)).getAdapter().getItemCount());
        // The save writes under external storage, so the storage state is set to mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(share, R.id.tv_btn_save);
        // Save first shows a dialog explaining the storage permission, and the system request
        // comes only after 同意 is clicked.
        assertTrue(screen(share).contains("存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。"));
        clickText(share, "同意");
        PermissionsRequest request = shadowOf(share).getLastRequestedPermission();
        assertEquals(104, request.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Granting does not call the activity back, so the test calls onRequestPermissionsResult
        // itself with request code 104 and two results of 0, which is PERMISSION_GRANTED.
        share.onRequestPermissionsResult(104, request.requestedPermissions, new int[]{0, 0});
        assertEquals(List.of("保存成功"), texts(ShadowToast.getLatestToast().getView()));
        // After one save, the certificate folder under external storage holds exactly one file,
        // and it is not empty.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "certificate").listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        tap(share, R.id.tv_btn_share);
        // The share tap starts a chooser, and its EXTRA_INTENT carries the ACTION_SEND intent.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content Uri from the app's file provider, and it points at the
        // file saved above.
        assertEquals("com.fsgk.v2av.b4l.fileprovider", image.getAuthority());
        assertTrue(image.getPath().endsWith(saved[0].getName()));
    }

    static MediaPlayer player(DetailActivity detail) throws ReflectiveOperationException {
        // mediaPlayer is private, so reflection reads it to follow the player of each load.
        Field field = DetailActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(detail);
    }

    @Test
    public void failedLoadShowsErrorDialogWhoseRefreshLoadsAgain() throws Exception {
        String dictionary = System.getProperty("idiom.dictionary.url");
        // Nothing listens on local port 1, so the first load fails.
        System.setProperty("idiom.dictionary.url", "http://127.0.0.1:1");
        // Built through the controller rather than start, so the test can later pause, stop and
        // destroy the activity and check that the player is released.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("idiom", "守株待兔")).setup();
        DetailActivity detail = controller.get();
        try {
            await(detail, android.R.id.content, t -> t.contains("加载失败，点击刷新"));
        } finally {
            // Restored before the refresh click, so the retry reaches the working dictionary
            // server.
            System.setProperty("idiom.dictionary.url", dictionary);
        }
        // Keeps the failed load's player to check that it ends once the retry creates a new one.
        MediaPlayer failed = player(detail);
        clickText(detail, "加载失败，点击刷新");
        assertEquals(PINYIN, await(detail, R.id.pinyin_layout, PINYIN::equals));
        assertEquals(WORD, texts(detail.findViewById(R.id.word_layout)));
        assertFalse(screen(detail).contains("加载失败，点击刷新"));
        // each load's player is released, by the next load or by the page's end
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
        MediaPlayer loaded = player(detail);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loaded).getState());
    }

    /** free_times counts down per opening; at zero the unlock dialog's reward ad adds ad_free_count; is_pro passes. */
    @Test
    public void freeTimesGateTheDetailPage() throws Exception {
        // Home shows the current idiom's story, and home_main opens the detail page for that
        // idiom.
        MainActivity main = start(MainActivity.class);
        await(main, R.id.tv_home_main, t -> !t.isEmpty());
        // Starting from two free views, the two taps leave 1 and then 0, because each opening
        // counts down as the page starts.
        for (int left = 1; left >= 0; left--) {
            tap(main, R.id.home_main);
            assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(left, PreferenceUtil.getInt("free_times", -1));
        }
        // A third tap, with no free views left, starts nothing and shows the unlock dialog
        // instead.
        tap(main, R.id.home_main);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(screen(main).contains("次数已用完，看视频解锁"));
        ViewGroup content = main.findViewById(android.R.id.content);
        // The dialog's view is the newest child of the content view, and cl_no is looked up inside
        // it.
        View unlock = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.cl_no);
        BaseActivity.lastClickTime = 0;
        unlock.performClick();
        // 3500 ms of looper time lets the reward play out. The idiom then opens, and free_times
        // reads 0 again.
        idle(3500);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(main.currentIdiom, opened.getStringExtra("idiom"));
        assertEquals(0, PreferenceUtil.getInt("free_times", -1));

        // With is_pro set, the tap opens the page and free_times stays at 0, so pro openings are
        // not counted.
        PreferenceUtil.put("is_pro", true);
        tap(main, R.id.home_main);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, PreferenceUtil.getInt("free_times", -1));
    }
}
