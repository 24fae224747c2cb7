/*
 * Shows an idiom's source and story as two collapsible text blocks, both taken from the basic bean
 * in the arguments. showContent builds and displays the strings. updatePopVisibility then shows an
 * arrow beside each block only once its text turns out to contain "...". The two click handlers
 * toggle each block between 5 and 200 lines. No listener is set up here; the binding class routes
 * the arrow taps to those handlers.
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
import butterknife.OnClick;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;
import app.idiom.tools.TextEllipsizer;

public class StoryFragment extends BaseClickFragment {
    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_story)
    public TextView tv_story;

    @BindView(R.id.img_source_pop)
    public ImageView img_source;
    @BindView(R.id.img_story_pop)
    public ImageView img_story;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.tv_source_title)
    public TextView tv_source_title;
    @BindView(R.id.tv_story_title)
    public TextView tv_story_title;

    /**
     * Clicks on the source and story arrows. An even value means collapsed.
     */
    public int sourceClicks = 0;
    public int storyClicks = 0;

    /**
     * Kept after showContent so the toggles can re-run the ellipsizer on the same string; stays
     * empty if the bean is null.
     */
    public String sourceText = "";
    public String storyText = "";

    /**
     * Default bean; it is replaced by the argument value whenever a bundle is present, and that
     * value may be null.
     */
    public BasicDataBean basicData = new BasicDataBean();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_story;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
        }
        // Content is set first because the delayed arrow check reads the views' final text.
        showContent(basicData);
        // 延迟显示弹窗
        updatePopVisibility();
    }


    @SuppressLint("SetTextI18n")
    public void showContent(BasicDataBean basicDataBean) {

        if (basicDataBean != null) {
            // Both strings come from the same bean, with each full stop plus space turned into a
            // full stop plus newline, e.g. "A。 B" becomes "A。\nB".
            sourceText = basicDataBean.getSource().replace("。 ","。\n");;
            storyText = basicDataBean.getStory().replace("。 ","。\n");;
        }
        // A length of 0 or 1 counts as missing, so the placeholder is shown and the arrow hidden.
        if (sourceText != null && sourceText.length() > 1) {
            TextEllipsizer.ellipsize(tv_source, sourceText);
        }else {
            tv_source.setText("暂无该成语的出处");
            img_source.setVisibility(View.GONE);

        }
        if (storyText != null && storyText.length() > 1) {
            TextEllipsizer.ellipsize(tv_story, storyText);
        }else {
            tv_story.setText("暂无该成语的典故");
            img_story.setVisibility(View.GONE);

        }
        // The no-data label replaces the scroll area only when both strings are fully empty.
        if (sourceText.length() <=0 && storyText.length() <= 0){
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }
    }

    /**
     * After 30 ms on the calling thread's looper, shows each arrow only if its view's text
     * contains "..." and hides it otherwise.
     */
    public final void updatePopVisibility() {
        new Handler().postDelayed(() -> {
            if (tv_source.getText().toString().contains("...")) {
                img_source.setVisibility(View.VISIBLE);
            } else {
                img_source.setVisibility(View.GONE);
            }
            if (tv_story.getText().toString().contains("...")) {
                img_story.setVisibility(View.VISIBLE);
            } else {
                img_story.setVisibility(View.GONE);
            }
        }, 30);
    }

    /**
     * Flips tv_story between collapsed and expanded by the parity of storyClicks. Trace: count 0
     * sets 200 lines and turns the arrow to 180 degrees, leaving 1; count 1 restores 5 lines and 0
     * degrees, leaving 2.
     */
    @OnClick(R.id.img_story_pop)
    public void moreStoryData(View view){
        // Pivot at the centre so the arrow rotates in place.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        if (storyClicks % 2 == 0) {
            tv_story.setMaxLines(200);
            TextEllipsizer.ellipsize(tv_story, storyText);
            view.setRotation(180);
        } else {
            tv_story.setMaxLines(5);
            TextEllipsizer.ellipsize(tv_story, storyText);
            view.setRotation(0);
        }
        // Uses the arrow's own content scroll offsets, not its position in the layout, as the
        // container's scroll target.
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        storyClicks++;
    }

    /**
     * Called by the binding class when the source arrow is tapped.
     */
    @OnClick(R.id.img_source_pop)
    public void moreSourceData(View view){
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        // Same toggle as moreStoryData, applied to tv_source and its own counter.
        if (sourceClicks % 2 == 0) {
            tv_source.setMaxLines(200);
            TextEllipsizer.ellipsize(tv_source, sourceText);
            view.setRotation(180);
        } else {
            tv_source.setMaxLines(5);
            TextEllipsizer.ellipsize(tv_source, sourceText);
            view.setRotation(0);
        }
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        // Incrementing last makes the next tap take the opposite branch.
        sourceClicks++;
    }
}
