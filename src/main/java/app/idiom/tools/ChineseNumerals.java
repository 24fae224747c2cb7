package app.idiom.tools;

import android.text.SpannableStringBuilder;

public class ChineseNumerals {
    /**
     * Unit for a number with this many digits: 2 gives 十, 3 gives 百, 4 gives 千. Any other count
     * gives no unit.
     */
    public static String unitName(int i) {
        switch (i) {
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
     * The second argument matters only for 0 and 1. Zero is written only for a one-digit number
     * (mode 1). A leading 1 in a two-digit number (mode 2) is dropped, so 15 reads 十五. Mode 3
     * keeps 一, so 110 gives 一百一十.
     */
    public static String digitName(int i, int i2) {
        switch (i) {
            case 0:
                return i2 == 1 ? "零" : "";
            case 1:
                return i2 == 2 ? "" : "一";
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

    /**
     * Handles non-negative values of at most four digits. For example, 305 gives 三百零五, 1020 gives
     * 一千零二十 and 2300 gives 二千三百.
     */
    public static String toChinese(int i) {
        String valueOf = String.valueOf(i);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int length = valueOf.length();
        if (length > 1) {
            double d2 = length - 1;
            int i2 = i / ((int) Math.pow(10.0d, d2));
            spannableStringBuilder.append((CharSequence) digitName(i2, length));
            spannableStringBuilder.append((CharSequence) unitName(length));
            // Round values stop here, so 300 gives 三百 with no trailing zeros.
            if (i % ((int) Math.pow(10.0d, d2)) == 0) {
                return spannableStringBuilder.toString();
            }
        }
        if (length == 1) {
            spannableStringBuilder.append((CharSequence) digitName(i, 1));
        }
        if (length == 2) {
            spannableStringBuilder.append((CharSequence) digitName(i % 10, 0));
        }
        if (length == 3) {
            int i3 = i % 100;
            // A zero tens digit needs an explicit 零 between the hundreds and the units.
            if (i3 < 10) {
                spannableStringBuilder.append((CharSequence) "零");
                spannableStringBuilder.append((CharSequence) digitName(i3, 3));
            } else {
                spannableStringBuilder.append((CharSequence) digitName(i3 / 10, 3));
                spannableStringBuilder.append((CharSequence) "十");
                spannableStringBuilder.append((CharSequence) digitName(i % 10, 0));
            }
        }
        if (length == 4) {
            int i4 = i % 1000;
            if (i4 < 10) {
                spannableStringBuilder.append((CharSequence) "零");
                spannableStringBuilder.append((CharSequence) digitName(i4, 3));
            } else if (i4 < 100) {
                spannableStringBuilder.append((CharSequence) "零");
                spannableStringBuilder.append((CharSequence) digitName(i4 / 10, 3));
                spannableStringBuilder.append((CharSequence) "十");
                spannableStringBuilder.append((CharSequence) digitName(i % 10, 0));
            } else {
                // Three significant digits remain, so this recurses; for 2300 it formats 300.
                spannableStringBuilder.append((CharSequence) toChinese(i4));
            }
        }
        return spannableStringBuilder.toString();
    }
}
