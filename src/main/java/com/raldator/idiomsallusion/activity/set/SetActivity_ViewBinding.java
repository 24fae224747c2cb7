/*
 * Binds SetActivity's eleven annotated view fields to views found by id under the given root, and
 * nulls them all again on unbind. Each findRequiredViewAsType call is given a text naming the
 * field, which ButterKnife uses in the error it throws when the view is missing or has another
 * type. No click listeners are attached here, because SetActivity registers its own in
 * initClickListeners.
 */
package com.raldator.idiomsallusion.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;
import com.ms.banner.Banner;

import butterknife.internal.Utils;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means unbind has already run.
   */
  public SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Some ids and field names differ (banneView fills bannerView, and tv_user, tv_good, tv_share
    // and tv_about fill tv_set_*). A renamed layout id must be changed in this lookup as well.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banneView, "field 'bannerView'", Banner.class);
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    target.tv_set_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_set_user'", TextView.class);
    target.tv_set_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_set_good'", TextView.class);
    target.tv_set_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_set_share'", TextView.class);
    target.tv_set_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_set_about'", TextView.class);
    target.tv_more_app = Utils.findRequiredViewAsType(source, R.id.tv_more_app, "field 'tv_more_app'", TextView.class);
    target.line_moreapp = Utils.findRequiredViewAsType(source, R.id.line_moreapp, "field 'line_moreapp'", LinearLayout.class);
    target.cl_vip_main = Utils.findRequiredViewAsType(source, R.id.cl_vip_main, "field 'cl_vip_main'", ConstraintLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references, so any later use of these fields throws
    // a NullPointerException.
    target.bannerView = null;
    target.tv_set_title = null;
    target.tv_set_user = null;
    target.tv_set_good = null;
    target.tv_set_share = null;
    target.tv_set_about = null;
    target.tv_more_app = null;
    target.line_moreapp = null;
    target.cl_vip_main = null;
    target.rl_banner = null;
    target.iv_red = null;
  }
}
