/*
 * Callbacks for an ad failing, an ad starting, and the reward display after the ad.
 */
package app.idiom.tools;

public interface RewardListener {
    void onAdFail();

    void onAdStart();

    void onRewardSuccessShow();
}
