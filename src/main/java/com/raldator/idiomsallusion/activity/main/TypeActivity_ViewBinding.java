/*
 * Looks up four of TypeActivity's views by id under a layout root: the sticky section layout, the
 * right-hand list, the refresh layout and the back button. It stores each in the target's field
 * and nulls those fields again on unbind. A missing id or a view of another type makes the
 * constructor throw, so the layout must contain all four.
 */
package com.raldator.idiomsallusion.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TypeActivity_ViewBinding implements Unbinder {
    private TypeActivity target;

    @UiThread
    public TypeActivity_ViewBinding(TypeActivity target, View source) {
        // Kept so unbind knows which activity to clear and can reject a second call.
        this.target = target;

        target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        // The refreshLayout view is looked up as type RefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.img_type_back = Utils.findRequiredViewAsType(source, R.id.img_type_back, "field 'img_type_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the target holds none of the four views, so code that reads them after unbind
        // gets null.
        target.mSectionLayout = null;
        target.mRecyclerViewRight = null;
        target.mRefreshLayout = null;
        target.img_type_back = null;
    }
}
