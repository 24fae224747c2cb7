/*
 * Connects MainActivity's fields and click handlers to the views under a layout root, and later
 * detaches them. The constructor looks up each required view by id and writes it into a public
 * field of the target. For six clickable views it installs a DebouncedClickListener whose
 * onDebouncedClick passes the clicked view to a method on the target. Each clickable view is also
 * kept in a private field, so unbind can remove its listener after the target's fields are nulled.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.raldator.idiomsallusion.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the binding was
     * already released.
     */
    private MainActivity target;

    /**
     * This field and the five below keep each clickable view, so unbind can detach listeners even
     * from views the target holds no field for, such as search, ll_pay and ll_switch.
     */
    private View viewImgHomeVip;

    private View viewSearch;

    private View viewPay;

    private View viewSwitch;

    private View viewHomeMain;

    private View viewHomeSet;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another class; the
        // quoted text names the field in that error.
        target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
        target.tv_home_main = Utils.findRequiredViewAsType(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
        // This view is both a field and a click source, so it is found untyped first and then
        // cast, letting one lookup serve both uses.
        view = Utils.findRequiredView(source, R.id.img_home_vip, "field 'img_home_vip' and method 'goToVip'");
        target.img_home_vip = Utils.castView(view, R.id.img_home_vip, "field 'img_home_vip'", ImageView.class);
        viewImgHomeVip = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.goToVip(clickedView);
            }
        });
        target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
        target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
        target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
        target.tv_Rote = Utils.findRequiredViewAsType(source, R.id.tv_rote, "field 'tv_Rote'", TextView.class);
        // The target has no field for this view; viewSearch is the only reference kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.search, "method 'goToSearch'");
        viewSearch = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.goToSearch(clickedView);
            }
        });
        // ll_pay and ll_switch both call onClickBottom, so that method must tell them apart by the
        // id of the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClickBottom'");
        viewPay = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onClickBottom(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClickBottom'");
        viewSwitch = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onClickBottom(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_main, "method 'goToDetailPage'");
        viewHomeMain = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.goToDetailPage(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_set, "method 'goToSetPage'");
        viewHomeSet = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.goToSetPage(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling this.target lets the rest of the method clear the
        // target's fields, while a second call finds null and throws.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the target no longer holds any view from this layout.
        target.rv_title = null;
        target.tv_home_main = null;
        target.img_home_vip = null;
        target.iv_red = null;
        target.ll_tips = null;
        target.cl_show_ad_over_tips = null;
        target.iv_tips = null;
        target.cl_rote = null;
        target.iv_rote = null;
        target.tv_getCount = null;
        target.tv_Rote = null;

        // Each listener is removed because every anonymous listener above keeps a reference to the
        // target activity.
        viewImgHomeVip.setOnClickListener(null);
        viewImgHomeVip = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewHomeMain.setOnClickListener(null);
        viewHomeMain = null;
        viewHomeSet.setOnClickListener(null);
        viewHomeSet = null;
    }
}
