/*
 * Stand-in for the maker's billing (com.raldator.zh.bafenyipaylib.PayUtil). There is no payment
 * service here, so every order answers unpaid: onFail comes, onSuccess never does. Only a test's
 * own call to setPaidForTest(true) makes orders answer paid.
 */
package com.raldator.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {

    private static boolean paidForTest;

    /** For tests only: makes every order answer paid (true) or unpaid (false, the default). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Checks on the home screen for a paid order of the product. */
    public static void checkOrderForHome(Context context, Activity activity, String appId, String appKey, String productId,
                                         String productName, String money, boolean isHome, PayListener.GetPayResult result) {
        answer(result);
    }

    /** Buys the product for the given price. */
    public static void pay(Activity activity, String appId, String appKey, String productId, String productName,
                           String money, PayListener.GetPayResult result) {
        answer(result);
    }

    private static void answer(PayListener.GetPayResult result) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                result.onSuccess();
            } else {
                result.onFail("未支付");
            }
        });
    }
}
