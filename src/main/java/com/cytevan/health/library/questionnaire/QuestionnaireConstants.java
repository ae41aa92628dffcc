package com.cytevan.health.library.questionnaire;

/**
 * Binding-variable and property ids of the questionnaire lists.
 */
public class QuestionnaireConstants {
    public static final int ITEM = 14;
    public static final int VIEW_MODEL = 30;
    public static final int ITEMS = 45;
}
