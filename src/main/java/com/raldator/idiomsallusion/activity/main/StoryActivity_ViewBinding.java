/*
 * Fills StoryActivity's back button and list fields from a layout root and clears them on unbind;
 * it installs no listeners, since StoryActivity sets its own back click in initView.
 */
package com.raldator.idiomsallusion.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class StoryActivity_ViewBinding implements Unbinder {
    private StoryActivity target;

    @UiThread
    public StoryActivity_ViewBinding(StoryActivity target, View source) {
        this.target = target;

        target.img_story_back = Utils.findRequiredViewAsType(source, R.id.img_story_back, "field 'img_story_back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_story_main, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryActivity target = this.target;
        // A second unbind call finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_story_back = null;
        target.recyclerView = null;
    }
}
