/*
 * View model shared by all image cells. It holds the navigator only weakly and turns a tap on a
 * cell into previewImage or showDeleteImageDialog. Once the navigator is collected, or onDestroy
 * has cleared the reference, taps do nothing.
 */
package com.cytevan.health.library.forum.newpost;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

import java.lang.ref.WeakReference;

public class NewPostImageViewModel extends BaseViewModel {

    private WeakReference<NewPostNavigator> mNavigator;

    public NewPostImageViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The navigator must be a NewPostNavigator, or the cast fails.
        attachNavigator((NewPostNavigator) navigator);
    }

    public void attachNavigator(NewPostNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // Dropping the reference itself makes later taps do nothing, even while the navigator is
        // still alive.
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

    @Override
    public void start(Object args) {

    }

    public void onImageClick(ImageItem item) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().previewImage(item);
        }
    }

    public void onImageDelete(ImageItem item) {
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().showDeleteImageDialog(item);
        }
    }
}
