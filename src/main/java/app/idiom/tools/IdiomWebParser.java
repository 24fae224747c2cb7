/*
 * Scrapes an online dictionary's search pages with Jsoup to look up idioms. One method fills a
 * BasicDataBean with title, pinyin, pronunciation link, meaning, source, story, example and
 * synonym and antonym lists. Another turns free text into a list of matching idioms, calling the
 * first method when the cleaned text has certain lengths. A third extracts the detailed
 * explanation and grammar notes. Every request is a blocking GET with a 5-second timeout, and an
 * IOException is printed and yields null, or an empty list for the search.
 */
package app.idiom.tools;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class IdiomWebParser {

    // The dictionary's address, which the system property idiom.dictionary.url can replace.
    private static String dictionaryUrl() {
        return System.getProperty("idiom.dictionary.url", "https://hanyu.baidu.com");
    }

    /**
     * 基本义解析
     */
    public BasicDataBean fetchBasicMeaning(String key) {
        BasicDataBean dataBean = null;
        try {
            // The key goes in as the wd query parameter, and maxBodySize(0) removes Jsoup's body
            // size cap so long pages are parsed whole.
            Document doc = Jsoup.connect(dictionaryUrl() + "/s?wd=idiom&ptype=zici#basicmean")
                    .data("wd", key)
                    .maxBodySize(0)
                    .timeout(5000)
                    .get();
            //成语, 拼音, 链接, 解释, 出处, 典故, 例子
            String title = doc.select("h2").select("strong").text();
            String pinyin = doc.select("h2").select("b").text();
            // attr reads the url attribute from the first matching link inside the heading.
            String pronunciation = doc.select("h2").select("a").attr("url");
            String explanation = doc.select("dd p").text();
            String source = doc.select("div#source-wrapper p").text();
            String story = doc.select("div#story-wrapper").select("div.tab-content").text().replace("\\","");
            // The example sentences write ～ in place of the idiom, so it is swapped for the key;
            // with key ABCD, "～很好" becomes "ABCD很好".
            String example = doc.select("div#liju-wrapper p").text().replace("～",key);
            List<String> synonyms = new ArrayList<>();
            List<String> antonyms = new ArrayList<>();
            if (null != doc) {
                Elements synonymLinks = doc.select("div#synonym").select("a");
                Elements antonymLinks = doc.select("div#antonym").select("a");
                for (Element element : synonymLinks) {
                    synonyms.add(element.text());
                }
                for (Element element : antonymLinks) {
                    antonyms.add(element.text());
                }
                dataBean = new BasicDataBean(title, pinyin, pronunciation, explanation, source, story, example, synonyms, antonyms);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBean;
    }

    /**
     * 成语相关解析
     */
    public List<String> findRelatedIdioms(String key, String pageNum) {
        // Chinese and ASCII commas and full stops and spaces are removed first so they do not
        // count toward the length checks below.
        key = key.replace("，", "");
        key = key.replace(",", "");
        key = key.replace(".", "");
        key = key.replace("。", "");
        key = key.replace(" ", "");
        // A key of exactly four characters is cut to its first three before searching, so ABCD
        // becomes ABC.
        if (key.length() == 4) {
            key = key.substring(0, 3);
        }
        // Keys of 8, 10 or 16 characters are looked up directly as one entry, giving a list
        // holding at most that entry's title.
        if (key.length() == 8 || key.length() == 10 || key.length() == 16) {
            BasicDataBean basicDataBean = fetchBasicMeaning(key);
            List<String> idioms = new ArrayList<>();
            if (null != basicDataBean)
                idioms.add(basicDataBean.getTitle());
            return idioms;

        } else {
            // Any other key gets the suffix 的成语 appended and is sent as a search, with pageNum
            // picking the results page.
            key = key + "的成语";
            List<String> idioms = new ArrayList<>();
            try {
                Document doc = Jsoup.connect(dictionaryUrl() + "/s?&wd=string")
                        .data("wd", key)
                        .data("pn", pageNum)
                        .maxBodySize(0)
                        .timeout(5000)
                        .get();
                if (null == doc) {
                    return null;
                }
                // Each clickable item in the result list container becomes one idiom string; a
                // page with no items gives an empty list.
                Elements resultLinks = doc.select("div#data-container").select("div.poem-list-item").select("[data-click]");
                for (Element element : resultLinks) {
                    idioms.add(element.text());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return idioms;
        }
    }

    /**
     * 详细解释解析
     */
    public DetailDataBean fetchDetailMeaning(String key) {
        DetailDataBean dataBean = null;
        try {
            Document doc = Jsoup.connect(dictionaryUrl() + "/s?wd=string&ptype=zici#detailmean")
                    .data("wd", key)
                    .maxBodySize(0)
                    .timeout(5000)
                    .get();
            // :contains matches list items whose text includes the label, and text() joins every
            // match into one string.
            String explanation = doc.select("div#detailmean-wrapper").select("li:contains(解释)").text();
            String grammar = doc.select("div#detailmean-wrapper").select("li:contains(语法)").text();
            // A result longer than one character loses its first five characters; an empty result
            // stays empty.
            if (explanation.length() > 1) {
                explanation = explanation.substring(5);
            }
            if (grammar.length() > 1) {
                grammar = grammar.substring(5);
            }
            dataBean = new DetailDataBean(explanation, grammar);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBean;
    }
}
