/*
 * Login and recommendation states for the tea recommendation view.
 */
package com.cytevan.health.tealibrary;

public enum RecommendTeaStatusEnum {
    UN_LOGIN,
    RECOMMEND_BY_SYSTEM,
    RECOMMEND_BY_PERSONAL
}
