package com.cytevan.health.library.questionnaire;

/**
 * Binding-variable and property ids of the questionnaire screens; the values are those the
 * questionnaire bindings compare against.
 */
public class BR {
    public static final int _all = 0;
    public static final int hasCurrentAnswer = 2;
    public static final int empty = 8;
    public static final int hasPreviousQuestion = 10;
    public static final int item = 14;
    public static final int hasPossibleHint = 23;
    public static final int hasTip = 24;
    public static final int currentIndex = 28;
    public static final int viewModel = 30;
}
