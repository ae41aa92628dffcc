/*
 * Actions the post detail view model hands to its popup: share to a platform key, report, delete
 * and collect state changes.
 */
package com.cytevan.health.library.forum.popup.postdetail;

import com.cytevan.health.base.contract.Navigator;

public interface PostDetailNavigator extends Navigator {

    void onShare(String platform);

    void onReport();

    void onDelete();

    void onCollected();

    void onUncollected();
}
