package com.cytevan.health.base.util;

import java.math.BigDecimal;

/**
 * Bmi calculate utils class.
 */
public class BmiUtils {

    /**
     * Calculate user bmi data.
     * @param height user height.
     * @param weight user weight.
     * @return user bmi value.
     */
    public static double calculateBmi(float height, float weight) {
        if (height == 0 || weight == 0) {
            return 0;
        }
        float heightMeter = height / 100;
        float denominator = weight / (heightMeter * heightMeter);
        BigDecimal denominatorBigDecimal = new BigDecimal(denominator)
                .setScale(1, BigDecimal.ROUND_HALF_UP);
        return denominatorBigDecimal.doubleValue();
    }


}
