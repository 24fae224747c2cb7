/*
 * Converts dp to whole pixels; adding 0.5 before truncation rounds positive values, so 10 dp at
 * density 2.75 gives 28 px.
 */
package app.idiom.tools;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
