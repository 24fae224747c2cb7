/*
 * Stand-in for the maker's SDK enums (com.raldator.zh.bafenyilib.util.Enum): the answer of an
 * update check and the pages the SDK opens.
 */
package com.raldator.zh.bafenyilib.util;

public class Enum {

    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeUpdate,
        ShowUpdateTypeForceUpdate
    }

    /** Each page with its title and the settings key holding its address. */
    public enum UrlType {
        UrlTypeUserAgreement("用户协议", "url_user_agreement"),
        UrlTypePrivacy("隐私政策", "url_privacy"),
        UrlTypeFeedBack("意见反馈", "url_feedback"),
        UrlTypeMoreApp("更多应用", "url_more_app");

        public final String title;
        public final String settingsKey;

        UrlType(String title, String settingsKey) {
            this.title = title;
            this.settingsKey = settingsKey;
        }
    }
}
