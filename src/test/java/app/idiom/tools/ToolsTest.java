/*
 * Checks the tools against the local dictionary server that AppTest starts. It covers
 * IdiomWebParser's page reading and related-idiom search, the parser's results when the server
 * cannot be reached, ChineseNumerals and TextEllipsizer. The expected strings are what that server
 * returns for each word.
 */
package app.idiom.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.idiomsallusion.AppTest;
import com.raldator.idiomsallusion.bean.BasicDataBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ToolsTest extends AppTest {

    /**
     * One parser serves every test. The failure test changes the dictionary property after the
     * parser is built and expects the calls to fail, so the address is read per call.
     */
    private final IdiomWebParser parser = new IdiomWebParser();

    @Test
    public void parserReadsWordPagesAndCleansKeys() {
        BasicDataBean basic = parser.fetchBasicMeaning("守株待兔");
        assertEquals("守株待兔", basic.getTitle());
        assertEquals("学习要靠自己努力，守株待兔是等不来好成绩的。", basic.getExample());
        assertEquals(Arrays.asList("刻舟求剑", "墨守成规"), basic.getSynonyms());
        assertEquals("株：露出地面的树桩。原比喻希望不经过努力而得到成功的侥幸心理，现也比喻死守狭隘经验，不知变通。",
                parser.fetchDetailMeaning("守株待兔").getExplain());
        // an unknown word still gives a page: empty fields, not null
        assertEquals("", parser.fetchBasicMeaning("鲸鱼").getTitle());
        assertEquals("", parser.fetchDetailMeaning("鲸鱼").getExplain());

        // four characters are cut to three; commas, periods and spaces go
        assertEquals(Collections.singletonList("画蛇添足"), parser.findRelatedIdioms("画蛇添翼", "1"));
        // Removing the comma, space and period turns "画， 蛇." into 画蛇, which again matches only
        // 画蛇添足.
        assertEquals(Collections.singletonList("画蛇添足"), parser.findRelatedIdioms("画， 蛇.", "1"));
        // pages of ten
        assertEquals(10, parser.findRelatedIdioms("天", "1").size());
        assertEquals(Collections.singletonList("寸草春晖"), parser.findRelatedIdioms("天", "2"));
        assertEquals(Collections.emptyList(), parser.findRelatedIdioms("鲸鱼", "1"));
        // eight characters (after cleaning) are looked up as a word: its title, empty when unknown
        assertEquals(Collections.singletonList(""), parser.findRelatedIdioms("一言既出，驷马难追", "1"));
    }

    @Test
    public void parserGivesNullOrEmptyWhenTheServerFails() throws Exception {
        String url = System.getProperty("idiom.dictionary.url");
        // Binding port 0 takes a free port, and closing the socket at once leaves that port with
        // nothing listening, so the parser's connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("idiom.dictionary.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            assertNull(parser.fetchBasicMeaning("守株待兔"));
            assertNull(parser.fetchDetailMeaning("守株待兔"));
            // The search gives an empty list rather than null on both paths, the short search and
            // the eight-character word lookup.
            assertEquals(Collections.emptyList(), parser.findRelatedIdioms("蛇", "1"));
            assertEquals(Collections.emptyList(), parser.findRelatedIdioms("一言既出驷马难追", "1"));
        } finally {
            System.setProperty("idiom.dictionary.url", url);
        }
    }

    @Test
    public void chineseNumerals() {
        // The cases cover zero; tens with and without a leading one, as in 10 giving 十 and 110
        // giving 一百一十; inner zeros read as a single 零, as in 305, 1005 and 1020; and dropped
        // trailing zeros, as in 2300.
        int[] numbers = {0, 7, 10, 15, 20, 110, 305, 1005, 1020, 2300, 9999};
        List<String> expected = Arrays.asList("零", "七", "十", "十五", "二十", "一百一十", "三百零五", "一千零五", "一千零二十",
                "二千三百", "九千九百九十九");
        for (int i = 0; i < numbers.length; i++) assertEquals(expected.get(i), ChineseNumerals.toChinese(numbers[i]));
    }

    /** What the ellipsizer leaves in a two-line text view after its layout pass. */
    private static String ellipsized(String str) {
        // The view is measured and laid out by hand at 200 pixels wide, so the ellipsizer has real
        // lines to count.
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setMaxLines(2);
        text.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, 200, text.getMeasuredHeight());
        TextEllipsizer.ellipsize(text, str);
        // The ellipsizer acts on a global layout pass, so the test dispatches one before reading
        // the text.
        text.getViewTreeObserver().dispatchOnGlobalLayout();
        String shown = text.getText().toString();
        // one pass a call: a later layout leaves the view's text alone
        text.setText("成语");
        text.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("成语", text.getText().toString());
        return shown;
    }

    @Test
    public void ellipsizerCutsPastTheMaxLinesAndKeepsWhatFits() {
        // three lines for two: the second line's end less three characters, then "..."
        assertEquals("守株待兔的故事\n出自韩...", ellipsized("守株待兔的故事\n出自韩非子\n比喻死守经验"));
        // Text that already fits in two lines is kept unchanged, with no "..." added.
        assertEquals("守株待兔的故事\n出自韩非子", ellipsized("守株待兔的故事\n出自韩非子"));
    }
}
