/*
 * Stand-in for the maker's SDK remote config (com.raldator.zh.bafenyilib.config.BFYConfig).
 * The settings come from remote_config.properties, shipped beside this class on the class path
 * (stubs/com/raldator/zh/bafenyilib/config/); a key the file lacks answers the caller's
 * default. The more-app pictures are filled in by BFYRequest.getMoreAppPic.
 */
package com.raldator.zh.bafenyilib.config;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BFYConfig {

    private static final String SETTINGS_FILE = "remote_config.properties";
    private static Properties settings;
    private static boolean settingsRead;
    private static final ArrayList<String> moreAppPics = new ArrayList<>();

    private static synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = BFYConfig.class.getResourceAsStream(SETTINGS_FILE)) {
                if (in != null) {
                    settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    settingsRead = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return settings;
    }

    /** Whether the settings file was found and read. */
    public static boolean isSettingsRead() {
        settings();
        return settingsRead;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return settings().getProperty(key, defValue);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("ad_server", "");
    }

    /** The app's own version name. */
    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static List<String> getMoreAppPics() {
        return moreAppPics;
    }

    public static void setMoreAppPics(List<String> pics) {
        moreAppPics.clear();
        moreAppPics.addAll(pics);
    }
}
