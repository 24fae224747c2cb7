/*
 * Binds AboutWeActivity's eight view fields and sends clicks on six views to goToPage, which tells
 * them apart by view id. Each clicked view is kept in a field so unbind can detach its listener.
 * unbind first nulls the activity's fields, then removes every listener and releases the kept
 * views.
 */
package com.raldator.idiomsallusion.activity.set.about_we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class AboutWeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind then throws.
   */
  public AboutWeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view. The five fields below serve the
   * same purpose for their views.
   */
  public View lineUpdateView;

  public View lineCallWeView;

  public View lineUseClauseView;

  public View linePolicyView;

  public View lineAttentionView;

  public View backView;

  /**
   * target is final because each anonymous listener calls target.goToPage.
   */
  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    // tv_app_name and tv_app_version are looked up through com.bfy.adlibrary.R ids rather than the
    // app's own R, so those ids belong to that resource set.
    target.tv_app_name = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    // The "method 'goToPage'" text only labels the binding in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.line_update, "method 'goToPage'");
    lineUpdateView = view;
    // A tap passes through this DebouncedClickListener and then through isFastClick inside
    // goToPage before anything acts.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_call_we, "method 'goToPage'");
    lineCallWeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_use_clause, "method 'goToPage'");
    lineUseClauseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_policy, "method 'goToPage'");
    linePolicyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_attention, "method 'goToPage'");
    lineAttentionView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
    // The back icon shares goToPage with the rows, and its case there calls finish.
    view = Utils.findRequiredView(source, R.id.img_set_back, "method 'goToPage'");
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.goToPage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every listener is removed below, so goToPage cannot run against these nulled fields after
    // unbind.
    target.tv_update = null;
    target.tv_call = null;
    target.tv_clause = null;
    target.tv_policy = null;
    target.tv_attention = null;
    target.tv_app_name = null;
    target.tv_app_version = null;
    target.iv_red = null;

    // Clearing the listener drops its hold on the activity through target, and then the view
    // reference itself is released.
    lineUpdateView.setOnClickListener(null);
    lineUpdateView = null;
    lineCallWeView.setOnClickListener(null);
    lineCallWeView = null;
    lineUseClauseView.setOnClickListener(null);
    lineUseClauseView = null;
    linePolicyView.setOnClickListener(null);
    linePolicyView = null;
    lineAttentionView.setOnClickListener(null);
    lineAttentionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
