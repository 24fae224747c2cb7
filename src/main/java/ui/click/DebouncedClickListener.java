/*
 * Drops repeat taps. The first tap clears a flag shared by every instance and posts its reset to
 * the main looper, so further taps on any such listener are ignored until that message runs.
 */
package ui.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/*
 * 防 抖动点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {

    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean clickEnabled = true;
    // 使用lambda表达式
    public final static Runnable resetRunnable = ()-> clickEnabled = true;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            // The reset is posted before the callback runs, so it takes effect only after the
            // current message, including the callback, has finished.
            clickEnabled = false;
            // 在主线程下一次消息处理时恢复可点击状态
            mainHandler.post(resetRunnable);
            onDebouncedClick(v);
        }
    }
}
