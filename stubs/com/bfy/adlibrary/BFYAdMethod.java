/*
 * Stand-in for the ad library (com.bfy.adlibrary.BFYAdMethod). No ad network: each ad is a plain
 * placeholder marked "广告" that shows and closes on its own timer, calling back in the order a
 * real ad does, on the main thread. Splash: OnShow, then skipNextPager after the countdown or a
 * tap on skip. Pop-up: getPopAdSuccess, onShowHomePopAd, then onClickClose on its close button or
 * onCompleteHomePopAd when it has run. Banner: onShow, onHide on its close button. Reward videos:
 * onShowRewardVideo, then onGetReward and onCloseRewardVideo when the video has run.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    public static final int SPLASH_SECONDS = 3;
    public static final int POP_SECONDS = 5;
    public static final int VIDEO_SECONDS = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static View bannerView;

    /** Sets up the ad library; with no network there is nothing to fetch. */
    public static void initAd(Activity activity, String appId, boolean debug, String adJson, boolean preload) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, TextView skipView, String adServer, String adJson,
                                    boolean isPro, String splashAd, SplashAdCallBack callBack) {
        if (isPro || "off".equals(splashAd) || activity.isFinishing()) {
            MAIN.post(callBack::skipNextPager);
            return;
        }
        Object token = new Object();
        View ad = adView(activity, "广告", 28);
        ad.setOnClickListener(v -> callBack.OnClick());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Runnable finish = new Runnable() {
            boolean done;

            @Override
            public void run() {
                if (done) return;
                done = true;
                MAIN.removeCallbacksAndMessages(token);
                callBack.skipNextPager();
            }
        };
        skipView.setOnClickListener(v -> finish.run());
        long start = SystemClock.uptimeMillis();
        MAIN.postAtTime(callBack::OnShow, token, start);
        for (int i = 0; i < SPLASH_SECONDS; i++) {
            String text = "跳过 " + (SPLASH_SECONDS - i);
            MAIN.postAtTime(() -> skipView.setText(text), token, start + i * 1000L);
        }
        MAIN.postAtTime(finish, token, start + SPLASH_SECONDS * 1000L);
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isPro, String popAd,
                                     HomePopAdCallback callback) {
        if (isPro || !"on".equals(popAd) || activity.isFinishing()) return;
        Object token = new Object();
        Dialog dialog = new Dialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        int size = dp(activity, 280);
        frame.addView(adView(activity, "广告", 24), new FrameLayout.LayoutParams(size, size * 4 / 3));
        TextView close = closeButton(activity);
        frame.addView(close, new FrameLayout.LayoutParams(dp(activity, 40), dp(activity, 40), Gravity.END | Gravity.TOP));
        dialog.setContentView(frame);
        Runnable[] end = new Runnable[2];
        boolean[] done = {false};
        // 0: closed by the user, 1: ran to its end; whichever comes first is the only one told
        end[0] = () -> endPop(activity, dialog, token, done, callback::onClickClose);
        end[1] = () -> endPop(activity, dialog, token, done, callback::onCompleteHomePopAd);
        close.setOnClickListener(v -> end[0].run());
        dialog.setOnCancelListener(d -> end[0].run());
        MAIN.post(() -> {
            callback.getPopAdSuccess();
            if (activity.isFinishing()) return;
            dialog.show();
            callback.onShowHomePopAd();
            MAIN.postAtTime(end[1], token, SystemClock.uptimeMillis() + POP_SECONDS * 1000L);
        });
    }

    private static void endPop(Activity activity, Dialog dialog, Object token, boolean[] done, Runnable tell) {
        if (done[0]) return;
        done[0] = true;
        MAIN.removeCallbacksAndMessages(token);
        dismiss(activity, dialog);
        tell.run();
    }

    public static void showBannerAd(Activity activity, boolean isShow, String adServer, String adJson, ViewGroup container,
                                    BannerAdCallback callback) {
        FrameLayout banner = new FrameLayout(activity);
        banner.addView(adView(activity, "广告", 16), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = closeButton(activity);
        banner.addView(close, new FrameLayout.LayoutParams(dp(activity, 32), dp(activity, 32), Gravity.END | Gravity.CENTER_VERTICAL));
        close.setOnClickListener(v -> {
            container.removeView(banner);
            callback.onHide();
        });
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 60)));
        bannerView = banner;
        MAIN.post(callback::onShow);
    }

    public static void showRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        playVideo(activity, callBack);
    }

    public static void showTaskRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson,
                                             RewardVideoAdCallBack callBack) {
        playVideo(activity, callBack);
    }

    private static void playVideo(Activity activity, RewardVideoAdCallBack callBack) {
        MAIN.post(() -> {
            if (activity.isFinishing()) {
                callBack.onErrorRewardVideo(false, "activity finishing", 0, false);
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            TextView video = adView(activity, "广告", 28);
            dialog.setContentView(video);
            dialog.show();
            callBack.onShowRewardVideo();
            long start = SystemClock.uptimeMillis();
            for (int i = 0; i < VIDEO_SECONDS; i++) {
                String text = "广告 " + (VIDEO_SECONDS - i);
                MAIN.postAtTime(() -> video.setText(text), start + i * 1000L);
            }
            MAIN.postAtTime(() -> {
                callBack.onGetReward(true, 1, "", 0, "");
                dismiss(activity, dialog);
                callBack.onCloseRewardVideo(true);
            }, start + VIDEO_SECONDS * 1000L);
        });
    }

    /** A dialog whose activity is gone has lost its window already. */
    private static void dismiss(Activity activity, Dialog dialog) {
        if (dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }

    /** Releases the banner shown last. */
    public static void onDestroy() {
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    private static TextView adView(Activity activity, String text, int textSize) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3F6FB5);
        return view;
    }

    private static TextView closeButton(Activity activity) {
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(20);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(0x80000000);
        return close;
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
