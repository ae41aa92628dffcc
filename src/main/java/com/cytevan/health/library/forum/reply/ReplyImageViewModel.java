/*
 * Item view model shared by every image cell; it forwards image taps and delete taps to the
 * navigator. The navigator is held through a WeakReference and dropped in onDestroy. Taps are
 * ignored once it is gone or if it was never set.
 */
package com.cytevan.health.library.forum.reply;

import android.content.Context;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

import java.lang.ref.WeakReference;

public class ReplyImageViewModel extends BaseViewModel<Object, ReplyNavigator> {

    private WeakReference<ReplyNavigator> mNavigator;

    public ReplyImageViewModel(Context context) {
        super(context);

    }

    @Override
    public void start(Object o) {
        // nothing
    }

    @Override
    public void setNavigator(ReplyNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

    public void imageClick(ImageItem item) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().imageClick(item);
        }
    }

    public void deleteImageClick(ImageItem item) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().deleteImageClick(item);
        }
    }

}
