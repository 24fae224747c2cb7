/*
 * Binds SynonymFragment's two grids and six text and scroll views by id from the inflated layout,
 * and nulls them on unbind. Every lookup is required, so a missing id or a wrong view type fails
 * while the binder is constructed. Grid item listeners are set by the fragment itself, so unbind
 * has only fields to clear. A second unbind throws, because the first one drops the fragment
 * reference.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class SynonymFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    public SynonymFragment target;

    @UiThread
    public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
        this.target = target;

        target.gv_synonym = Utils.findRequiredViewAsType(source, R.id.gv_synonym, "field 'gv_synonym'", GridView.class);
        target.gv_antonym = Utils.findRequiredViewAsType(source, R.id.gv_antonym, "field 'gv_antonym'", GridView.class);
        target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
        target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        target.tv_none_synonym = Utils.findRequiredViewAsType(source, R.id.tv_none_synonym, "field 'tv_none_synonym'", TextView.class);
        target.tv_none_antonym = Utils.findRequiredViewAsType(source, R.id.tv_none_antonym, "field 'tv_none_antonym'", TextView.class);
        target.tv_antonym_title = Utils.findRequiredViewAsType(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
        target.tv_synonym_title = Utils.findRequiredViewAsType(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SynonymFragment target = this.target;
        // A repeat unbind stops here because the reference was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment stop holding its old views.
        target.gv_synonym = null;
        target.gv_antonym = null;
        target.none_data = null;
        target.scroll_basic = null;
        target.tv_none_synonym = null;
        target.tv_none_antonym = null;
        target.tv_antonym_title = null;
        target.tv_synonym_title = null;
    }
}
