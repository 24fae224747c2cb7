/*
 * Stand-in for the maker's SDK base activity (com.raldator.zh.bafenyilib.base.BFYBaseActivity).
 * Sets the subclass's layout, binds its views with ButterKnife and hands over to initBaseView.
 * The swipe-back gesture is not built: its switch is kept and nothing else.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    @LayoutRes
    public abstract int getBaseLayout();

    /** Runs before the activity is created. */
    public void onPrepareCreate() {
    }

    /** Runs once the layout is set and its views are bound. */
    public abstract void initBaseView(Bundle savedInstanceState);

    /** Runs last in onCreate, for the dialogs a screen shows on opening. */
    public void initAnylayerShow() {
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** The swipe-back switch of a screen. */
    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
