package com.cytevan.health;

/**
 * Binding-variable and property ids of the app package, as the binding classes compare them.
 */
public class BR {
    public static final int _all = 0;
}
