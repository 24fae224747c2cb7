/*
 * A second copy of the same loading dialog: not cancellable, no title, a message and a spinner
 * from view_progress. The constructor inflates the layout and stores the context for the metric
 * helpers. On large screens, onCreate caps the width at 360 dp when that fits. Each focus change
 * starts the spinner again.
 */
package app.idiom.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.fsgk.v2av.b4l.R;

public class LoadingDialog extends Dialog {
    /**
     * Stored during construction by initView; the density and screen-size helpers depend on it.
     */
    public Context context;
    public TextView messageView;
    /**
     * This static cache is separate from ProgressDialog's; the first LoadingDialog's context fixes
     * it for the process.
     */
    public static Boolean largeScreen;

    public LoadingDialog(@NonNull  Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    public float toPixels(float dp) {
        DisplayMetrics metrics = getDisplayMetrics();

        // For example, at 240 dpi the scale is 1.5, so 360 dp becomes 540 px.
        return dp * (metrics.densityDpi / 160f);
    }

    //    获取手机屏幕各项参数
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
    public final void initView(Context context) {

        // Back presses do not dismiss it; the owner has to call dismiss.
        setCancelable(false);
        // Must run before setContentView for the feature request to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view  = LayoutInflater.from(context).inflate(R.layout.view_progress,null);
        messageView = view.findViewById(R.id.waiting_tv);
        this.context = context;
        setContentView(view);
    }
    public void setMessage(String message) {
        messageView.setText(message);
    }

//    获取屏幕宽度
    public float getScreenWidth() {

        DisplayMetrics metrics = getDisplayMetrics();

        return metrics.widthPixels;
    }


//    判断宽度适配
    public final boolean isLargeScreen() {
        if (largeScreen == null) {
            // Compares only the size bits of screenLayout; large and xlarge screens both pass.
            largeScreen = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        }
        return largeScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int DEFAULT_DIALOG_WIDTH_DP = 360;
        if (isLargeScreen()) {
            int pixels = (int) toPixels(DEFAULT_DIALOG_WIDTH_DP);
            // The narrower width is applied only when 360 dp is smaller than the screen width in
            // pixels; otherwise the theme's width is kept.
            if (pixels < getScreenWidth()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = pixels;
                getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost; the background has to be an
        // AnimationDrawable or the cast throws.
        ImageView spinnerImageView = findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) spinnerImageView.getBackground();
        spinner.start();

    }
}
