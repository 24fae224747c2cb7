/*
 * Binds SplashActivity's ad container and skip text view from a layout root and nulls them on
 * unbind. Both ids must exist in the layout with these view types, or the constructor throws, and
 * a second call to unbind throws too.
 */
package com.raldator.idiomsallusion.activity.main.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
        target.skip_view = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skip_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's container and skip_view fields are null, and both are passed
        // to the splash ad call in showSplashAd.
        target.container = null;
        target.skip_view = null;
    }
}
