/*
 * Popup that explains why archive data should be filled in. It shows only the static
 * why_write_archive_dialog layout, because initView sets nothing up.
 */
package com.cytevan.health.mine.myarchive;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;

/**
 * 为什么要填写推荐线索
 */
public class WhyWriteArchiveDialog extends BasePopupWindow {

    public WhyWriteArchiveDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.why_write_archive_dialog;
    }

    @Override
    protected void initView() {

    }
}
