/*
 * Checks the story screen: categories in groups with counts in Chinese numerals, a 更多 link to a
 * page listing every category in the group, and taps that lead to a category's idiom list and then
 * to an idiom's detail page. It also hands the adapter the same totals twice, to show that an
 * unchanged list looks as before.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raldator.idiomsallusion.activity.detail.StoryIdiomsDetailActivity;
import com.raldator.idiomsallusion.activity.detail.StoryTypeDetailActivity;
import com.raldator.idiomsallusion.activity.main.StoryActivity;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.adapter.StoryTitleAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoryTest extends AppTest {

    @Test
    public void groupsCategoriesWithChineseCountsThenIdiomsThenDetail() throws Exception {
        PreferenceUtil.put("free_times", 2);
        StoryActivity story = start(StoryActivity.class);
        SearchTest.await(() -> screen(story).contains("寓言故事"));
        // The first seven texts are the group title, its 更多 link, and then each category followed
        // by its count.
        assertEquals(Arrays.asList("寓言故事", "更多", "动物寓言", "六个", "哲理寓言", "五个", "神话传说"), screen(story).subList(0, 7));
        // handed the same groups twice, the list shows them as before
        StoryTitleAdapter adapter = (StoryTitleAdapter) story.recyclerView.getAdapter();
        // Copies the adapter's current totals, so updateTotals receives a different list holding
        // the same items.
        List<IdiomTypeBean.IdiomTotalBean> groups = new ArrayList<>(adapter.totals);
        adapter.updateTotals(groups);
        adapter.updateTotals(groups);
        // Lets the adapter's updates reach the screen before it is read again.
        idle(100);
        assertEquals(Arrays.asList("寓言故事", "更多", "动物寓言", "六个", "哲理寓言", "五个", "神话传说"), screen(story).subList(0, 7));

        SearchTest.tap(story, "哲理寓言");
        Activity idioms = next(story);
        assertTrue(idioms instanceof StoryIdiomsDetailActivity);
        // The idiom page shows the category title followed by its five idioms, matching the count
        // 五个.
        assertEquals(Arrays.asList("哲理寓言", "刻舟求剑", "塞翁失马", "叶公好龙", "杞人忧天", "杯弓蛇影"), screen(idioms));

        SearchTest.tap(story, "更多");
        Activity group = next(story);
        assertTrue(group instanceof StoryTypeDetailActivity);
        // The group page repeats each count with 典故 appended.
        assertEquals(Arrays.asList("寓言故事", "动物寓言", "六个典故", "哲理寓言", "五个典故"), screen(group));
        SearchTest.tap(group, "动物寓言");
        idioms = next(group);
        assertEquals(Arrays.asList("动物寓言", "守株待兔", "狐假虎威", "画蛇添足", "亡羊补牢", "对牛弹琴", "惊弓之鸟"), screen(idioms));
        SearchTest.tap(idioms, "亡羊补牢");
        assertEquals("亡羊补牢", SearchTest.detailOpened(idioms));
    }
}
