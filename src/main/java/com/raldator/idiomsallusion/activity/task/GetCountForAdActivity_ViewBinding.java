/*
 * Connects the activity's @BindView fields to the views of an inflated layout. The constructor
 * looks up each id in source and stores the view in the matching field of the target, and unbind
 * clears those fields again. The binding holds the target only until unbind, which may be called
 * once.
 */
package com.raldator.idiomsallusion.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class GetCountForAdActivity_ViewBinding implements Unbinder {
    public GetCountForAdActivity target;

    @UiThread
    public GetCountForAdActivity_ViewBinding(GetCountForAdActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type,
        // and the quoted field name is used in that error message.
        target.iv_first_icon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'iv_first_icon'", ImageView.class);
        target.tv_first_task = Utils.findRequiredViewAsType(source, R.id.tv_first_task, "field 'tv_first_task'", TextView.class);
        target.iv_second_icon = Utils.findRequiredViewAsType(source, R.id.iv_second_icon, "field 'iv_second_icon'", ImageView.class);
        target.tv_second_task = Utils.findRequiredViewAsType(source, R.id.tv_second_task, "field 'tv_second_task'", TextView.class);
        target.iv_third_icon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'iv_third_icon'", ImageView.class);
        target.tv_third_task = Utils.findRequiredViewAsType(source, R.id.tv_third_task, "field 'tv_third_task'", TextView.class);
        target.iv_first_progress = Utils.findRequiredViewAsType(source, R.id.iv_first_progress, "field 'iv_first_progress'", ImageView.class);
        target.iv_second_progress = Utils.findRequiredViewAsType(source, R.id.iv_second_progress, "field 'iv_second_progress'", ImageView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GetCountForAdActivity target = this.target;
        // A second unbind is an error, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity object no longer holds references to the views.
        target.iv_first_icon = null;
        target.tv_first_task = null;
        target.iv_second_icon = null;
        target.tv_second_task = null;
        target.iv_third_icon = null;
        target.tv_third_task = null;
        target.iv_first_progress = null;
        target.iv_second_progress = null;
        target.tv_sure = null;
    }
}
