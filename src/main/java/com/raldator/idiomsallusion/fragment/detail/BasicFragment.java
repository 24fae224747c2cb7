/*
 * Shows an idiom's basic interpretation and explanation in two text views that start collapsed,
 * each with an arrow image that expands it. initView reads the two beans from the fragment
 * arguments, and showContent turns them into display strings and fills the views.
 * updatePopVisibility then checks, a moment later, whether each rendered text was cut with "..."
 * and shows the matching arrow only if so. setupClickListeners registers both arrows with the base
 * class, and each tap flips its text between a 5-line and a 200-line limit. A per-arrow click
 * counter records which way the next tap goes, and the two strings stay in fields so every tap can
 * re-render them.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;
import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;
import app.idiom.tools.TextEllipsizer;

public class BasicFragment extends BaseClickFragment {

    @BindView(R.id.tv_explain)
    public TextView tv_explain;
    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;
    /**
     * Taps on the explanation arrow so far; an even value means the next tap expands, an odd value
     * means it collapses.
     */
    public int explainClicks = 0;
    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;
    public int interpretationClicks = 0;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.tv_interpretation_tile)
    public TextView tv_interpretation_tile;
    @BindView(R.id.tv_explain_title)
    public TextView tv_explain_title;

    /**
     * Defaults used only when no arguments bundle exists; with a bundle they are replaced by
     * whatever it holds under the keys, which may be null.
     */
    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    /**
     * Display text kept after showContent so the arrow toggles can re-run the ellipsizer on the
     * same string; it stays empty when the matching bean is null.
     */
    public String interpretationText = "";
    public String explainText = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_basic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       Bundle bundle = getArguments();
       // A missing key yields null from getSerializable, and showContent then treats that side as
       // having no data.
       if (bundle != null) {
           basicData = (BasicDataBean) bundle.getSerializable("basicData");
           detailData = (DetailDataBean) bundle.getSerializable("detailData");
       }
        // Content must be set before updatePopVisibility, because that check reads the text the
        // views end up holding.
        showContent(basicData, detailData);
        // 延迟显示弹窗
        updatePopVisibility();
        // Arrows are wired last, after the strings they toggle have been stored.
        setupClickListeners();
    }



    @SuppressLint("SetTextI18n")
    public void showContent(BasicDataBean basicDataBean, DetailDataBean detailDataBean){
        if (basicDataBean != null) {
            // Each full stop followed by a space becomes a full stop followed by a newline, e.g.
            // "A。 B" turns into "A。\nB", so every sentence starts its own line.
            interpretationText = basicDataBean.getInterpretation().replace("。 ","。\n");;
        }
        if (detailDataBean != null) {
            explainText = detailDataBean.getExplain().replace("。 ","。\n");;
        }
        // Text of length 0 or 1 counts as missing: the placeholder is shown and the arrow hidden,
        // since there is nothing to expand.
        if (interpretationText != null && interpretationText.length() > 1) {
            TextEllipsizer.ellipsize(tv_interpretation, interpretationText);
        }else {
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }
        if (explainText != null && explainText.length() > 1) {
            TextEllipsizer.ellipsize(tv_explain, explainText);
        }else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }

        // Only when both strings are fully empty is the whole scroll area swapped for the no-data
        // label; a one-character string instead shows its placeholder inside the scroll area.
        if (interpretationText.length() <=0 && explainText.length() <= 0){
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the check 30 ms later on the calling thread's looper, so it reads the text after the
     * ellipsizer has had a chance to update it. An arrow is shown only when its text contains
     * "...", which also re-hides any arrow showContent left visible.
     */
    public final void updatePopVisibility() {
        new Handler().postDelayed(() -> {
            // 检查 tv_interpretation 的文本是否包含 "..."
            if (tv_interpretation.getText().toString().contains("...")) {
                img_interpretation_pop.setVisibility(View.VISIBLE);
            } else {
                img_interpretation_pop.setVisibility(View.GONE);
            }

            // 检查 tv_explain 的文本是否包含 "..."
            if (tv_explain.getText().toString().contains("...")) {
                img_explain_pop.setVisibility(View.VISIBLE);
            } else {
                img_explain_pop.setVisibility(View.GONE);
            }
        }, 30);
    }


    /**
     * One shared listener serves both arrow ids; the switch on the clicked view's id routes each
     * tap to its own text view, string and counter.
     */
    public final void setupClickListeners() {
        setOnClickListeners(new int[]{R.id.img_interpretation_pop, R.id.img_explain_pop}, new ClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_interpretation_pop:
                        {
                            // Pivot is set to the arrow's centre so the 180-degree rotation turns
                            // it in place.
                            view.setPivotX(view.getWidth() / 2);
                            view.setPivotY(view.getHeight() / 2);
                            // Parity picks the direction. Trace: a first tap with count 0 allows
                            // 200 lines, re-runs the ellipsizer and turns the arrow to 180
                            // degrees, leaving 1; a second tap restores 5 lines and 0 degrees,
                            // leaving 2.
                            if (interpretationClicks % 2 == 0) {
                                tv_interpretation.setMaxLines(200);
                                TextEllipsizer.ellipsize(tv_interpretation, interpretationText);
                                view.setRotation(180);
                            } else {
                                tv_interpretation.setMaxLines(5);
                                TextEllipsizer.ellipsize(tv_interpretation, interpretationText);
                                view.setRotation(0);
                            }
                            // Passes the arrow's own scroll offsets, which are its content scroll
                            // and not its place in the layout, to the container.
                            scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
                            // Counting after the branch makes the next tap take the other path.
                            interpretationClicks++;
                        }
                        break;
                    case R.id.img_explain_pop:
                        {
                            view.setPivotX(view.getWidth() / 2);
                            view.setPivotY(view.getHeight() / 2);
                            // Same toggle as the interpretation arrow, applied to tv_explain,
                            // explainText and explainClicks.
                            if (explainClicks % 2 == 0) {
                                tv_explain.setMaxLines(200);
                                TextEllipsizer.ellipsize(tv_explain, explainText);
                                view.setRotation(180);
                            } else {
                                tv_explain.setMaxLines(5);
                                TextEllipsizer.ellipsize(tv_explain, explainText);
                                view.setRotation(0);
                            }
                            scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
                            explainClicks++;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
