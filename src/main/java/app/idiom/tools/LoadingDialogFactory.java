/*
 * Builds a LoadingDialog with the loading_progress style and the given message, leaving it unshown
 * for the caller to display.
 */
package app.idiom.tools;

import android.content.Context;

import com.fsgk.v2av.b4l.R;

public class LoadingDialogFactory {

    public static LoadingDialog createLoadingDialog(Context context, String msg){
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.loading_progress);
            loadingDialog.setMessage(msg);
            return loadingDialog;
    }

}
