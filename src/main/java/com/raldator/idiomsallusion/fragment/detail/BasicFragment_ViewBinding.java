/*
 * Assigns BasicFragment's view fields from views found by id in the inflated layout, and clears
 * them on unbind. The constructor looks up each id under source and casts it to the field's type;
 * the quoted text names the field in the error raised when a view is missing. unbind may run only
 * once, because it drops its fragment reference before anything else.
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

import butterknife.internal.Utils;

public class BasicFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    public BasicFragment target;

    @UiThread
    public BasicFragment_ViewBinding(BasicFragment target, View source) {
        this.target = target;

        // A required lookup fails here, at bind time, if the layout lacks the id or holds a view
        // of another type, so no field is left null.
        target.tv_interpretation = Utils.findRequiredViewAsType(source, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
        target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.img_interpretation_pop = Utils.findRequiredViewAsType(source, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
        target.img_explain_pop = Utils.findRequiredViewAsType(source, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
        target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
        target.tv_interpretation_tile = Utils.findRequiredViewAsType(source, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
        target.tv_explain_title = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicFragment target = this.target;
        // A second unbind throws here because the first call already nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners were attached by this binder, so nulling the fields is all unbind has
        // to undo.
        target.tv_interpretation = null;
        target.scroll_basic = null;
        target.tv_explain = null;
        target.img_interpretation_pop = null;
        target.img_explain_pop = null;
        target.none_data = null;
        target.tv_interpretation_tile = null;
        target.tv_explain_title = null;
    }
}
