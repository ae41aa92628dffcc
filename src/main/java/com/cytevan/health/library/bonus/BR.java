package com.cytevan.health.library.bonus;

/**
 * Binding-variable ids of the cash bonus screens.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 14;
    public static final int presenter = 30;
}
