package com.cytevan.health.library.forum.newpost;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

/**
 * 新发布界面回调接口
 */
public interface NewPostNavigator extends Navigator {
    /**
     * 弹出是否删除文件的对话框
     * @param item
     */
    void showDeleteImageDialog(ImageItem item);

    /**
     * 启用发布按钮
     */
    void enablePublish();

    /**
     * 禁用发布按钮
     */
    void disablePublish();

    /**
     * 图片预览
     * @param item
     */
    void previewImage(ImageItem item);

    /**
     * 关闭页面
     */
    void closePage();

    /**
     * 弹出提问取消的dialog
     */
    void showCancelDialog();

    /**
     * 打开问题详情界面
     * @param model
     */
    void openQuestionDetail(QuestionModel2 model);
}
