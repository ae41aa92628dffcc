/*
 * Callbacks the share-prize view model makes on its view for dialogs, code messages, copying and
 * inviting.
 */
package com.cytevan.health.mine.shareprize;

import com.cytevan.health.base.contract.Navigator;

public interface SharePrizeNavigator extends Navigator {
    void showInviteSuccessDialog();

    void showInviteCode(String inviteCode);

    void onCopyClick();

    void onInviteClick();
}
