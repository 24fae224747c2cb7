/*
 * Binds ExampleFragment's six view fields by id from the inflated layout and nulls them again on
 * unbind. Each lookup is required, so a missing or mistyped view fails while the binder is being
 * constructed. unbind clears the fragment reference first and throws if it is called a second
 * time.
 */
package com.raldator.idiomsallusion.fragment.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class ExampleFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which is how a repeat call is detected.
     */
    public ExampleFragment target;

    @UiThread
    public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
        this.target = target;

        target.tv_example = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
        target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
        target.tv_none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
        target.tv_example_title = Utils.findRequiredViewAsType(source, R.id.tv_example_title, "field 'tv_example_title'", TextView.class);
        target.tv_grammar_title = Utils.findRequiredViewAsType(source, R.id.tv_grammar_title, "field 'tv_grammar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExampleFragment target = this.target;
        // The reference was nulled by the first unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_example = null;
        target.scroll_basic = null;
        target.tv_grammar = null;
        target.tv_none_data = null;
        target.tv_example_title = null;
        target.tv_grammar_title = null;
    }
}
