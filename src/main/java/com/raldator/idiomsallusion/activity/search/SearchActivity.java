/*
 * Lets the user type part of an idiom, lists the matching idioms, and opens one in DetailActivity,
 * with a grid of recent searches stored in Realm through dataHelper. Each text change hides the
 * history grid and either queries DataLoader or, on empty text, rebuilds the history view. Results
 * land in searchResults, which the keyboard action and the list taps read. Tapping a result
 * records it in history before opening it, while tapping a history cell or pressing the keyboard
 * action opens without recording. A remaining-queries label is shown only when no list or no-data
 * panel covers it and the ad, review and pro flags allow it.
 */
package com.raldator.idiomsallusion.activity.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.HistorySearchBean;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.fsgk.v2av.b4l.R;

import app.loader.DataLoader;
import app.loader.StringListCallback;
import app.idiom.common.tools.SimpleTextWatcher;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.list_idiom)
    ListView list_idiom;
    @BindView(R.id.rl_no_data)
    RelativeLayout no_data;
    @BindView(R.id.rl_history_search)
    ConstraintLayout rl_history_search;
    @BindView(R.id.gv_history)
    GridView gv_history;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_search_history_title)
    TextView tv_search_history_title;
    @BindView(R.id.tv_none_data)
    TextView tv_none_data;
    @BindView(R.id.remainder_tv)
    TextView mRemainderTv;
    /**
     * 存放查询的结果的成语
     */
    List<String> searchResults = new ArrayList<>();
    /**
     * Set only inside the delayed task in initView, so it stays null for the first 100 ms, which
     * is why both item click handlers check it before hiding the keyboard.
     */
    InputMethodManager imm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Focus and the soft keyboard are requested 100 ms after setup rather than at once, and
        // imm is assigned only here.
        new Handler().postDelayed(() -> {
            et_search.requestFocus();
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_search, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        // History is built before the watcher is attached, so the screen opens on the
        // recent-search grid when any rows exist.
        refreshHistoryView();
        bindSearchTextWatcher(et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // When a DetailActivity is already topmost, the action is swallowed without
                // opening another one.
                if (ActivityUtils.getTopActivity() instanceof DetailActivity) {
                    return true;
                }

                // Returning true consumes the editor action in every branch. Only ACTION_UP opens
                // the first result, so a down/up pair opens it once; the keyboard's search key
                // comes with no event. This path does not add the idiom to history.
                if (searchResults != null && searchResults.size() > 0) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        openDetail(searchResults.get(0));
                    }
                }
                return true;
            }
        });
    }

    private void bindSearchTextWatcher(EditText et) {
        et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence textValue, int start, int before, int count) {
                super.onTextChanged(textValue, start, before, count);
                // Any edit, including clearing, hides the history grid first; the empty-text
                // branch below brings it back through refreshHistoryView.
                rl_history_search.setVisibility(View.GONE);
                if (textValue.length() > 0) {
                    // The query text and the argument "1" go to DataLoader; the callback assigns
                    // whatever list arrives to searchResults, so a later reply overwrites an
                    // earlier one.
                    DataLoader.loadIdiomList(SearchActivity.this, textValue.toString(), "1", new StringListCallback() {
                        @Override
                        public void onListLoaded(List<String> data) {
                            searchResults = data;
                            // A null list, an empty list, or one whose first entry is the empty
                            // string all count as no match and show the no-data panel.
                            if (searchResults != null && searchResults.size() > 0 && !searchResults.get(0).equals("")) {
                                if (textValue.length() > 0) {
                                    showSearchResults(searchResults);
                                } else {
                                    searchResults = null;
                                    refreshHistoryView();
                                    no_data.setVisibility(View.GONE);
                                }
                            } else {
                                list_idiom.setVisibility(View.GONE);
                                mRemainderTv.setVisibility(View.INVISIBLE);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // Clearing the text drops the results, so the keyboard action then opens
                    // nothing, and the screen returns to the history view.
                    searchResults = null;
                    refreshHistoryView();
                    no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openDetail(String idiom) {
        DetailActivity.openIdiom(SearchActivity.this, idiom);
    }

    /**
     * 显示搜索的结果
     */
    private void showSearchResults(List<String> idioms) {

        // Each idiom becomes a one-entry map under the key 成语, the shape SimpleAdapter needs to
        // fill R.id.item_idiom.
        List<Map<String, String>> list = new ArrayList<>();
        if (idioms != null && idioms.size() > 0) {

            list_idiom.setVisibility(View.VISIBLE);

            mRemainderTv.setVisibility(View.INVISIBLE);

            no_data.setVisibility(View.GONE);
            for (int i = 0; i < idioms.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("成语", idioms.get(i));
                list.add(map);
            }

        } else {

            list_idiom.setVisibility(View.GONE);

            mRemainderTv.setVisibility(View.INVISIBLE);

            no_data.setVisibility(View.VISIBLE);

            searchResults.clear();
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(this, list, R.layout.search_list_item, new String[]{"成语"}, new int[]{R.id.item_idiom});
        list_idiom.setAdapter(simpleAdapter);

        list_idiom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) return;
                //点击列表item隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The item is the row's map, whose toString looks like {成语=画蛇添足}; stripping the
                // braces gives 成语=画蛇添足, and substring(3) drops the key and the = sign to leave
                // 画蛇添足.
                String idiom = parent.getItemAtPosition(position).toString().replaceAll("[{}]", "").substring(3);
                // Only this path records history, and it does so before DetailActivity is opened.
                saveHistory(idiom);
                openDetail(idiom);
            }
        });
    }

    //保存历史记录
    private void saveHistory(String idiom) {

        // The delete and the insert share one transaction, so after this call the idiom has
        // exactly one row.
        dataHelper.beginTransaction();
        RealmQuery<HistorySearchBean> realmQuery = dataHelper.where(HistorySearchBean.class);
        // Only rows for this idiom are selected. The history list is read newest-last, so
        // the row written here is shown first.
        realmQuery.equalTo("idiom", idiom);
        RealmResults<HistorySearchBean> historySearchBeans = realmQuery.findAll();
        historySearchBeans.deleteAllFromRealm();
        HistorySearchBean entry = dataHelper.createObject(HistorySearchBean.class);
        entry.setIdiom(idiom);
        dataHelper.commitTransaction();
    }

    @OnClick(R.id.tv_back)
    public void backHome(View view) {
        finish();
    }

    /**
     * Kept as a field so the anonymous Transaction in clearHistory can reach the rows queried just
     * before it.
     */
    private RealmResults<HistorySearchBean> results;

    @OnClick(R.id.img_history_del)
    public void clearHistorySearch(View view) {
        clearHistory();
    }

    private void clearHistory() {
        // Every history row is selected and then deleted inside executeTransaction; afterwards the
        // grid is hidden but its adapter is not rebuilt.
        results = dataHelper.where(HistorySearchBean.class).findAll();
        dataHelper.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        rl_history_search.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void updateRemainderText() {
        // The count comes from the free_times preference, 0 when unset.
        mRemainderTv.setText("剩余查询次数：" + PreferenceUtil.getInt("free_times", 0));
        // The label stays invisible when ads are off, review mode is on, the user is pro, or the
        // result list or no-data panel is showing; only otherwise is it made visible.
        if ((!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) ||
                (!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) || list_idiom.getVisibility() == View.VISIBLE || no_data.getVisibility() == View.VISIBLE) {
            mRemainderTv.setVisibility(View.INVISIBLE);
        } else {
            mRemainderTv.setVisibility(View.VISIBLE);
        }
    }

    List<String> getHistoryIdioms() {
        // Rows come back in findAll order, which the history grid and its click handler both treat
        // as oldest first.
        RealmResults<HistorySearchBean> results = dataHelper.where(HistorySearchBean.class).findAll();
        List<String> historyIdioms = new ArrayList<>();
        for (HistorySearchBean entry : results) {
            historyIdioms.add(entry.getIdiom());
        }
        return historyIdioms;
    }

    /**
     * 刷新历史搜索记录展示
     */
    void refreshHistoryView() {
        List<Map<String, String>> historyRows = new ArrayList<>();
        List<String> historyIdioms = getHistoryIdioms();
        // The result list is hidden on both branches, and the history grid is shown only when at
        // least one row exists.
        if (historyIdioms.size() == 0) {
            list_idiom.setVisibility(View.GONE);
            rl_history_search.setVisibility(View.GONE);

            // Unlike updateRemainderText, this only ever turns the label on and leaves it
            // untouched when the flags rule it out.
            if (!PreferenceUtil.getBoolean("is_pro", false) && BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                mRemainderTv.setVisibility(View.VISIBLE);
            }
        } else {
            list_idiom.setVisibility(View.GONE);
            rl_history_search.setVisibility(View.VISIBLE);

            if (!PreferenceUtil.getBoolean("is_pro", false) && BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                mRemainderTv.setVisibility(View.VISIBLE);
            }

            int historyCount = 0;
            // Walks from the newest row backwards and stops after 9, so with 12 rows indices 11
            // down to 3 appear, newest in the first cell.
            for (int i = historyIdioms.size(); i > 0 && historyCount < 9; i--) {
                Map<String, String> map = new HashMap<>();
                String idiom = historyIdioms.get(i - 1);
                // Longer idioms are cut to four characters plus an ellipsis, for example 一二三四五
                // becomes 一二三四…; the click handler therefore rereads full names from Realm rather
                // than from the cell.
                if (idiom.length() > 4) idiom = idiom.substring(0, 4) + "…";
                map.put("成语", idiom);
                historyRows.add(map);
                historyCount++;
            }
            SimpleAdapter adapter = new SimpleAdapter(SearchActivity.this, historyRows, R.layout.history_search_item, new String[]{"成语"}, new int[]{R.id.tv_history_search});
            gv_history.setAdapter(adapter);
            gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {//历史搜索记录点击事件
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isFastClick()) return;
                    //点击列表item隐藏键盘
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    List<String> historyIdioms = getHistoryIdioms();
                    // Undoes the reversed order: with 12 rows, cell 0 maps to index 11 and cell 2
                    // to index 9.
                    String idiom = historyIdioms.get(historyIdioms.size() - position - 1);
                    openDetail(idiom);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复有次数
        if (DetailActivity.sharedDialog != null && DetailActivity.sharedDialog.b()) {
            // Free queries reported by app, or the pro flag, are required before the dialog call
            // below.
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.sharedDialog.a();
            }
        }
        // Recomputed on every resume, so the label reflects the free_times preference at that
        // moment.
        updateRemainderText();
    }

}
