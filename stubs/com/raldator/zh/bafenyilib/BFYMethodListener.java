/*
 * Stand-in for the maker's SDK callbacks (com.raldator.zh.bafenyilib.BFYMethodListener).
 */
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;

public class BFYMethodListener {

    public interface GetUpdateResult {
        void onResult(ShowUpdateType showUpdateType);
    }

    /** Starts the ads with the adJson setting, once the config is in. */
    public interface InitAdListener {
        void initAd(String adJson);
    }

    /** The start-up report's answer: failed is true when no config could be had. */
    public interface SplashReportResult {
        void onResult(boolean failed, String adJson, String message);
    }
}
