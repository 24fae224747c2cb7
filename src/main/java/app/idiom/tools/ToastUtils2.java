/*
 * showToast has an empty body, so a call returns without showing anything.
 */
package app.idiom.tools;

import android.content.Context;

public class ToastUtils2 {
    public static void showToast(Context context, String str) {
    }
}
