package com.cytevan.health.library.fitness;

/**
 * Binding-variable and property ids of the fitness screens; the values are those the fitness
 * bindings compare against.
 */
public class BR {
    public static final int _all = 0;
    public static final int detailEmpty = 8;
    public static final int empty = 8;
    public static final int fitnessListEmpty = 8;
    public static final int plansEmpty = 8;
    public static final int item = 14;
    public static final int presenter = 30;
    public static final int viewModel = 30;
}
