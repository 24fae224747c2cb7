/*
 * Binds StoryFragment's views by id and attaches click listeners to the two arrows. The
 * constructor keeps those two arrow views in fields of its own so unbind can later take their
 * listeners off. unbind nulls the fragment reference first, then the fragment's view fields, then
 * detaches and drops the two arrows. A second unbind throws.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Fills StoryFragment's fields and sends clicks on the two arrows to moreSourceData and
 * moreStoryData.
 */
public class StoryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; nulled by unbind to mark the bindings as cleared.
     */
    public StoryFragment target;

    /**
     * Arrow views held only so unbind can remove their listeners; the fragment's own fields are
     * nulled separately.
     */
    public View sourcePopView;

    public View storyPopView;

    @UiThread
    public StoryFragment_ViewBinding(final StoryFragment target, View source) {
        this.target = target;

        // Reused for both arrows: each is found first as a plain View so the same object can be
        // cast into the field and also given a listener.
        View view;
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_story = Utils.findRequiredViewAsType(source, R.id.tv_story, "field 'tv_story'", TextView.class);
        // The error text names both the field and the handler method, since this view serves both.
        view = Utils.findRequiredView(source, R.id.img_source_pop, "field 'img_source' and method 'moreSourceData'");
        target.img_source = Utils.castView(view, R.id.img_source_pop, "field 'img_source'", ImageView.class);
        // Kept for unbind, because the fragment's field is nulled before the listener is removed.
        sourcePopView = view;
        // A click on the source arrow calls moreSourceData, which toggles tv_source.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.moreSourceData(clickedView);
            }
        });
        // Same steps as the source arrow, for the story arrow and moreStoryData.
        view = Utils.findRequiredView(source, R.id.img_story_pop, "field 'img_story' and method 'moreStoryData'");
        target.img_story = Utils.castView(view, R.id.img_story_pop, "field 'img_story'", ImageView.class);
        storyPopView = view;
        // A click on the story arrow calls moreStoryData, which toggles tv_story.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.moreStoryData(clickedView);
            }
        });
        // The remaining views are plain field bindings with no listeners.
        target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
        target.tv_source_title = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
        target.tv_story_title = Utils.findRequiredViewAsType(source, R.id.tv_story_title, "field 'tv_story_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryFragment target = this.target;
        // The first unbind nulled the reference, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_source = null;
        target.tv_story = null;
        target.img_source = null;
        target.img_story = null;
        target.scroll_basic = null;
        target.none_data = null;
        target.tv_source_title = null;
        target.tv_story_title = null;

        // Each anonymous listener captured the fragment as a final variable, so clearing it from
        // the arrow also drops that hold on the fragment.
        sourcePopView.setOnClickListener(null);
        sourcePopView = null;
        storyPopView.setOnClickListener(null);
        storyPopView = null;
    }
}
