/*
 * Loads idiom data off the main thread and hands each result back on the UI thread. Each method
 * starts a new Thread and does its loading through IdiomJsonLoader or IdiomWebParser. It then
 * posts the callback through activity.runOnUiThread, so callers receive results on the main thread
 * and can update views directly.
 */
package app.loader;

import android.content.Context;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.idiom.tools.IdiomJsonLoader;
import app.idiom.tools.IdiomWebParser;

import java.util.List;

public class DataLoader {

    // 后台加载成语分类，在主线程回调
    public static void loadIdiomTypes(BFYBaseActivity activity, Context context, IdiomTypeCallback callback) {
        // Each call gets a fresh thread, so concurrent calls run in parallel and their callbacks
        // may arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IdiomJsonLoader jsonLoader = new IdiomJsonLoader();
                // context is used only for loading, and activity only for posting the result back.
                final List<IdiomTypeBean.IdiomTotalBean> types = jsonLoader.loadIdiomTypes(context);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTypesLoaded(types);
                    }
                });
            }
        }).start();
    }

    // 后台加载词语详情（基本释意和详细释意），在主线程回调
    public static void loadIdiomDetail(BFYBaseActivity activity, String idiom, DetailCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IdiomWebParser webParser = new IdiomWebParser();
                // Both fetches run one after the other on the same thread, and the callback fires
                // once with both results.
                final BasicDataBean basic = webParser.fetchBasicMeaning(idiom);
                final DetailDataBean detail = webParser.fetchDetailMeaning(idiom);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDetailLoaded(basic, detail);
                    }
                });
            }
        }).start();
    }

    // 后台加载词语集合，在主线程回调
    public static void loadIdiomList(BFYBaseActivity activity, String keyword, String pageNum, StringListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IdiomWebParser webParser = new IdiomWebParser();
                // keyword and pageNum are passed through unchanged, and pageNum stays a String.
                final List<String>  idioms = webParser.findRelatedIdioms(keyword, pageNum);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onListLoaded(idioms);
                    }
                });
            }
        }).start();
    }
}
