/*
 * Runs when the rotation animation ends: it stops and hides the rotation views, then shows a
 * reward ad through AdRewardHelper. The ad's task callbacks call giftDialog methods when the task
 * starts, and on failure when rewardState is 1. After a reward is shown, they start the tips
 * animation and clear the tips two seconds later.
 */
package app.main.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.raldator.idiomsallusion.activity.main.MainActivity;

import app.ad.AdRewardHelper;
import app.ad.TaskRewardListener;

import m.a.a.g_2;

/**
 * @apiNote 旋转动画结束后展示激励广告的监听实现
 */
public class RewardAdAnimationListener implements Animation.AnimationListener{

    public final MainActivity mainActivity;
    public final g_2 giftDialog;

    public RewardAdAnimationListener(MainActivity activity, g_2 giftDialog) {
        mainActivity = activity;
        this.giftDialog = giftDialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the animation first stops the rotation before its container is hidden.
        mainActivity.iv_rote.clearAnimation();
        mainActivity.cl_rote.setVisibility(View.GONE);
        // 展示广告并 设置结果监听
        AdRewardHelper.showRewardAd(mainActivity, new TaskRewardListener() {
            @Override
            public void onTaskStart() {
                giftDialog.a();
            }

            @Override
            public void onTaskDelayed() {

            }

            @Override
            public void onTaskFailed() {
                // Other rewardState values leave the dialog untouched on failure.
                if (AdRewardHelper.rewardState == 1) {
                    giftDialog.c();
                }
            }

            @Override
            public void onRewardSuccessShow() {
                mainActivity.showTipsAnimation();
                //短暂延时 隐藏提示
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // These null checks run when the delayed task fires, not when it was
                        // scheduled.
                        if (mainActivity.mParticleSmasher != null) {
                            mainActivity.mParticleSmasher.c(mainActivity.ll_tips);
                        }
                        if (mainActivity.cl_show_ad_over_tips != null) {
                            // INVISIBLE hides the tips but keeps their layout space.
                            mainActivity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                            mainActivity.ll_tips.clearAnimation();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
