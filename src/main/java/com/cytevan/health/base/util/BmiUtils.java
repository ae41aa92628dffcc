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
        float bmi = weight / (heightMeter * heightMeter);
        BigDecimal roundedBmi = new BigDecimal(bmi)
                .setScale(1, BigDecimal.ROUND_HALF_UP);
        return roundedBmi.doubleValue();
    }


}
