/*
 * Shows an idiom's example sentence and usage notes as plain text, with no collapsing. initView
 * takes the two beans from the arguments. showContent fills tv_example from the basic bean and
 * tv_grammar from the detail bean, using a placeholder for any text of length 0 or 1. When both
 * texts are empty, the scroll area is hidden and the no-data label is shown.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;
import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;

public class ExampleFragment extends BaseClickFragment {
    @BindView(R.id.tv_example)
    public TextView tv_example;
    @BindView(R.id.tv_grammar)
    public TextView tv_grammar;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;
    @BindView(R.id.tv_example_title)
    public TextView tv_example_title;
    @BindView(R.id.tv_grammar_title)
    public TextView tv_grammar_title;

    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_example;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }
        showContent(basicData,detailData);
    }



    @SuppressLint("SetTextI18n")
    public void showContent(BasicDataBean basicDataBean,DetailDataBean detailDataBean){
        // Both start empty so a null bean leads to the placeholder path.
        String exampleText = "";
        String grammarText = "";
        if (basicDataBean != null){
            exampleText = basicDataBean.getExample();
        }
        if (detailDataBean != null){
            grammarText = detailDataBean.getGrammar();
        }
        // Text must be longer than one character to be shown; a single character counts as
        // missing.
        if (exampleText.length() > 1){
            tv_example.setText(exampleText);
        }else {
            tv_example.setText("该成语暂无例句");
        }

        if (grammarText.length() > 1){
            tv_grammar.setText(grammarText);
        }else {
            tv_grammar.setText("该成语暂无用法介绍");
        }
        // Only fully empty strings on both sides hide the scroll area; e.g. example "x" with empty
        // grammar shows two placeholders inside the scroll area.
        if (grammarText.length() <= 0 && exampleText.length() <= 0){
            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }
    }
}
