/*
 * Binds StoryTypeDetailActivity's title text view and category list into its fields and clears
 * them in unbind(). A missing or mistyped view fails construction with the field's name, and a
 * second unbind() throws.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class StoryTypeDetailActivity_ViewBinding implements Unbinder {
    public StoryTypeDetailActivity target;

    @UiThread
    public StoryTypeDetailActivity_ViewBinding(StoryTypeDetailActivity target, View source) {
        this.target = target;

        target.tv_story_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_story_detail_title, "field 'tv_story_detail_title'", TextView.class);
        target.rlv_story_detail_data = Utils.findRequiredViewAsType(source, R.id.rlv_story_detail_data, "field 'rlv_story_detail_data'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the views, so a repeated unbind() reaches the null check and
        // throws.
        StoryTypeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_story_detail_title = null;
        target.rlv_story_detail_data = null;
    }
}
