/*
 * Runs the launch flow: consent, permissions, SDK start-up, and then either a splash ad or the
 * main screen. initView calls showTipDialog, which skips the privacy dialog when the stored
 * tipVersion equals the current app version name. Otherwise, accepting stores that version and
 * moves on to checkPermissions, while declining shows a second dialog that either loops back or
 * closes the screen. Each permission path ends in initSdk, whose result callback chooses
 * showSplashAd or goToMain. Both of those return early if MainActivity is already on top, so the
 * main screen is not started twice.
 */
package com.raldator.idiomsallusion.activity.main.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.fsgk.v2av.b4l.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.dialog.DialogHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;
    @BindView(R.id.skip_view)
    public TextView skip_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(getWindow());
        setSwipeBackEnable(false);
        showTipDialog();
    }

    /**
     * SDK初始化
     */
    private void initSdk() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The stored flag becomes true only in onRequestPermissionsResult after READ_PHONE_STATE
        // is granted; until then getBoolean yields false.
        BFYMethod.setPhoneState(SPUtils.getInstance().getBoolean("PhoneState"));
        // The first callback gets adJson and starts the ad SDK with the package name plus
        // "_android"; the second gets the outcome and picks the next screen.
        BFYMethod.splashReportStatistical(this,
                adJson -> BFYAdMethod.initAd(SplashActivity.this, AppUtils.getAppPackageName() + "_android",
                        false, adJson, false),
                (failed, adJson, message) -> {
                    // The splash ad shows only when failed is false and isShowAdState() is true.
                    // Every other result goes straight to MainActivity.
                    if (!failed && BFYMethod.isShowAdState()) {
                        showSplashAd();
                    } else {
                        goToMain();
                    }
                });
    }

    private void checkPermissions() {
        DialogHelper.showPermissionDialog(this, 0, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // All three permissions must already be granted to go straight to initSdk; if even
                // one is missing, all three are requested.
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    initSdk();
                } else {
                    // The request code 996 must match the check in onRequestPermissionsResult, or
                    // initSdk is never reached and the flow stops on this screen.
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    }, 996);
                }
            }

            @Override
            public void onCancel() {
                // Declining the permission dialog still starts the SDKs, but the phone-state flag
                // stays unset.
                initSdk();
            }
        });
    }

    /**
     * 开屏广告
     */
    private void showSplashAd() {
        // If MainActivity is already on top, no ad is shown over it.
        if (ActivityUtils.getTopActivity() instanceof MainActivity) {
            return;
        }
        // The ad is drawn into container, with skip_view as its skip control; skipNextPager is the
        // callback that moves on to MainActivity.
        BFYAdMethod.showSplashAd(SplashActivity.this, container, skip_view, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), PreferenceUtil.getBoolean("is_pro", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {
            @Override
            public void skipNextPager() {
                goToMain();
            }

            @Override
            public void OnShow() {

            }

            @Override
            public void OnClick() {

            }

            @Override
            public void OnError(boolean success, String message, int code) {

            }
        });
    }

    /**
     * 弹出提示弹窗
     */
    private void showTipDialog() {
        // Consent is asked once per app version: after an update changes the version name, the
        // stored value no longer matches and the privacy dialog shows again.
        if (SPUtils.getInstance().getString("tipVersion", "").equals(AppUtils.getAppVersionName())) {
            initSdk();
        } else {
            DialogHelper.showPrivacyDialog(this, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    // Stored before the permission step, so a later launch skips the privacy
                    // dialog even if permissions are then refused.
                    SPUtils.getInstance().put("tipVersion", AppUtils.getAppVersionName());
                    checkPermissions();
                }

                @Override
                public void onCancel() {
                    showPolicyDialog();
                }
            });
        }
    }

    /**
     * 二次警告弹窗
     */
    private void showPolicyDialog() {
        DialogHelper.showPolicyDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming the warning reopens the privacy dialog, so the two dialogs alternate
                // until the user accepts one or cancels here.
                showTipDialog();
            }

            @Override
            public void onCancel() {
                // Cancelling the second warning closes the splash without starting any SDK.
                finish();
            }
        });
    }

    /**
     * 前往首页
     */
    private void goToMain() {
        // Returns without starting MainActivity again and without finishing the splash when
        // MainActivity is already the top activity.
        if (ActivityUtils.getTopActivity() instanceof MainActivity) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls initSdk whatever the user chose; only a granted READ_PHONE_STATE is remembered for
        // later launches.
        if (requestCode == 996) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SPUtils.getInstance().put("PhoneState", true);
            }
            initSdk();
        }
    }

}
