/*
 * Exercises the search screen. Typed text fills a result list, and picking a result opens the
 * detail page, records it in history and spends one free lookup. Clearing the field brings the
 * history grid back. The file also holds helpers the other tests share: tap clicks the nearest
 * clickable ancestor of the view with exactly the given text, clickItem fires an adapter item
 * click, detailOpened consumes the next started intent, and saveHistory seeds Realm with history
 * rows.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.activity.search.SearchActivity;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.HistorySearchBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.fragment.BaseClickFragment;
import io.realm.Realm;

public class SearchTest extends AppTest {

    /** Taps the row showing this text: the touch lands on its nearest clickable view. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so looking for 清空 also collects
        // views such as 确定清空收藏.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only exact matches. The cast holds because, with FIND_VIEWS_WITH_TEXT alone, only
        // TextViews report a match.
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        // When several views match exactly, the first in view-tree order is tapped; LikeTest
        // relies on this to hit the top row's delete item.
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        // the user paused between taps
        BaseActivity.lastClickTime = 0;
        BaseClickFragment.lastClickTime = 0;
        // performClick runs the listener right away, and idle(100) then lets work the click posted
        // to the main looper run before the caller asserts.
        view.performClick();
        idle(100);
    }

    static void clickItem(AdapterView<?> list, int position) {
        BaseActivity.lastClickTime = 0;
        // The child at this index is passed as the clicked view and the position doubles as the
        // id, so position must index a laid-out child.
        list.performItemClick(list.getChildAt(position), position, position);
        idle(100);
    }

    /** Opens the detail page that was asked for last; returns the idiom it was given. */
    static String detailOpened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("idiom");
    }

    static void saveHistory(String... idioms) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Uses createObject instead of building the bean first as LikeTest.like does; both add one
        // row per argument in one transaction.
        for (String idiom : idioms) realm.createObject(HistorySearchBean.class).setIdiom(idiom);
        realm.commitTransaction();
    }

    @Test
    public void typingFindsIdiomsAndAPickedOneGoesToHistoryAndDetail() throws Exception {
        // Starts with three free lookups; picking a result spends one, as the check for 2 below
        // shows.
        PreferenceUtil.put("free_times", 3);
        saveHistory("守株待兔", "对牛弹琴");
        SearchActivity search = start(SearchActivity.class);
        View history = search.findViewById(R.id.rl_history_search);
        // The remaining-count line shows with the history panel and disappears along with it once
        // results appear.
        assertTrue(screen(search).contains("剩余查询次数：3"));
        assertEquals(View.VISIBLE, history.getVisibility());

        EditText field = search.findViewById(R.id.et_search);
        AdapterView<?> results = search.findViewById(R.id.list_idiom);
        field.setText("蛇");
        // Results arrive asynchronously, so the test polls for a visible, non-empty list instead
        // of idling for a fixed time.
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        assertTrue(screen(search).containsAll(Arrays.asList("画蛇添足", "虎头蛇尾", "杯弓蛇影")));
        assertEquals(View.GONE, history.getVisibility());
        assertFalse(screen(search).contains("剩余查询次数：3"));
        // Row 0 for 蛇 is 画蛇添足.
        clickItem(results, 0);
        assertEquals("画蛇添足", detailOpened(search));
        assertEquals(2, PreferenceUtil.getInt("free_times", 0));

        field.setText("兔");
        // With a single match, the idiom the search key picks is unambiguous.
        await(() -> results.getCount() == 1);
        // the keyboard's search key opens the first result, without an event
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("守株待兔", detailOpened(search));
        // Picking the same idiom again adds no second history entry, as the order checked below
        // shows.
        clickItem(results, 0);
        assertEquals("守株待兔", detailOpened(search));

        field.setText("");
        idle(100);
        assertEquals(View.VISIBLE, history.getVisibility());
        // picked ones come first, once each
        assertEquals(Arrays.asList("守株待兔", "画蛇添足", "对牛弹琴"), texts(search.findViewById(R.id.gv_history)));

        // A query with no match shows the no-data panel and hides the earlier results.
        field.setText("鲸鱼");
        View noData = search.findViewById(R.id.rl_no_data);
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(screen(search).contains("没有找到相关成语"));
        assertFalse(screen(search).contains("画蛇添足"));
    }

    @Test
    public void historyShowsNineNewestFirstCutsLongOnesAndClears() {
        PreferenceUtil.put("free_times", 3);
        // Eleven rows in insertion order. The grid keeps the nine newest, reversed, so 一 and 二
        // drop out while the later 8-character idiom stays on top.
        saveHistory("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "一言既出驷马难追");
        SearchActivity search = start(SearchActivity.class);
        GridView grid = search.findViewById(R.id.gv_history);
        assertEquals(9, grid.getCount());
        // The 8-character idiom is shown as its first four characters plus an ellipsis, yet its
        // item click still hands the full idiom to the detail page.
        assertEquals(Arrays.asList("一言既出…", "十", "九", "八", "七", "六", "五", "四", "三"), texts(grid));
        clickItem(grid, 0);
        assertEquals("一言既出驷马难追", detailOpened(search));
        // Position 8 is the last cell, which holds the oldest of the nine kept rows.
        clickItem(grid, 8);
        assertEquals("三", detailOpened(search));

        // Clearing removes every stored row, not only the nine shown, and hides the history panel.
        tap(search, "清空");
        assertEquals(View.GONE, search.findViewById(R.id.rl_history_search).getVisibility());
        assertEquals(0, Realm.getDefaultInstance().where(HistorySearchBean.class).findAll().size());
    }
}
