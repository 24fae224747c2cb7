/*
 * Abstract activity base that feeds the subclass layout and setup into BFYBaseActivity's hooks,
 * opens a default Realm before subclass views are built, and offers a click debounce plus bulk
 * listener binding.
 */
package com.raldator.idiomsallusion.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import io.realm.Realm;

abstract public class BaseActivity extends BFYBaseActivity {

    public Realm dataHelper;//数据库操作对象
    public static long lastClickTime;
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    @Override
    public void onPrepareCreate() {
        f.m.a.f.a.a(this);
    }

    /**
     * Realm.init must precede getDefaultInstance, and initView runs last so subclasses can already
     * use dataHelper.
     */
    @Override
    public void initBaseView( Bundle savedInstanceState) {
        Realm.init(this);
        dataHelper = Realm.getDefaultInstance();
        initView( savedInstanceState);
    }

    @Override
    public void initAnylayerShow() {
    }

    // Treats a second click within 500 ms of the last accepted one as too fast
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime is static, so the window is shared across activities; e.g. accepted at
        // 1000 ms, a click at 1300 returns true without moving the mark, one at 1600 is accepted.
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public interface ViewClickListener {
        public void onClick(View view);
    }

    /**
     * Every id must exist in the current layout, since findViewById returning null makes
     * setOnClickListener throw.
     */
    public void setClickListeners(@IdRes int ids[], final BaseActivity.ViewClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(v -> listener.onClick(v));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
