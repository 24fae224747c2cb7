/*
 * Stand-in for the ad library's home pop-up ad callbacks (com.bfy.adlibrary.impl.HomePopAdCallback).
 */
package com.bfy.adlibrary.impl;

public interface HomePopAdCallback {
    void getPopAdSuccess();

    void onShowHomePopAd();

    /** The ad ran to its end; onClickClose does not come as well. */
    void onCompleteHomePopAd();

    /** The user closed the ad; onCompleteHomePopAd does not come as well. */
    void onClickClose();
}
