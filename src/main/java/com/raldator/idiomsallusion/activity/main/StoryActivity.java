/*
 * Shows idiom types in a one-column list. initView asks DataLoader for the types and wires the
 * back button to close the screen. When the callback delivers a non-empty list, it is kept in
 * totals and handed to a new StoryTitleAdapter on the RecyclerView.
 */
package com.raldator.idiomsallusion.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.fsgk.v2av.b4l.R;

import app.adapter.StoryTitleAdapter;
import app.loader.DataLoader;
import app.loader.IdiomTypeCallback;

import java.util.List;

public class StoryActivity extends BaseActivity {

    @BindView(R.id.rlv_story_main)
    public RecyclerView recyclerView;

    @BindView(R.id.img_story_back)
    public ImageView img_story_back;

    /**
     * Stays null until a non-empty list arrives; initRecyclerView reads it.
     */
    private List<IdiomTypeBean.IdiomTotalBean> totals;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadIdioms();
        img_story_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadIdioms() {
        DataLoader.loadIdiomTypes(this, this, new IdiomTypeCallback() {
            @Override
            public void onTypesLoaded(List<IdiomTypeBean.IdiomTotalBean> types) {
                // A null or empty result leaves totals null and the RecyclerView without an
                // adapter, so nothing is shown.
                if (types != null && types.size() > 0) {
                    totals = types;
                    initRecyclerView();
                }
            }
        });
    }

    /**
     * Runs on each non-empty result, and every call installs a new adapter in place of the old
     * one.
     */
    private void initRecyclerView() {
        StoryTitleAdapter adapter = new StoryTitleAdapter(this);
        recyclerView.setHasFixedSize(true);
        // One span in vertical orientation lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The list is passed after setAdapter, so the adapter is already attached when it receives
        // the data.
        adapter.updateTotals(totals);
    }
}
