/*
 * Formats a millisecond timestamp as a dot-separated year, month and day in the device's default
 * time zone.
 */
package app.ad;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy·MM·dd");
        return sdf.format(new Date(timestamp));
    }
}
