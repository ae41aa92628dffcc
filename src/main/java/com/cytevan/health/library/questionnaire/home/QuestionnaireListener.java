package com.cytevan.health.library.questionnaire.home;

/**
 * 体质了解列表项的监听
 */
public interface QuestionnaireListener {
}
