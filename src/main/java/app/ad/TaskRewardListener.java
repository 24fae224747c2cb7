/*
 * Callbacks through which the rewarded-ad flow reports the ad starting, a delayed task start,
 * failure and the end of playback.
 */
package app.ad;

public interface TaskRewardListener {
    /**
     * 打开广告
     */
    void onTaskStart();

    /**
     * 开启当前任务
     */
    void onTaskDelayed();

    /**
     * 广告打开失败
     */
    void onTaskFailed();

    /**
     * 广告播放完毕
     */
    void onRewardSuccessShow();
}
