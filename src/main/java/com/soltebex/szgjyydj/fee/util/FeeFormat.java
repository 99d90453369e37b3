/*
 * Formats fee values for display. formatMoney parses text and always renders two decimals, so "25"
 * becomes "25.00". getQuarterName maps codes "1" to "4" to labels with month ranges and returns an
 * empty string for any other code.
 */
package com.soltebex.szgjyydj.fee.util;

import java.text.DecimalFormat;

public class FeeFormat {

    public static String formatMoney(String money) {
        // Throws NumberFormatException for text that is not a number, and NullPointerException for
        // null.
        Double d = Double.valueOf(money);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    public static String getQuarterName(String quarter) {
        switch (quarter) {
            case "1":
                return "第一季度(1月-3月)";
            case "2":
                return "第二季度(4月-6月)";
            case "3":
                return "第三季度(7月-9月)";
            case "4":
                return "第四季度(10月-12月)";
            default:
                return "";
        }
    }
}
