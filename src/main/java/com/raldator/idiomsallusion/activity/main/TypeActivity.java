/*
 * Shows topic sections on the left and, on the right, a paged list of idioms for the chosen topic
 * word. initView wires the adapters and refresh callbacks, builds the sections, then loads page 1
 * for the first word. Choosing another word changes currentWord and reloads page 1. loadWords is
 * the one path for every load: its callback compares the word it asked for with currentWord, so an
 * answer for an old word is ignored, and page advances only when a page brings data.
 */
package com.raldator.idiomsallusion.activity.main;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.IdiomDataBean;
import com.raldator.idiomsallusion.bean.TypeDataBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.fsgk.v2av.b4l.R;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.TypeFilterAdapter;
import app.adapter.TypeWordAdapter;
import app.loader.DataLoader;
import app.model.TextItem;
import app.model.ToggleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic words in sections on the left; the chosen word's idioms on the right, a page at a time
 * (refresh reloads page 1, load-more asks for the next). A tapped idiom opens its detail page.
 */
public class TypeActivity extends BaseActivity {

    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.rlv_right)
    public RecyclerView mRecyclerViewRight;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.img_type_back)
    public ImageView img_type_back;

    /**
     * Shows the words list; every answer rebuilds or extends words and hands it to this adapter
     * again.
     */
    public TypeWordAdapter wordAdapter;
    public List<String> words = new ArrayList<>();
    /**
     * The topic word whose idioms are listed. initSections sets it before the first load, and a
     * section tap changes it.
     */
    public String currentWord;
    /**
     * The last page that brought data. Load-more asks for page + 1, while refresh and a new word
     * start again at 1.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        img_type_back.setOnClickListener(v -> finish());
        wordAdapter = new TypeWordAdapter(word -> DetailActivity.openIdiom(TypeActivity.this, word));
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRight.setAdapter(wordAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadWords(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadWords(page + 1));
        // initSections must run before loadWords(1), because it sets currentWord, which loadWords
        // reads and compares in its callback.
        initSections();
        loadWords(1);
    }

    /**
     * One section per title; only the first starts open, with its first word chosen.
     */
    private void initSections() {
        ArrayList<QMUISection<TextItem, ToggleItem>> sections = new ArrayList<>();
        List<IdiomDataBean> idiomDataBeans = new TypeDataBean().getIdiomDataBeanList();
        for (int i = 0; i < idiomDataBeans.size(); i++) {
            ArrayList<ToggleItem> items = new ArrayList<>();
            List<String> topicWords = idiomDataBeans.get(i).getIdioms();
            for (int j = 0; j < topicWords.size(); j++) {
                // Only the first word of the first section starts selected, which matches the
                // currentWord set below.
                items.add(new ToggleItem(topicWords.get(j), i == 0 && j == 0));
            }
            sections.add(new QMUISection<>(new TextItem(idiomDataBeans.get(i).getTitle()), items, i != 0));
        }
        // Throws if the data has no sections or if the first section has no words.
        currentWord = idiomDataBeans.get(0).getIdioms().get(0);
        TypeFilterAdapter filterAdapter = new TypeFilterAdapter(this, sections, type -> {
            currentWord = type;
            // Scrolling to the top before the reload means page 1 of the new word is not shown at
            // the old scroll position.
            mRecyclerViewRight.scrollToPosition(0);
            loadWords(1);
        });
        mSectionLayout.setLayoutManager(new LinearLayoutManager(this));
        mSectionLayout.setAdapter(filterAdapter);
        filterAdapter.setData(sections, true);
    }

    /**
     * Page 1 replaces the list, later pages append to it; an empty page ends loading more.
     */
    public void loadWords(int pageNum) {
        // Captured so that, when the answer arrives, the callback can compare the word it asked
        // for with currentWord.
        String word = currentWord;
        DataLoader.loadIdiomList(this, word, String.valueOf(pageNum), data -> {
            // An answer for a word that is no longer chosen is dropped.
            if (isFinishing() || !word.equals(currentWord)) return;
            // null, an empty list and a list whose first entry is the empty string all count as no
            // data.
            boolean hasData = data != null && data.size() > 0 && !data.get(0).equals("");
            if (pageNum == 1) {
                // Page 1 clears the list even when it brings nothing, so a word with no idioms
                // shows an empty list rather than the previous word's idioms.
                words.clear();
            }
            if (hasData) {
                words.addAll(data);
                // page moves only on data. For example, with page at 2, an empty page 3 leaves
                // page at 2.
                page = pageNum;
            }
            wordAdapter.setItems(words);
            if (pageNum == 1) {
                // When page 1 is empty, the third argument marks that there is no more data, so
                // load-more stays off until a later refresh.
                mRefreshLayout.finishRefresh(0, true, !hasData);
            } else if (hasData) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unlock dialog left open by the detail screen is closed once free views or pro allow.
        if (DetailActivity.sharedDialog != null && DetailActivity.sharedDialog.b()) {
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.sharedDialog.a();
            }
        }
    }
}
