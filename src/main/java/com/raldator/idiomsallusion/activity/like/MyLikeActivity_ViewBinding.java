/*
 * Assigns MyLikeActivity's four bound view fields from views found by id under a source view, and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing or has another type, so
 * the source must hold the full layout.
 */
package com.raldator.idiomsallusion.activity.like;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fsgk.v2av.b4l.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyLikeActivity_ViewBinding implements Unbinder {
  public MyLikeActivity target;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", SwipeRecyclerView.class);
    target.tv_like_none = Utils.findRequiredViewAsType(source, R.id.tv_like_none, "field 'tv_like_none'", TextView.class);
    target.tv_like_clean = Utils.findRequiredViewAsType(source, R.id.tv_like_clean, "field 'tv_like_clean'", TextView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views.
    target.rv_like = null;
    target.tv_like_none = null;
    target.tv_like_clean = null;
    target.fl_container = null;
  }
}
