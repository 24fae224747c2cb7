/*
 * Stand-in for the analytics SDK's event agent (com.umeng.analytics.MobclickAgent): records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Only AUTO is given here; the analytics SDK's PageMode also has manual modes.
     */
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
