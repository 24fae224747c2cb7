/*
 * Stand-in for the maker's SDK entry points (com.raldator.zh.bafenyilib.BFYMethod). Ad and review
 * state, the latest version and the page addresses come from the settings file that BFYConfig
 * reads; pages open in WebActivity; share, score and update go to the system's share sheet and
 * app store. Answers the maker's server would give come on the main thread.
 */
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BFYMethod {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isShowAdState() {
        return "on".equals(BFYConfig.getOtherParamsForKey("ad_state", "off"));
    }

    public static boolean isReviewState() {
        return "on".equals(BFYConfig.getOtherParamsForKey("review_state", "off"));
    }

    /** Told whether the phone-state permission was granted; the stand-in keeps nothing. */
    public static void setPhoneState(boolean granted) {
    }

    /**
     * The launch report: reads the config, starts the ads with its adJson, then answers.
     */
    public static void splashReportStatistical(Activity activity, BFYMethodListener.InitAdListener initAdListener,
                                               BFYMethodListener.SplashReportResult result) {
        boolean failed = !BFYConfig.isSettingsRead();
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        MAIN.post(() -> {
            initAdListener.initAd(adJson);
            result.onResult(failed, adJson, failed ? "no config" : "ok");
        });
    }

    /**
     * Compares the app's version with latest_version: older is an update, forced when
     * force_update is true. The home check and a user's check get the same answer.
     */
    public static void getUpdateType(boolean fromHome, boolean byUser, BFYMethodListener.GetUpdateResult listener) {
        ShowUpdateType type = ShowUpdateType.ShowUpdateTypeNone;
        if (compareVersions(BFYConfig.getAppVersion(), BFYConfig.getOtherParamsForKey("latest_version", "")) < 0) {
            type = Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("force_update", "false"))
                    ? ShowUpdateType.ShowUpdateTypeForceUpdate : ShowUpdateType.ShowUpdateTypeUpdate;
        }
        final ShowUpdateType answer = type;
        MAIN.post(() -> listener.onResult(answer));
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** The new version is had from the app's page in the store. */
    public static void updateApk(Activity activity) {
        openStorePage(activity);
    }

    public static void score(Activity activity) {
        openStorePage(activity);
    }

    private static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "推荐一个好用的应用：" + AppUtils.getAppName());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void openUrl(Activity activity, UrlType urlType) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_TITLE, urlType.title);
        intent.putExtra(WebActivity.EXTRA_URL, BFYConfig.getOtherParamsForKey(urlType.settingsKey, ""));
        activity.startActivity(intent);
    }

    /** The more-apps entry shows when more_app is on, outside review state. */
    public static void setShowMoreApp(View view) {
        boolean show = "on".equals(BFYConfig.getOtherParamsForKey("more_app", "off")) && !isReviewState();
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static final Pattern DEPENDENCY = Pattern.compile("implementation\\s+['\"]([^:'\"]+):([^:'\"]+):([^'\"@]+)");

    /**
     * The SDK's version, read from the build's dependency lines: the first line not commented out
     * whose artifact name has "sdk" in it. "" when there is none.
     */
    public static String getRelyVersion(String[] dependencyLines) {
        for (String line : dependencyLines) {
            if (line.trim().startsWith("//")) continue;
            Matcher m = DEPENDENCY.matcher(line);
            if (m.find() && m.group(2).toLowerCase().contains("sdk")) {
                return m.group(3).trim();
            }
        }
        return "";
    }
}
