/*
 * Wires twelve views from DetailActivity's layout into the activity's public fields when
 * constructed, and clears them again in unbind(). Each lookup goes through Butterknife's
 * findRequiredViewAsType, which fails with an exception naming the field if the id is absent or
 * the view has another type. The target field records whether the bindings are still live:
 * unbind() works once, and a second call throws.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; it then becomes null, and that null is what
     * marks the bindings as cleared.
     */
    public DetailActivity target;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        target.tv_detail_basic = Utils.findRequiredViewAsType(source, R.id.tv_detail_basic, "field 'tv_detail_basic'", TextView.class);
        target.tv_detail_story = Utils.findRequiredViewAsType(source, R.id.tv_detail_story, "field 'tv_detail_story'", TextView.class);
        target.tv_detail_synonym = Utils.findRequiredViewAsType(source, R.id.tv_detail_synonym, "field 'tv_detail_synonym'", TextView.class);
        target.tv_detail_example = Utils.findRequiredViewAsType(source, R.id.tv_detail_example, "field 'tv_detail_example'", TextView.class);
        // The field name differs from the layout id (viewPager vs vp_detail_fragment), so the
        // quoted description is what identifies the field in any lookup error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
        target.img_tab_line = Utils.findRequiredViewAsType(source, R.id.img_tab_line, "field 'img_tab_line'", ImageView.class);
        target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.img_detail_pay = Utils.findRequiredViewAsType(source, R.id.img_detail_pay, "field 'img_detail_pay'", ImageView.class);
        target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);
        target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
        target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are released,
        // so a repeated unbind() hits the null check and throws instead of clearing twice.
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset so the activity stops referencing its views after unbinding.
        target.tv_detail_basic = null;
        target.tv_detail_story = null;
        target.tv_detail_synonym = null;
        target.tv_detail_example = null;
        target.viewPager = null;
        target.img_tab_line = null;
        target.img_like = null;
        target.rl = null;
        target.img_detail_pay = null;
        target.word_layout = null;
        target.pinyin_layout = null;
        target.cl_head = null;
    }
}
