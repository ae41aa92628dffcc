package com.cytevan.health.tealibrary.event;

/**
 * Posted when the article list closes, so that pages showing articles load them again.
 */
public class ArticleChangeEvent {
}
