/*
 * Shows a rewarded video ad after checking the network, with a loading dialog and a 4-second timer
 * as fallback. If the ad starts, the timer is cancelled, the dialog is closed and onAdStart is
 * called; closing the ad then calls onRewardSuccessShow after 500 ms. If the timer finishes first,
 * the static timedOutOnce flag decides whether the user gets a retry toast or the reward.
 */
package app.idiom.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

public class RewardVideoHelper {

    /**
     * Shared by every call: 1 after a timeout that showed the retry toast, 0 otherwise; being
     * static, it persists between activities and calls.
     */
    public static int timedOutOnce;

    public static void showRewardVideo(BFYBaseActivity activity, RewardListener listener) {
        if (!RewardVideoHelper.isNetworkAvailable(activity)){
            ToastUtils.showShort("网络异常,请检查网络");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialogFactory.createLoadingDialog(activity, "加载中..");
        if (loadingDialog != null &&  !loadingDialog.isShowing() ){
            loadingDialog.show();
        }
        // Runs 4000 ms with a tick each second; ticks only log the remaining whole seconds.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910","l: "+l/1000);
            }

            @Override
            public void onFinish() {
                // The Handler is created inside onFinish, so the delayed dismissal posts to the
                // looper of the thread that started the timer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null ){
                            if (loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                            }
                        }
                    }
                },500);
                // First timeout: toast shown, flag set to 1; the next call's timeout grants the
                // reward and resets the flag to 0.
                if (timedOutOnce == 1){
                    timedOutOnce = 0;
                    listener.onRewardSuccessShow();
                }else{
                    ToastUtils.showShort(R.string.try_again);
                    timedOutOnce = 1;
                }

            }
        };
        countDownTimer.start();
        BFYAdMethod.showTaskRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
             // Posting to the UI thread keeps the listener call, timer cancel and dialog dismissal
             // on the thread that owns the views.
             activity.runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     listener.onAdStart();
                     // Cancelling prevents onFinish, so once the ad starts the timeout path never
                     // runs.
                     countDownTimer.cancel();
                     if (loadingDialog.isShowing()){loadingDialog.dismiss();}
                 }
             });

            }

            @Override
            public void onErrorRewardVideo(boolean isAdEnable, String errCode, int type, boolean isPreLoad) {

            }

            @Override
            public void onGetReward(boolean isRewardValid, int rewardAmount, String rewardName, int errCode, String errMsg) {

            }

            @Override
            public void onCloseRewardVideo(boolean reward) {
                // The reward callback fires 500 ms after the ad closes, without checking the
                // reward flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardSuccessShow();
                    }
                },500);
            }
        });
    }

    /**
     * Returns true only when an active network exists and is both connected and available; any
     * exception, such as a missing service, yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

}
