/*
 * Converts money amounts between 分 and 元 with BigDecimal, and formats 元 for display with thousands
 * separators. Conversions from 分 always round to two decimals. Conversions to 分 multiply by 100
 * with no rounding. The format methods convert first, then either force two decimals or, when
 * asked, drop them for whole amounts.
 */
package com.normevo.sdk.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额工具类
 */
public class AmountUtils {

    /**
     * Groups digits by thousands and always shows two decimals, rounding with DecimalFormat's
     * default half-even mode; 132132199.048 becomes 132,132,199.05.
     */
    public static DecimalFormat FORMAT = new DecimalFormat("###,##0.00");
    /**
     * Whole-number pattern with thousands separators and no decimals; 132132100 becomes
     * 132,132,100.
     */
    public static DecimalFormat FORMAT_WITH_OUT_ZERO = new DecimalFormat("###,###");

    /**
     * 分转换成元
     *
     * @param amount 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(double amount) {
        // BigDecimal.valueOf goes through Double.toString, so 1.00666 stays 1.00666 rather than
        // its binary expansion. The result is divided by 100 to scale 2 with HALF_DOWN: 150 gives
        // 1.50 and 1.6 gives 0.02, but the tie 1.5 gives 0.01.
        BigDecimal src = BigDecimal.valueOf(amount);
        return src.divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 分转换成元
     *
     * @param amount 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(long amount) {
        BigDecimal src = BigDecimal.valueOf(amount);
        return src.divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 分转换成元
     *
     * @param amount 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(BigDecimal amount) {
        return amount.divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 元转换成分
     *
     * @param amount 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(double amount) {
        BigDecimal src = BigDecimal.valueOf(amount);
        // The input's scale is kept, so 1.25 becomes 125.00.
        return src.multiply(new BigDecimal(100));
    }

    /**
     * 元转换成分
     *
     * @param amount 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(long amount) {
        BigDecimal src = BigDecimal.valueOf(amount);
        return src.multiply(new BigDecimal(100));
    }

    /**
     * 元转换成分
     *
     * @param amount 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(BigDecimal amount) {
        return amount.multiply(new BigDecimal(100));
    }

    /**
     * 格式化分 ： #.00
     */
    public static String formatMinute(double amount) {
        return formatYuan(convertMinuteToYuan(amount));
    }

    /**
     * 格式化分 ： #.00
     */
    public static String formatMinute(long amount) {
        return formatYuan(convertMinuteToYuan(amount));
    }

    /**
     * 格式化分 ： #.00
     */
    public static String formatMinute(BigDecimal amount) {
        return formatYuan(convertMinuteToYuan(amount));
    }

    /**
     * 格式化分 ： #|#.00
     *
     * @param keepDecimals 是否保留小数点
     */
    public static String formatMinuteMaybeInteger(long amount, boolean keepDecimals) {
        // The converted value always has scale 2, so 100 becomes 1.00. isIntegerValue counts that
        // as whole, so it prints as 1 when keepDecimals is false.
        return formatYuanMaybeInteger(convertMinuteToYuan(amount), keepDecimals);
    }

    /**
     * 格式化分 ： #|#.00
     *
     * @param keepDecimals 是否保留小数点
     */
    public static String formatMinuteMaybeInteger(BigDecimal amount, boolean keepDecimals) {
        return formatYuanMaybeInteger(convertMinuteToYuan(amount), keepDecimals);
    }

    /**
     * 格式化元 ： #.00
     */
    public static String formatYuan(double amount) {
        return AmountUtils.FORMAT.format(amount);
    }

    /**
     * 格式化元 ： #.00
     */
    public static String formatYuan(BigDecimal amount) {
        return AmountUtils.FORMAT.format(amount);
    }

    /**
     * 格式化元 ： #|#.00
     */
    public static String formatYuanMaybeInteger(double amount) {
        return formatYuanMaybeInteger(amount, true);
    }

    /**
     * 格式化元 ： #|#.00
     *
     * @param keepDecimals 是否保留小数点
     */
    public static String formatYuanMaybeInteger(double amount, boolean keepDecimals) {
        return formatYuanMaybeInteger(BigDecimal.valueOf(amount), keepDecimals);
    }

    /**
     * 格式化元 ： #|#.00
     *
     * @param keesDecimals 是否保留小数点
     */
    public static String formatYuanMaybeInteger(BigDecimal amount, boolean keesDecimals) {

        // Decimals are dropped only when the value is whole and the caller asked not to keep them;
        // 99 prints 99 with false and 99.00 with true.
        if (isIntegerValue(amount) && !keesDecimals) {
            return AmountUtils.FORMAT_WITH_OUT_ZERO.format(amount.doubleValue());
        }

        return formatYuan(amount);
    }

    /**
     * 判断是否为整数
     */
    public static boolean isIntegerValue(BigDecimal src) {
        // A non-positive scale is already whole. Otherwise trailing zeros are stripped first, so
        // 99.0 counts as whole, while 1.50, stripped to 1.5, does not.
        return src.scale() <= 0 ? true : src.stripTrailingZeros()
                .scale() <= 0;
    }

    public static void main(String[] args) {

        System.err.println("测试元格式化:");

        System.out.println(formatYuanMaybeInteger(8888888899.3232d, true));
        System.out.println(formatYuanMaybeInteger(99D, false));
        System.out.println(formatYuanMaybeInteger(99D, true));
        // formatYuan has no long overload, so 99l widens to the double version and prints 99.00.
        System.out.println(formatYuan(99l));
        System.out.println(formatYuan(132132199.048));


        System.err.println("测试分格式化:");
        System.out.println(formatYuanMaybeInteger(132132199.00, true));
        System.out.println(formatYuanMaybeInteger(132132100.00, false));
        System.out.println(formatYuanMaybeInteger(132132100.00, true));

        System.out.println(formatMinute(100));
        System.out.println(formatMinute(1.00666));
        System.out.println(formatMinute(1.00266));
    }

    /**
     * Subtracts in BigDecimal, so the result is exact even where int subtraction would overflow,
     * as with Integer.MIN_VALUE minus 1.
     */
    public static BigDecimal sub(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }
}
