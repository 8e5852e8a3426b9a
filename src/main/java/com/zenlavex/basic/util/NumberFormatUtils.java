/*
 * Static helpers that turn int quotients and doubles into decimal strings, round doubles to two
 * places, and print whole doubles without a fraction. Each formatting path builds a fresh
 * DecimalFormat with '.' forced as the decimal separator, so output does not follow the device
 * locale, and no state is shared between calls.
 */
package com.zenlavex.basic.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberFormatUtils {
    /**
     * 除法保留二位小数，任一参数为0时返回"0"
     */
    public static  String divisionToFloat(int numerator, int denominator) {
        return divisionToFloat(numerator, denominator, "0.00");
    }

    /**
     * 除法结果按pattern格式化，任一参数为0时返回"0"
     */
    public static  String divisionToFloat(int numerator, int denominator, String pattern) {

        // A zero on either side returns "0" rather than "0.00", so a zero denominator never
        // reaches the division.
        if (numerator == 0 || denominator == 0) {
            return "0";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            //设置符号
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            // The division is done in float, e.g. 1 and 3 with "0.00" give "0.33".
            return decimalFormat.format((float) numerator / denominator);
        }
    }


    public static   String divisionToFloat(double num1, String pattern) {

            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            //设置符号
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            return decimalFormat.format(num1);

    }

    public static String doubleToString(double num){
        //判断是否有小数位
        if (isIntegerForDouble(num)){
            // Casting to long drops a fraction below the tolerance, so 5.0 prints as "5" rather
            // than "5.0".
            return String.valueOf((long)num);
        }else {
            return String.valueOf(num);
        }
    }

    public static boolean isIntegerForDouble(double num){
        double  eps = 1e-10;
        // Only the part above floor is tested, so 3.00000000001 counts as whole but 2.99999999999
        // does not.
        return num  - Math.floor(num) < eps;
    }

    public static double formatDouble(double d){
        try {
            // BigDecimal.valueOf(d) takes the shortest decimal form of d, so 2.675 (stored as
            // 2.67499...) rounds to 2.68, not 2.67.
            BigDecimal bg = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP);
            double f1 = bg.doubleValue();
            String str=bg.toString();
            f1=Double.parseDouble(str);
            return f1;
        }catch (Exception e){
        }
        // BigDecimal.valueOf throws for NaN or infinite input; that is caught and d comes back
        // unchanged.
        return d;
    }
}
