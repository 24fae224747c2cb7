/*
 * Checks the topic screen: on the left, a folding list of sections and their topic words; on the
 * right, the idioms for the chosen word, loaded page by page through a refresh layout. Choosing a
 * section unfolds it at the top and folds the others, and choosing a word replaces the right list.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.main.TypeActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class TypeTest extends AppTest {

    @Test
    public void pickingATopicWordListsItsIdiomsPageByPage() throws Exception {
        PreferenceUtil.put("free_times", 2);
        TypeActivity type = start(TypeActivity.class);
        View left = type.findViewById(R.id.ql_left);
        View right = type.findViewById(R.id.rlv_right);
        // the first section is open with its first word chosen, the others folded
        assertEquals(Arrays.asList("季节", "春天", "夏天", "秋天", "冬天", "品质", "气候"), texts(left).subList(0, 7));
        // The right list fills asynchronously, so the test waits until it has rows.
        SearchTest.await(() -> texts(right).size() > 0);
        assertEquals(Arrays.asList("春华秋实", "春暖花开", "万紫千红", "寸草春晖"), texts(right));

        SearchTest.tap(type, "气候");
        // the tapped section opens at the top, the first one folds
        assertEquals(Arrays.asList("气候", "寒冷", "大雨", "刮风", "下雨"), texts(left).subList(0, 5));
        assertFalse(texts(left).contains("春天"));
        SearchTest.tap(type, "下雨");
        List<String> rain = Arrays.asList("倾盆大雨", "狂风暴雨", "未雨绸缪");
        SearchTest.await(() -> texts(right).equals(rain));

        // one page holds them all: the next page is empty, the list stays and loading more ends
        type.mRefreshLayout.autoLoadMore();
        // mFooterNoMoreData is read by reflection and turns true once a load-more finds nothing
        // further.
        SearchTest.await(() -> ReflectionHelpers.<Boolean>getField(type.mRefreshLayout, "mFooterNoMoreData"));
        assertEquals(rain, texts(right));
        // page stays 1 because the empty second page is not counted.
        assertEquals(1, type.page);

        SearchTest.tap(type, "狂风暴雨");
        assertEquals("狂风暴雨", SearchTest.detailOpened(type));
        // The back image finishes the screen.
        type.img_type_back.performClick();
        assertTrue(type.isFinishing());
    }
}
