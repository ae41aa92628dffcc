package com.cytevan.health.tealibrary.detail.story;

import com.cytevan.health.base.contract.Navigator;

/**
 * 茶故事页面
 */
public interface StoryNavigator extends Navigator {
}
