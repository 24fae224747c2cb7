/*
 * Lists story categories from the "data" extra, each with its title and a count line built from
 * the number of idioms it holds. A tap stores the chosen category's title and idiom list in the
 * title and idioms fields, then posts message 1 to the handler. When delivered, that message opens
 * StoryIdiomsDetailActivity with those two fields. These fields are the only link between the
 * click and the handler, so they must be set before the message is sent. onResume applies the same
 * sharedDialog check as StoryIdiomsDetailActivity.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.fsgk.v2av.b4l.R;

import app.adapter.StoryTypeDetailAdapter;
import app.idiom.tools.ChineseNumerals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import m.a.a.g_2;

public class StoryTypeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_story_detail_title)
    public TextView tv_story_detail_title;
    @BindView(R.id.rlv_story_detail_data)
    public RecyclerView rlv_story_detail_data;
    /**
     * Set only by a tap, so it names the category last chosen; initView's local title is a
     * different variable.
     */
    public String title;
    /**
     * Starts empty and is replaced by the matching category's list on each tap; the handler sends
     * whatever it holds when the message is delivered.
     */
    public List<String> idioms = new ArrayList<>();
    /**
     * Replaced in initView by the handler that opens the next screen. Taps arrive on the UI thread
     * only after initView returns, so sendMessage always reaches the replacement.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {

        return R.layout.activity_stroy_type_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = this.getIntent().getStringExtra("title");
        // Unchecked cast of the serialized extra. initCategoryList iterates it, so the extra must
        // be a non-null list.
        List<IdiomTypeBean.IdiomCatesBean> categories = (List<IdiomTypeBean.IdiomCatesBean>) this.getIntent().getSerializableExtra("data");
        tv_story_detail_title.setText(title);
        initCategoryList(categories);
        initBackButton();
        handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // No screen is started while ActivityUtils.getTopActivity() returns a
                        // StoryIdiomsDetailActivity. The check runs when the message is delivered,
                        // not when tapped.
                        if (ActivityUtils.getTopActivity() instanceof StoryIdiomsDetailActivity) {
                            return;
                        }
                        Intent intent = new Intent(StoryTypeDetailActivity.this, StoryIdiomsDetailActivity.class);
                        intent.putExtra("title", StoryTypeDetailActivity.this.title);
                        intent.putExtra("data", (Serializable) idioms);
                        startActivity(intent);

                        break;
                }

            }
        };
    }

    /**
     * 初始化列表
     */
    public final void initCategoryList(List<IdiomTypeBean.IdiomCatesBean> categories) {
        List<String> titles = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        for (IdiomTypeBean.IdiomCatesBean bean : categories) {
            // The count text is the idiom list size converted by ChineseNumerals.toChinese
            // followed by "个典故"; a category with 12 idioms passes 12.
            String count = ChineseNumerals.toChinese(bean.getIdiom().size()) + "个典故";

            titles.add(bean.getTitle());
            counts.add(count);
        }
        StoryTypeDetailAdapter adapter = new StoryTypeDetailAdapter(new StoryTypeDetailAdapter.OnTypeDetailClickListener() {
            @Override
            public void onItemClick(String title) {
                if (BaseActivity.isFastClick()) return;
                StoryTypeDetailActivity.this.title = title;
                // The loop does not stop at a match. With duplicate titles the last category wins,
                // and with no match idioms keeps its previous value.
                for (IdiomTypeBean.IdiomCatesBean bean : categories) {
                    if (title.equals(bean.getTitle())) {
                        idioms = bean.getIdiom();
                    }
                }
                // what = 1 is the only case the handler acts on; any other value is ignored.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

            }
        });
        // A one-span vertical staggered grid shows the categories as a single column.
        rlv_story_detail_data.setHasFixedSize(true);
        rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv_story_detail_data.setAdapter(adapter);
        adapter.updateData(titles, counts);
    }


    public void initBackButton() {
        setClickListeners(new int[]{R.id.img_story_detail_back},
                new ViewClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseActivity.isFastClick()) return;
                        StoryTypeDetailActivity.this.finish();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        g_2 sharedDialog = DetailActivity.sharedDialog;
        if (null != sharedDialog && sharedDialog.b()) {
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.sharedDialog.a();
            }
        }
    }
}
