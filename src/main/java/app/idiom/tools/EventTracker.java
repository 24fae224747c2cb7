/*
 * Sends named events to Umeng's MobclickAgent. logEvent forwards to onEvent, so both calls record
 * the same event.
 */
package app.idiom.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's one event logger: each named event is handed to the analytics SDK.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }
}
