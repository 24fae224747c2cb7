/*
 * Shows a rewarded video ad behind a loading dialog and turns the ad library's callbacks into
 * calls on a TaskRewardListener. The dialog is shown first and is dismissed when the ad either
 * shows or reports an error. When the ad shows, the shared static flags are set, onTaskStart runs
 * on the UI thread and onTaskDelayed follows one second later. When the ad closes,
 * onRewardSuccessShow runs half a second later whatever isCanReward says.
 */
package app.ad;

import android.os.Handler;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

import app.idiom.tools.EventTracker;

public class AdRewardHelper {
    /**
     * Set to true when a video shows; no code here sets it back to false.
     */
    public static boolean rewardShown;
    /**
     * Set to 0 when a video shows and to 1 when an error arrives with isAdEnable false.
     */
    public static int rewardState;

    public static void showRewardAd(final BFYBaseActivity activity, final TaskRewardListener taskRewardListener) {
        EventTracker.logEvent(activity, "004_2.0.0_ad1");
        final ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(activity, "加载中..");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        BFYAdMethod.showTaskRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onGetReward(boolean isRewardValid, int rewardAmount, String rewardName, int errCode, String errMsg) {

            }

            @Override
            public void onShowRewardVideo() {
                EventTracker.logEvent(activity, "005_2.0.0_ad2");
                rewardState = 0;
                rewardShown = true;
                // The dialog and the listener are touched on the UI thread, whatever thread
                // delivers this callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        taskRewardListener.onTaskStart();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Created inside runOnUiThread, so this Handler posts to the main looper
                        // and onTaskDelayed fires 1000 ms after onTaskStart.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                taskRewardListener.onTaskDelayed();
                            }
                        }, 1000);
                    }
                });
            }

            @Override
            public void onErrorRewardVideo(boolean isAdEnable, String errCode, int type, boolean isPreLoad) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // When isAdEnable is true, only the dialog closes. No listener is called and
                // rewardState stays as it was.
                if (!isAdEnable) {
                    rewardState = 1;
                    // Unlike the show path, this is called on the thread that delivers the error,
                    // without posting to the UI thread.
                    taskRewardListener.onTaskFailed();
                }
            }

            @Override
            public void onCloseRewardVideo(boolean isCanReward) {
                // A Handler built with no argument binds to the looper of the thread that delivers
                // the close callback, so that thread needs a Looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        taskRewardListener.onRewardSuccessShow();
                    }
                }, 500);

            }
        });
    }

}
