/*
 * Connects SearchActivity's view fields to the inflated layout by id. It routes clicks on the back
 * text and the history-delete icon to backHome and clearHistorySearch through
 * DebouncedClickListener. The two clickable views are kept so that unbind can detach their
 * listeners after nulling every bound field. unbind may run once, and a second call throws because
 * target has been cleared.
 */
package com.raldator.idiomsallusion.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fsgk.v2av.b4l.R;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View clearHistoryView;

    private View backView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;


        // The Required lookups fail with the quoted field name when the id is absent or the view
        // has another type.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.list_idiom = Utils.findRequiredViewAsType(source, R.id.list_idiom, "field 'list_idiom'", ListView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'no_data'", RelativeLayout.class);
        target.rl_history_search = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rl_history_search'", ConstraintLayout.class);
        target.gv_history = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'gv_history'", GridView.class);

        // tv_back is fetched once as a plain View, so the same reference serves the field, the
        // listener and the backView kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'backHome'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.backHome(clickedView);
            }
        });
        target.tv_search_history_title = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'tv_search_history_title'", TextView.class);
        target.tv_none_data = Utils.findRequiredViewAsType(source,  R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
        target.mRemainderTv = Utils.findRequiredViewAsType(source, R.id.remainder_tv, "field 'mRemainderTv'", TextView.class);

        // img_history_del has no field in SearchActivity; the view is held only here for its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_history_del, "method 'clearHistorySearch'");
        clearHistoryView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.clearHistorySearch(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // target doubles as the bound flag: it is nulled before the fields are, so a repeated
        // unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.list_idiom = null;
        target.no_data = null;
        target.rl_history_search = null;
        target.gv_history = null;
        target.tv_back = null;
        target.tv_search_history_title = null;
        target.tv_none_data = null;
        target.mRemainderTv = null;

        // Detaching the listeners drops their references to target, which the anonymous classes
        // captured.
        backView.setOnClickListener(null);
        backView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
