/*
 * Stand-in for the ad library's reward video callbacks (com.bfy.adlibrary.impl.RewardVideoAdCallBack).
 */
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onErrorRewardVideo(boolean isAdEnable, String errCode, int type, boolean isPreLoad);

    void onGetReward(boolean isRewardValid, int rewardAmount, String rewardName, int errCode, String errMsg);

    void onCloseRewardVideo(boolean isCanReward);
}
