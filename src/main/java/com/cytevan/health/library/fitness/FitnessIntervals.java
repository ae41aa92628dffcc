package com.cytevan.health.library.fitness;

/**
 * Interval constants ordered short to long: 8, 14 and 30.
 */
public class FitnessIntervals {
    public static final int SHORT_INTERVAL = 8;
    public static final int MEDIUM_INTERVAL = 14;
    public static final int LONG_INTERVAL = 30;
}
