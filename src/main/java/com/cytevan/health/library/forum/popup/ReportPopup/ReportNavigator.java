/*
 * Contract through which a reason row reports the reason the user confirmed.
 */
package com.cytevan.health.library.forum.popup.ReportPopup;

import com.cytevan.health.base.contract.Navigator;

public interface ReportNavigator extends Navigator{

    void confirmReportClick(String reason);

}
