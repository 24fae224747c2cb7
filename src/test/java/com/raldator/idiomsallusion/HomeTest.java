/*
 * Checks the home screen from a fresh install. It covers the seeded idiom list, the current
 * idiom's title cells and story, switching to another idiom, the tab buttons, the first back
 * press, and the gift offer that appears after a delay.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.like.MyLikeActivity;
import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.activity.main.StoryActivity;
import com.raldator.idiomsallusion.activity.main.TypeActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.adapter.HomeTitleAdapter;

public class HomeTest extends AppTest {

    @Test
    public void firstOpenSeedsIdiomsShowsOneSwitchesAndOpensTabs() throws Exception {
        MainActivity main = start(MainActivity.class);
        // A fresh install starts with two free views once the home screen has started.
        assertEquals(2, PreferenceUtil.getInt("free_times", 0));
        List<String> seeded = main.loadIdioms();
        // 36 idioms are seeded, and the current idiom is one of them.
        assertEquals(36, seeded.size());
        assertTrue(seeded.contains(main.currentIdiom));
        String story = await(main, R.id.tv_home_main, t -> !t.isEmpty()).get(0);
        assertTrue(story, story.length() > 10 && !story.equals("该成语暂无典故。"));
        List<String> title = texts(main.rv_title);
        for (int i = 0; i < 4; i++) {
            // Cells alternate pinyin and character. Even positions must be lowercase pinyin with
            // tone marks, and odd positions hold the idiom's characters in order.
            assertTrue(title.toString(), title.get(2 * i).matches("[a-zāáǎàēéěèīíǐìōóǒòūúǔùǘǚǜü]+") && title.get(2 * i + 1).equals(main.currentIdiom.substring(i, i + 1)));
        }

        // with one idiom that has neither story nor source left, switch shows it and the placeholder
        main.dataHelper.beginTransaction();
        main.dataHelper.where(HomeIdiomBean.class).findAll().deleteAllFromRealm();
        HomeIdiomBean plain = new HomeIdiomBean();
        plain.setIdiom("春暖花开");
        main.dataHelper.insert(plain);
        main.dataHelper.commitTransaction();
        tap(main, R.id.ll_switch);
        List<String> spring = List.of("chūn", "春", "nuǎn", "暖", "huā", "花", "kāi", "开");
        assertEquals(spring, await(main, R.id.rv_title, spring::equals));
        assertEquals("该成语暂无典故。", main.tv_home_main.getText().toString());
        // a full-width comma is a cell of its own, paired with its own "," token
        main.showTitleCharacters(new BasicDataBean("一言既出，驷马难追", "[yī yán jì chū，sì mǎ nán zhuī]", "", "", "", "", "", List.of(), List.of()));
        StringBuilder pairs = new StringBuilder();
        // items is read straight from the adapter, and each cell is a map with a "word" and a
        // "pinyin".
        for (Map<String, String> cell : ((HomeTitleAdapter) main.rv_title.getAdapter()).items) pairs.append(cell.get("word")).append(cell.get("pinyin")).append(' ');
        assertEquals("一yī 言yán 既jì 出chū ，, 驷sì 马mǎ 难nán 追zhuī ", pairs.toString());

        int[] tabs = {R.id.tv_home_tab_type, R.id.tv_home_tab_story, R.id.tv_home_tab_like};
        Class<?>[] screens = {TypeActivity.class, StoryActivity.class, MyLikeActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            // Each tab opens its screen, in order: type, story and like.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the second back within 2 s ends the process (System.exit): only the first is pressed here
        main.onBackPressed();
        idle(100);
        assertEquals(List.of("再按一次退出"), texts(ShadowToast.getLatestToast().getView()));
        // A single press only shows the toast, and the activity stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void giftOfferAfterPopAdRewardsFreeTimes() {
        MainActivity main = start(MainActivity.class);
        // The offer is absent at start and appears after 5100 ms of looper time.
        assertFalse(screen(main).contains("赠送3次查询"));
        idle(5100);
        assertTrue(screen(main).contains("赠送3次查询"));
        main.findViewById(R.id.cl_no).performClick();
        // After its button is clicked and 6000 ms of looper time pass, the offer is gone and 3
        // views have been added to the 2 from install.
        idle(6000);
        assertFalse(screen(main).contains("赠送3次查询"));
        assertEquals(2 + 3, PreferenceUtil.getInt("free_times", 0));
    }
}
