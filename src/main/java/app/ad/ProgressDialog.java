/*
 * A loading dialog that cannot be cancelled and has no title, showing a message and an animated
 * spinner from the view_progress layout. The constructor inflates the layout and stores the
 * context, which the display-metric helpers read later. On large screens, onCreate narrows the
 * window to 360 dp when that is less than the screen width. Each focus change starts the spinner
 * animation again.
 */
package app.ad;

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

public class ProgressDialog extends Dialog {
    /**
     * Assigned in initView, which the constructor calls, and read by getDisplayMetrics and
     * isLargeScreen.
     */
    public Context context;
    public TextView messageView;
    /**
     * Static and computed once, so the first dialog's context decides the value for every later
     * ProgressDialog in the process.
     */
    public static Boolean largeScreen;

    public ProgressDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    public float toPixels(float dp) {
        DisplayMetrics metrics = getDisplayMetrics();

        // densityDpi / 160 is the dp-to-pixel scale; at 480 dpi, 360 dp becomes 360 × 3 = 1080 px.
        return dp * (metrics.densityDpi / 160f);
    }

    // 获取手机屏幕各项参数
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public final void initView(Context context) {

        // With cancelable false, the back key does not close the dialog, so callers have to call
        // dismiss themselves.
        setCancelable(false);
        // The window feature has to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        messageView = view.findViewById(R.id.waiting_tv);
        this.context = context;
        setContentView(view);
    }

    /**
     * 设置提示语
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    // 获取屏幕宽度
    public float getScreenWidth() {

        DisplayMetrics metrics = getDisplayMetrics();

        return metrics.widthPixels;
    }


    // 判断宽度适配
    public final boolean isLargeScreen() {
        if (largeScreen == null) {
            // Keeps only the size bits of screenLayout, so both LARGE and XLARGE count as large.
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
            // For example, at 320 dpi this gives 720 px; the width is applied only when it is
            // narrower than the screen, otherwise the theme width stays.
            int pixels = (int) toPixels(DEFAULT_DIALOG_WIDTH_DP);
            if (pixels < getScreenWidth()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = pixels;
                getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when focus is gained and also when it is lost; the cast needs the spinner's
        // background to be an AnimationDrawable.
        ImageView spinnerImageView = findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) spinnerImageView.getBackground();
        spinner.start();

    }
}
