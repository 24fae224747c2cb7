/*
 * Binds AttentionActivity's six text views and connects its back icon to back through a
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

public class AttentionActivity_ViewBinding implements Unbinder {
  public AttentionActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  public View backView;

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    target.attention_title = Utils.findRequiredViewAsType(source, R.id.attention_title, "field 'attention_title'", TextView.class);
    target.attention_data = Utils.findRequiredViewAsType(source, R.id.attention_data, "field 'attention_data'", TextView.class);
    target.prob_title = Utils.findRequiredViewAsType(source, R.id.prob_title, "field 'prob_title'", TextView.class);
    target.prob_data = Utils.findRequiredViewAsType(source, R.id.prob_data, "field 'prob_data'", TextView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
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
    AttentionActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_set_title = null;
    target.attention_title = null;
    target.attention_data = null;
    target.prob_title = null;
    target.prob_data = null;
    target.tv_copyright = null;

    // Removing the listener releases its reference to the activity before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
