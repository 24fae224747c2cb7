/*
 * Binds CallWeActivity's six text views and connects its back icon to back through a
 * DebouncedClickListener. The back view is kept in a field so unbind can detach that listener.
 * unbind throws if it has already run; otherwise it nulls the text fields, removes the listener
 * and releases the back view.
 */
package com.raldator.idiomsallusion.activity.set.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CallWeActivity_ViewBinding implements Unbinder {
  public CallWeActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  public View backView;

  @UiThread
  public CallWeActivity_ViewBinding(final CallWeActivity target, View source) {
    this.target = target;

    View view;
    // The lookups run in a different order from the field declarations, which is harmless since
    // each one is independent of the others.
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.Emil_title = Utils.findRequiredViewAsType(source, R.id.Emil_title, "field 'Emil_title'", TextView.class);
    target.Emil_data = Utils.findRequiredViewAsType(source, R.id.Emil_data, "field 'Emil_data'", TextView.class);
    target.together_title = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'together_title'", TextView.class);
    target.together_data = Utils.findRequiredViewAsType(source, R.id.together_data, "field 'together_data'", TextView.class);
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_set_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallWeActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copyright = null;
    target.Emil_title = null;
    target.Emil_data = null;
    target.together_title = null;
    target.together_data = null;
    target.tv_set_title = null;

    // Removing the listener releases its reference to the activity before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
