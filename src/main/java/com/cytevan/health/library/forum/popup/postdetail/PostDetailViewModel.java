/*
 * Builds the list of share and action entries for the post detail popup and turns taps on them
 * into navigator calls or collect requests. The list lives in a static ObservableArrayList, so
 * every instance reads and writes the same list and the latest start() overwrites it. Collect and
 * uncollect go to UserRepository. On success they flip isCollected, replace the collect entry in
 * place and notify the navigator. The navigator is held weakly, and every tap is ignored once it
 * is gone.
 */
package com.cytevan.health.library.forum.popup.postdetail;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.widget.Toast;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PostDetailViewModel extends BaseViewModel<Object, PostDetailNavigator> {

    /**
     * Static, so the list outlives any popup and is shared across instances. buildShareItems
     * clears it before refilling it.
     */
    public static ObservableArrayList<PostDetailShareEnum> shareItems = new ObservableArrayList<>();

    private WeakReference<PostDetailNavigator> navigatorRef;
    private ForumRepository forumRepository;

    private boolean isCollected;
    private boolean isSelf;
    private int questionId;
    private boolean isAnswer;

    /**
     * Same as attachNavigator; either one replaces any earlier navigator.
     */
    @Override
    public void setNavigator(PostDetailNavigator navigator) {
        attachNavigator(navigator);
    }

    public PostDetailViewModel(Context context, ForumRepository forumRepository, boolean isAnswer, boolean isCollected, boolean isSelf, int questionId) {
        super(context);
        this.forumRepository = forumRepository;
        this.isCollected = isCollected;
        this.isSelf = isSelf;
        this.questionId = questionId;
        this.isAnswer = isAnswer;
    }

    @Override
    public void start(Object parameter) {
        // Must be called for the list to match this instance's flags.
        buildShareItems();
    }

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

    public void attachNavigator(PostDetailNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    /**
     * Example: a question the user neither owns nor has collected gives WECHAT, WECHAT_CIRCLE, QQ,
     * COLLECT, REPORT. An answer the user owns gives WECHAT, WECHAT_CIRCLE, QQ, DELETE.
     */
    private void buildShareItems() {
        List<PostDetailShareEnum> itemList = new ArrayList<>();
        itemList.add(PostDetailShareEnum.WECHAT);
        itemList.add(PostDetailShareEnum.WECHAT_CIRCLE);
        itemList.add(PostDetailShareEnum.QQ);
        // Collect entries are added only for questions, after the three share entries.
        if (!isAnswer) {
            if (isCollected) {
                itemList.add(PostDetailShareEnum.ALREADY_COLLECT);
            } else {
                itemList.add(PostDetailShareEnum.COLLECT);
            }
        }

        if (isSelf) {
            itemList.add(PostDetailShareEnum.DELETE);
        } else {
            itemList.add(PostDetailShareEnum.REPORT);
        }

        // Clearing and refilling the observable list fires list change events, which the binding
        // uses to update the adapter.
        shareItems.clear();
        shareItems.addAll(itemList);
    }

    public void onShareItemClick(int shareType) {
        // If the navigator is missing or has been garbage-collected, every tap does nothing,
        // collect and uncollect included.
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }

        if (shareType == PostDetailShareEnum.WECHAT.getCode()) {
            navigatorRef.get().onShare("wechat");
        } else if (shareType == PostDetailShareEnum.WECHAT_CIRCLE.getCode()) {
            navigatorRef.get().onShare("wechat_circle");
        } else if (shareType == PostDetailShareEnum.QQ.getCode()) {
            // For QQ and QQ_ZONE, sharing goes ahead only when DeviceUtils.isQqInstalled is true.
            // Otherwise a toast is shown, the navigator is not called and the popup stays open.
            if(DeviceUtils.isQqInstalled(context)){
                navigatorRef.get().onShare("qq");
            }else{
                Toast.makeText(context , R.string.text_uninstall_qq , Toast.LENGTH_SHORT).show();
            }
        } else if (shareType == PostDetailShareEnum.QQ_ZONE.getCode()) {
            if(DeviceUtils.isQqInstalled(context)){
                navigatorRef.get().onShare("qzone");
            }else{
                Toast.makeText(context , R.string.text_uninstall_qq , Toast.LENGTH_SHORT).show();
            }
        } else if (shareType == PostDetailShareEnum.SINA.getCode()) {
            if(DeviceUtils.isWeiboInstalled(context)) {
                navigatorRef.get().onShare("weibo");
            }else{
                Toast.makeText(context , R.string.text_uninstall_weibo , Toast.LENGTH_SHORT).show();
            }
        } else if (shareType == PostDetailShareEnum.COLLECT.getCode()) {
            collect();
        } else if (shareType == PostDetailShareEnum.ALREADY_COLLECT.getCode()) {
            uncollect();
        } else if (shareType == PostDetailShareEnum.DELETE.getCode()) {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onDelete();
            }
        } else if (shareType == PostDetailShareEnum.REPORT.getCode()) {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onReport();
            }
        }
    }

    public void collect() {
        String forumType = isAnswer ? ContentTypeEnum.FORUM_ANSWER.getTypeName() : ContentTypeEnum.FORUM_QUESTION.getTypeName();
        // Goes through UserRepository.collectTarget with the content type and id; isCollected changes
        // only on success.
        UserRepository.getInstance().collectTarget(context, forumType, questionId, new ApiCallbacks.OnSimpleResultCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
                isCollected = true;
                // The list is updated before the navigator is told, so the grid already shows the
                // collected icon when the host hears of it.
                refreshCollectItem();
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onCollected();
                }
            }

            @Override
            public void onError(int code, String description) {
                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void uncollect() {
        String forumType = isAnswer ? ContentTypeEnum.FORUM_ANSWER.getTypeName() : ContentTypeEnum.FORUM_QUESTION.getTypeName();
        // Same flow as collect, through cancelCollectTarget.
        UserRepository.getInstance().cancelCollectTarget(context, forumType, questionId, new ApiCallbacks.OnDoneCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                // Mirrors collect: the state flips only on success, and the entry returns to
                // COLLECT before the navigator hears of it.
                isCollected = false;
                refreshCollectItem();
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onUncollected();
                }
            }

            @Override
            public void onError(int code, String description) {
                Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // The collect entry is the fourth item of the list.
    private void refreshCollectItem() {
        // Example: [WECHAT, WECHAT_CIRCLE, QQ, COLLECT, REPORT] becomes [WECHAT, WECHAT_CIRCLE,
        // QQ, ALREADY_COLLECT, REPORT] after a successful collect. Removing and adding at the same
        // index keeps the other entries in place. With fewer than four items, remove(3) throws
        // IndexOutOfBoundsException.
        shareItems.remove(3);
        if (isCollected) {
            shareItems.add(3, PostDetailShareEnum.ALREADY_COLLECT);
        } else {
            shareItems.add(3, PostDetailShareEnum.COLLECT);
        }
    }

}
