/*
 * Binds ShareActivity's four views, the root layout, title grid, text view and scroll view, into
 * its public fields, and clears them in unbind(). Each lookup fails with an exception naming the
 * field if the id is missing or the view has the wrong type.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
    public ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        target.cl_share_main = Utils.findRequiredViewAsType(source, R.id.cl_share_main, "field 'cl_share_main'", ConstraintLayout.class);
        // The field is recycler_share_title while the layout id is rlv_share; the quoted
        // description carries the field name into any error.
        target.recycler_share_title = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'recycler_share_title'", RecyclerView.class);
        target.tv_share_data = Utils.findRequiredViewAsType(source, R.id.tv_share_data, "field 'tv_share_data'", TextView.class);
        target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled first so that a second unbind() throws at the null check.
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_share_main = null;
        target.recycler_share_title = null;
        target.tv_share_data = null;
        target.scroll_main = null;
    }
}
