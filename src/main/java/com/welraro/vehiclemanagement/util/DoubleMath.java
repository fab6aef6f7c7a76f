/*
 * Divides two doubles through BigDecimal and rounds half up to a fixed number of decimals; for
 * example, divide(2, 3) returns 0.6666666667.
 */
package com.welraro.vehiclemanagement.util;

import java.math.BigDecimal;

public class DoubleMath {

    /**
     * 默认保留10位小数
     */
    public static double divide(double v1, double v2) {
        return divideWithScale(v1, v2, 10);
    }

    /**
     * @param v1 被除数
     * @param v2 除数
     * @param scale 保留的小数位数
     * @return 两个参数的商
     */
    private static double divideWithScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    " the scale must be a positive integer or zero");
        }

        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
