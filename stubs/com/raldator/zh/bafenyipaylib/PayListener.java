/*
 * Stand-in for the maker's billing callbacks (com.raldator.zh.bafenyipaylib.PayListener).
 */
package com.raldator.zh.bafenyipaylib;

public class PayListener {

    public interface GetPayResult {
        void onSuccess();

        /** The purchase was not paid (failed, cancelled or never made). */
        default void onFail(String message) {
        }
    }
}
