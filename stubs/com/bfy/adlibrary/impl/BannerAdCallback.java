/*
 * Stand-in for the ad library's banner callbacks (com.bfy.adlibrary.impl.BannerAdCallback).
 */
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onHide();

    void onShow();
}
