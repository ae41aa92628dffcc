/*
 * Dialog subclass whose only constructor passes null to BaseDialog.
 */
package com.cytevan.health.library.daily;

import com.cytevan.health.base.dialog.BaseDialog;

/**
 * 附加健康日刊里的Dialog
 */
public class HealthyDailyDialog extends BaseDialog {

    protected HealthyDailyDialog() {
        super(null);
    }
}
