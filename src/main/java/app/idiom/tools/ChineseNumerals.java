/*
 * Converts an int of up to four digits into Chinese numeral text. toChinese writes the leading
 * digit and its place unit (十, 百 or 千) and returns early when all lower digits are zero. Otherwise
 * it appends the remainder, inserting 零 for skipped places. A four-digit number whose remainder is
 * 100 or more recurses on its last three digits. digitName's mode decides whether 0 yields 零 and
 * whether 1 yields 一.
 */
package app.idiom.tools;

import android.text.SpannableStringBuilder;

public class ChineseNumerals {
    /**
     * Maps a digit count to its place unit; counts outside 2–4, including 1, give an empty string.
     */
    public static String unitName(int digitCount) {
        switch (digitCount) {
            case 2:
                return "十";
            case 3:
                return "百";
            case 4:
                return "千";
            default:
                return "";
        }
    }

    /**
     * Mode 1 turns 0 into 零; mode 2 drops 一 so that 10–19 read 十…; other modes keep 一 and drop 零.
     */
    public static String digitName(int digit, int mode) {
        switch (digit) {
            case 0:
                return mode == 1 ? "零" : "";
            case 1:
                return mode == 2 ? "" : "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    public static String toChinese(int number) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Digit count drives every branch; a single digit 0 gives 零 because mode 1 is used below.
        int length = String.valueOf(number).length();
        if (length > 1) {
            double exponent = length - 1;
            // For 305: length 3, exponent 2, leading digit 3, giving 三百; 305 % 100 is 5, not zero,
            // so the method goes on.
            int leadingDigit = number / ((int) Math.pow(10.0d, exponent));
            // Passing the length as the mode drops 一 only for two-digit numbers: 15 becomes 十五,
            // while 105 becomes 一百零五.
            spannableStringBuilder.append(digitName(leadingDigit, length));
            spannableStringBuilder.append(unitName(length));
            if (number % ((int) Math.pow(10.0d, exponent)) == 0) {
                return spannableStringBuilder.toString();
            }
        }
        if (length == 1) {
            spannableStringBuilder.append(digitName(number, 1));
        }
        if (length == 2) {
            spannableStringBuilder.append(digitName(number % 10, 0));
        }
        if (length == 3) {
            int lastTwoDigits = number % 100;
            // 305 gives 零 and 五, so 三百零五; 315 gives 一十五, so 三百一十五.
            if (lastTwoDigits < 10) {
                spannableStringBuilder.append("零");
                spannableStringBuilder.append(digitName(lastTwoDigits, 3));
            } else {
                spannableStringBuilder.append(digitName(lastTwoDigits / 10, 3));
                spannableStringBuilder.append("十");
                spannableStringBuilder.append(digitName(number % 10, 0));
            }
        }
        if (length == 4) {
            int lastThreeDigits = number % 1000;
            // 2005 gives 二千零五; 2015 gives 二千零一十五; 2305 recurses on 305 and gives 二千三百零五.
            if (lastThreeDigits < 10) {
                spannableStringBuilder.append("零");
                spannableStringBuilder.append(digitName(lastThreeDigits, 3));
            } else if (lastThreeDigits < 100) {
                spannableStringBuilder.append("零");
                spannableStringBuilder.append(digitName(lastThreeDigits / 10, 3));
                spannableStringBuilder.append("十");
                spannableStringBuilder.append(digitName(number % 10, 0));
            } else {
                spannableStringBuilder.append(toChinese(lastThreeDigits));
            }
        }
        return spannableStringBuilder.toString();
    }
}
