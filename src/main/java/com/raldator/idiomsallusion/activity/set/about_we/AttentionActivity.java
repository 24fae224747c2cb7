/*
 * Shows a fixed notes screen. Its six text views are bound but never changed in this code, so what
 * they show comes from the activity_attention layout, and the back icon closes the screen.
 */
package com.raldator.idiomsallusion.activity.set.about_we;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.fsgk.v2av.b4l.R;

public class AttentionActivity extends BaseActivity {
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.attention_title)
    public TextView attention_title;
    @BindView(R.id.attention_data)
    public TextView attention_data;
    @BindView(R.id.prob_title)
    public TextView prob_title;
    @BindView(R.id.prob_data)
    public TextView prob_data;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Reached through AttentionActivity_ViewBinding for img_set_back. A tap that isFastClick flags
     * returns before finish.
     */
    @OnClick
    public void back(View view) {
        if (isFastClick()) return;
        finish();
    }
}
