/*
 * Shows a fixed contact screen. Its six text views are bound but never changed in this code, so
 * what they show comes from the activity_call_we layout, and the back icon closes the screen.
 */
package com.raldator.idiomsallusion.activity.set.about_we;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.fsgk.v2av.b4l.R;

public class CallWeActivity extends BaseActivity {
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.together_title)
    public TextView together_title;
    @BindView(R.id.together_data)
    public TextView together_data;
    @BindView(R.id.Emil_title)
    public TextView Emil_title;
    @BindView(R.id.Emil_data)
    public TextView Emil_data;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_we;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Reached through CallWeActivity_ViewBinding for img_set_back. A tap that isFastClick flags
     * returns before finish.
     */
    @OnClick
    public void back(View view) {
        if (isFastClick()) return;
        finish();
    }
}
