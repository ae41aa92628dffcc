/*
 * Introduction presenter whose lifecycle methods are all empty, so it keeps no page and loads
 * nothing.
 */
package com.cytevan.health.tealibrary.detail.introduction;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

/**
 * Presenter of the tea introduction page.
 */
public class TeaDetailIntroListener extends BaseViewModel {

    public TeaDetailIntroListener(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    /**
     * TeaDetailIntroFragment calls this with null on every resume.
     */
    @Override
    public void start(Object intent) {
    }

    @Override
    public void onDestroy() {
    }
}
