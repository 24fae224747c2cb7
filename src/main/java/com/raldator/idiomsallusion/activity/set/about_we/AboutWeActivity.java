/*
 * Runs the about screen: app name, a version line, rows for update check, contact, user agreement,
 * privacy policy and notes, and a privacy dot. On start it asks BFYMethod.getUpdateType for the
 * kind of update on offer and opens the update dialog only when one exists. The update row repeats
 * that check on demand and shows a toast when there is none. Tapping the privacy row stores the
 * configured PrivacyPolicy value under the key SetActivity also reads, which clears the dot on
 * both screens at their next onResume. goToPage handles every row, wired by
 * AboutWeActivity_ViewBinding.
 */
package com.raldator.idiomsallusion.activity.set.about_we;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

import app.config.GradleDependencies;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.tv_call)
    public TextView tv_call;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    @BindView(R.id.tv_policy)
    public TextView tv_policy;
    @BindView(R.id.tv_attention)
    public TextView tv_attention;
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_app_version)
    public TextView tv_app_version;
    @BindView(R.id.iv_red)
    public ImageView iv_red;

    /**
     * Guards the manual update check. It is false while a request is pending, so repeated taps
     * start no second request, and it turns true again only in that request's callback. If the
     * callback never runs, the row stays inactive until the activity is recreated.
     */
    private boolean canCheckUpdate = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_app_name.setText(AppUtils.getAppName());//程序名称
        tv_app_version.setText("Version " + BFYConfig.getAppVersion() + "/" + BFYMethod.getRelyVersion(GradleDependencies.dependencyLines));//版本号+SDK 版本号

        //自动检测最新版本
        BFYMethod.getUpdateType(false, false, new BFYMethodListener.GetUpdateResult() {
            @Override
            public void onResult(ShowUpdateType showUpdateType) {
                // Any result other than None opens the dialog. Only ShowUpdateTypeForceUpdate
                // passes true.
                if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                    showUpdateDialog(showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
                }
            }
        });
    }

    //处理升级更新弹框
    private void showUpdateDialog(final boolean isForceUpdate) {
        // A forced update hides the close icon and ignores its tap, leaving tv_yes, which calls
        // updateApk.
        g_2 dialog = g_2.a(AboutWeActivity.this);
        dialog.b(R.layout.dialog_update);
        dialog.b(false);
        dialog.a(false);
        dialog.a(getResources().getColor(R.color.color_black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new i_2.m_2() {

            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        dialog.a(layer -> {
            ImageView img_update_close = (ImageView) layer.c(R.id.img_update_close);
            img_update_close.setVisibility(!isForceUpdate ? View.VISIBLE : View.GONE);
        });
        dialog.a(R.id.img_update_close, (layer, view) -> {
            if (!isForceUpdate) layer.a();
        });
        // This handler only calls BFYMethod.updateApk and does not close the layer itself.
        dialog.b(R.id.tv_yes, (layer, view) -> {
            BFYMethod.updateApk(AboutWeActivity.this);
        });
        dialog.c();
    }

    @OnClick
    public void goToPage(View view) {//协议，隐私
        // This fast-tap check runs before the canCheckUpdate guard and applies to every case.
        if (isFastClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.img_set_back://返回
                finish();
                break;
            case R.id.line_update://检测更新
                // The flag is cleared before the request starts, so taps that arrive while it is
                // pending return here.
                if (!canCheckUpdate) return;
                canCheckUpdate = false;
                BFYMethod.getUpdateType(false, true, new BFYMethodListener.GetUpdateResult() {
                    @Override
                    public void onResult(ShowUpdateType showUpdateType) {
                        if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                            // A manual check always passes false, even for a forced update, so the
                            // close icon stays visible in this case, unlike the dialog opened from
                            // initView.
                            showUpdateDialog(false);
                        } else {
                            ToastUtils.showLong("当前已是最新版本！");
                        }
                        // Re-enabled after either outcome so the row can be tapped again.
                        canCheckUpdate = true;
                    }
                });
                break;
            case R.id.line_call_we://联系我们
                intent = new Intent(this, CallWeActivity.class);
                startActivity(intent);
                break;
            case R.id.line_use_clause://用户协议
                BFYMethod.openUrl(AboutWeActivity.this, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.line_policy://隐私政策
                // The configured value is stored before the page opens, so the dot hides at the
                // next onResume here or in SetActivity. Example: stored "v1" and configured "v2"
                // show the dot; after this tap both are "v2" and the dot is INVISIBLE.
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl(AboutWeActivity.this, UrlType.UrlTypePrivacy);
                break;
            case R.id.line_attention://注意事项
                intent = new Intent(this, AttentionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String policy = SPUtils.getInstance().getString("PrivacyPolicy", "");
        // Same rule as SetActivity: the dot shows until the stored value equals the configured
        // one.
        iv_red.setVisibility(policy.equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);
    }
}
