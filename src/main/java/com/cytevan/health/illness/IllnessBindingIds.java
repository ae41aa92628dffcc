package com.cytevan.health.illness;

/**
 * Binding-variable and property ids of the illness self-check screens; the values are those the
 * illness bindings compare against.
 */
public class IllnessBindingIds {
    public static final int articlesEmpty = 1;
    public static final int optionSelected = 2;
    public static final int answerHistory = 3;
    public static final int question = 4;
    public static final int illnessesEmpty = 8;
    public static final int recordsEmpty = 8;
    public static final int reports = 8;
    public static final int item = 14;
    public static final int itemViewModel = 30;
    public static final int viewModel = 30;
    public static final int allEmpty = 31;
}
