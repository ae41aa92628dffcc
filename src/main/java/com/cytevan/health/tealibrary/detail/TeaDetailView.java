/*
 * Screen operations that a tea detail page implements: closing the page and showing or hiding the
 * share popup.
 */
package com.cytevan.health.tealibrary.detail;

import com.cytevan.health.base.contract.Navigator;

/**
 * 茶品详情页面
 */
public interface TeaDetailView extends Navigator {

    void close();

    void showSharePopup();

    void dismissSharePopup();
}
