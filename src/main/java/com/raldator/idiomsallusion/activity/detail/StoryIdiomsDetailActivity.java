/*
 * Shows a titled, single-column list of idiom strings passed in the "title" and "data" intent
 * extras; tapping an entry opens it through DetailActivity.openIdiom. onResume reads the static
 * DetailActivity.sharedDialog. If it is non-null and its b() returns true, it calls a() on it when
 * free uses remain or the "is_pro" preference is true.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.fsgk.v2av.b4l.R;

import app.adapter.StoryDetailAdapter;

import java.util.List;

import m.a.a.g_2;

public class StoryIdiomsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_story_detail_title)
    public TextView tv_story_detail_title;
    @BindView(R.id.rlv_story_detail_data)
    public RecyclerView
            rlv_story_detail_data;

    @Override
    public int getLayoutId() {

        return R.layout.activity_story_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = this.getIntent().getStringExtra("title");
        // Unchecked cast of the serialized extra. Whatever arrives, including null, is handed to
        // the adapter as-is.
        List<String> data = (List<String>) this.getIntent().getSerializableExtra("data");
        tv_story_detail_title.setText(title);
        setupList(data);
        initBackButton();
    }

    /**
     * 设置数据列表
     */
    public final void setupList(List<String> data) {
        rlv_story_detail_data.setHasFixedSize(true);
        // A one-span vertical staggered grid, which lays items out as a single column.
        rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        StoryDetailAdapter adapter = new StoryDetailAdapter(new StoryDetailAdapter.OnStoryDetailClickListener() {
            @Override

            public void onItemClick(String idiom) {
                // Rapid repeat taps, as reported by BaseActivity.isFastClick(), are dropped before
                // any detail screen opens.
                if (BaseActivity.isFastClick()) return;
                DetailActivity.openIdiom(StoryIdiomsDetailActivity.this, idiom);

            }
        });
        rlv_story_detail_data.setAdapter(adapter);
        adapter.updateItems(data);
    }


    public void initBackButton() {
        setClickListeners(new int[]{R.id.img_story_detail_back},
                new ViewClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseActivity.isFastClick()) return;

                        StoryIdiomsDetailActivity.this.finish();

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Copied to a local before the checks, but the call below goes back through the static
        // field, which StoryTypeDetailActivity also reads.
        g_2 sharedDialog = DetailActivity.sharedDialog;
        if (null != sharedDialog && sharedDialog.b()) {
            // a() runs only when the app reports free uses or the stored "is_pro" flag is true;
            // otherwise the dialog is left as it is.
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.sharedDialog.a();
            }
        }
    }
}
