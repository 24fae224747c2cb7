/*
 * Lists up to six synonyms and up to six antonyms of an idiom in two grids, and opens the detail
 * screen for whichever one is tapped. showSynonyms turns each bean list into one-entry maps for a
 * SimpleAdapter. An empty list hides its grid and shows that grid's own empty label, and when both
 * lists are empty the whole scroll area is hidden. setupItemClick recovers the idiom from the
 * tapped row's map text and passes it to openIdiom.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SynonymFragment extends BaseClickFragment {
    @BindView(R.id.gv_synonym)
    public GridView gv_synonym;
    @BindView(R.id.gv_antonym)
    public GridView gv_antonym;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_synonym)
    public TextView tv_none_synonym;
    @BindView(R.id.tv_none_antonym)
    public TextView tv_none_antonym;
    @BindView(R.id.tv_antonym_title)
    public TextView tv_antonym_title;
    @BindView(R.id.tv_synonym_title)
    public TextView tv_synonym_title;

    /**
     * Has no default, unlike the other detail fragments; it stays null without arguments, and
     * showSynonyms then falls back to empty lists.
     */
    public BasicDataBean basicData;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_synonym;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");

        }
        showSynonyms(basicData);
    }

    /**
     * Attaches a listener that turns a tapped cell back into its idiom string and opens it; called
     * only for a grid that has data.
     */
    public void setupItemClick(GridView gridView) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 检查是否是双击
                if (BaseClickFragment.isDoubleClick()) {
                    return; // 如果是双击，直接返回
                }
                // 获取当前点击项的字符串
                String item = parent.getItemAtPosition(position).toString();
                // 去除大括号
                item = item.replaceAll("[\\{\\}]", "");
                // 去掉 "近义词=" 或 "反义词=" 前缀
                item = item.substring(4);
                // By here item is the bare idiom. Trace: the row object is a one-entry HashMap
                // whose text reads "{近义词=X}"; dropping the braces gives "近义词=X", and substring(4)
                // removes the three-character key and "=", leaving "X". Both grids work because
                // both keys are three characters.
                openIdiom(item);

            }
        });
    }

    public void showSynonyms(BasicDataBean basicData) {
        // Both lists start empty so a null bean reaches the empty branches; with a bean they are
        // replaced by the bean's own lists.
        List<String> synonym = new ArrayList<>(); // 同义词
        List<String> antonym = new ArrayList<>(); // 反义词
        if (basicData != null) {
            synonym = basicData.getSynonyms();
            antonym = basicData.getAntonyms();
        }
        List<Map<String, Object>> synonymDataList = new ArrayList<>();
        List<Map<String, Object>> antonymDataList = new ArrayList<>();

        // Only the first six entries are used, e.g. eight synonyms give six grid cells.
        if (synonym.size() > 0) {
            for (int i = 0; i < synonym.size() && i < 6; i++) {
                Map<String, Object> synonymItem = new HashMap<>();
                // The key must match the adapter's from-array, and it is also the three-character
                // prefix that setupItemClick strips.
                synonymItem.put("近义词", synonym.get(i));
                synonymDataList.add(synonymItem);
            }
            // SimpleAdapter puts the value stored under 近义词 into tv_idiom_item of each
            // detail_gv_synonym_item row.
            SimpleAdapter synonymsAdapter = new SimpleAdapter(getContext(), synonymDataList, R.layout.detail_gv_synonym_item,
                    new String[]{"近义词"},
                    new int[]{R.id.tv_idiom_item});
            gv_synonym.setAdapter(synonymsAdapter);
            // The tap handler goes on only once the grid has an adapter.
            setupItemClick(gv_synonym);
        } else {
            gv_synonym.setVisibility(View.GONE);
            tv_none_synonym.setVisibility(View.VISIBLE);
        }
        // Same as the synonym grid, using the 反义词 key, which is also three characters.
        if (antonym.size() > 0) {
            for (int i = 0; i < antonym.size() && i < 6; i++) {
                Map<String, Object> antonymItem = new HashMap<>();
                antonymItem.put("反义词", antonym.get(i));
                antonymDataList.add(antonymItem);
            }
            SimpleAdapter antonymsAdapter = new SimpleAdapter(getContext(), antonymDataList, R.layout.detail_gv_synonym_item,
                    new String[]{"反义词"},
                    new int[]{R.id.tv_idiom_item});
            gv_antonym.setAdapter(antonymsAdapter);
            setupItemClick(gv_antonym);

        } else {
            gv_antonym.setVisibility(View.GONE);
            tv_none_antonym.setVisibility(View.VISIBLE);
        }
        // The empty labels of the two grids were set above; only when both lists are empty is the
        // whole scroll area swapped for none_data.
        if (synonym.size() <= 0 && antonym.size() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            none_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the host activity and the idiom text to DetailActivity.openIdiom.
     */
    public void openIdiom(String idiom) {
        // requireActivity throws if the fragment is detached.
        DetailActivity.openIdiom(requireActivity(), idiom);
    }
}
