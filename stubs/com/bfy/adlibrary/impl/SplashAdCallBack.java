/*
 * Stand-in for the ad library's splash callbacks (com.bfy.adlibrary.impl.SplashAdCallBack).
 */
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    /** The splash is over (shown, skipped or not shown): go on to the next page. */
    void skipNextPager();

    void OnShow();

    void OnClick();

    void OnError(boolean success, String message, int code);
}
