/*
 * Callbacks the reply view models use to reach the screen: image taps, the save lifecycle (start,
 * success, failure), closing, and the quit confirmation.
 */
package com.cytevan.health.library.forum.reply;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

public interface ReplyNavigator extends Navigator {

    void deleteImageClick(ImageItem mImageItem);

    void imageClick(ImageItem mImageItem);

    void onStartSave();

    void onReplySuccess(ReplyModel replyModel);

    void onClose();

    void onReplyFailed();

    void onShowConfirmDialog();
}
