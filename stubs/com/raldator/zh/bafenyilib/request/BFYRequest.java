/*
 * Stand-in for the maker's SDK requests (com.raldator.zh.bafenyilib.request.BFYRequest). The
 * more-app pictures come from the settings file (more_app_pics, comma separated) instead of the
 * maker's server; the answer comes on the main thread, as a network answer would.
 */
package com.raldator.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.config.BFYConfig;

import java.util.ArrayList;

public class BFYRequest {

    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        ArrayList<String> pics = new ArrayList<>();
        for (String pic : BFYConfig.getOtherParamsForKey("more_app_pics", "").split(",")) {
            if (!pic.trim().isEmpty()) {
                pics.add(pic.trim());
            }
        }
        BFYConfig.setMoreAppPics(pics);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(!pics.isEmpty(), pics));
    }
}
