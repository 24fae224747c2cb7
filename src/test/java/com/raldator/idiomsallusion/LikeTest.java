/*
 * Drives the favourites screen against a Realm store that the test fills directly. It checks that
 * rows show newest first with a delete item each, that tapping a row opens the detail page, and
 * that the clear-all dialog can be cancelled or confirmed. The second test checks the empty state,
 * and that a favourite added while the screen is stopped appears once the screen restarts. Taps
 * and the started intent go through SearchTest.tap and SearchTest.detailOpened.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.like.MyLikeActivity;
import com.raldator.idiomsallusion.bean.LikeIdiomBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import io.realm.Realm;

public class LikeTest extends AppTest {

    /**
     * Inserts one LikeIdiomBean per argument, in argument order, in a single transaction, so the
     * last argument is the newest row. Realm.init has to come before getDefaultInstance, so the
     * helper calls it every time instead of relying on an activity having started.
     */
    static void like(String... idioms) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String idiom : idioms) {
            LikeIdiomBean bean = new LikeIdiomBean();
            bean.setIdiom(idiom);
            realm.insert(bean);
        }
        // All inserted rows become visible to other Realm instances together, at this commit.
        realm.commitTransaction();
    }

    @Test
    public void likesListNewestFirstOpenDeleteAndClearAll() {
        like("守株待兔", "画蛇添足", "对牛弹琴");
        MyLikeActivity likes = start(MyLikeActivity.class);
        View list = likes.findViewById(R.id.rv_like);
        // The three rows inserted as 守株待兔, 画蛇添足, 对牛弹琴 come back reversed, and each is followed by
        // its swipe menu's 删除 text, which gives six texts in all.
        assertEquals(Arrays.asList("对牛弹琴", "删除", "画蛇添足", "删除", "守株待兔", "删除"), texts(list));
        assertTrue(screen(likes).contains("广告"));
        // each row's idiom lies inside the list, where it can be seen and tapped
        Rect listArea = new Rect(), idiomArea = new Rect();
        // getGlobalVisibleRect returns false for a fully clipped view, so the first assert in the
        // loop catches a hidden idiom and the second catches one that sticks out of the list.
        list.getGlobalVisibleRect(listArea);
        for (int i = 0; i < 3; i++) {
            View idiom = ((ViewGroup) list).getChildAt(i).findViewById(R.id.tv_like_idiom);
            assertTrue(idiom.getGlobalVisibleRect(idiomArea));
            assertTrue(listArea.contains(idiomArea));
        }

        // Tapping the middle row checks that the tap reaches that row's own idiom and not the
        // first row's.
        SearchTest.tap(likes, "画蛇添足");
        assertEquals("画蛇添足", SearchTest.detailOpened(likes));

        // the delete item of the first row's swipe menu
        SearchTest.tap(likes, "删除");
        // The first 删除 in the view tree belongs to the top row, so the newest favourite goes from
        // the screen and from Realm, which leaves 2 rows.
        assertFalse(screen(likes).contains("对牛弹琴"));
        assertEquals(2, Realm.getDefaultInstance().where(LikeIdiomBean.class).findAll().size());

        // Cancelling must leave both stored rows. Only the confirm button empties the table, after
        // which the list is hidden and the empty text shows.
        SearchTest.tap(likes, "清空");
        SearchTest.tap(likes, "取消");
        assertEquals(2, Realm.getDefaultInstance().where(LikeIdiomBean.class).findAll().size());
        SearchTest.tap(likes, "清空");
        SearchTest.tap(likes, "确定清空收藏");
        assertEquals(0, Realm.getDefaultInstance().where(LikeIdiomBean.class).findAll().size());
        assertTrue(screen(likes).contains("还没有收藏的成语"));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void noLikesShowsEmptyStateUntilOneIsLikedElsewhere() {
        // Built through a controller instead of start() so that the test can drive pause, stop,
        // restart and resume itself.
        ActivityController<MyLikeActivity> controller = Robolectric.buildActivity(MyLikeActivity.class).setup();
        MyLikeActivity likes = controller.get();
        assertTrue(screen(likes).contains("还没有收藏的成语"));
        assertFalse(screen(likes).contains("清空"));
        controller.pause().stop();
        // Inserted while the activity is stopped, so only a reload on restart or resume can bring
        // this row on screen.
        like("守株待兔");
        controller.restart().resume();
        // Lets any reload that resume posted run before the list is read.
        idle(100);
        assertEquals(Arrays.asList("守株待兔", "删除"), texts(likes.findViewById(R.id.rv_like)));
        assertFalse(screen(likes).contains("还没有收藏的成语"));
    }
}
