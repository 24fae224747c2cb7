/*
 * Builds a ProgressDialog with the loading_progress style and sets its message; the caller must
 * show it.
 */
package app.ad;

import android.content.Context;

import com.fsgk.v2av.b4l.R;

public class ProgressDialogFactory {
        public static ProgressDialog createProgressDialog(Context context, String message) {
            ProgressDialog progressDialog = new ProgressDialog(context, R.style.loading_progress);
            progressDialog.setMessage(message);
            return progressDialog;
        }
}
