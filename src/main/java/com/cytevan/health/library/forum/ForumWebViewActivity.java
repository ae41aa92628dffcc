/*
 * Hosts forum web pages and bridges their script calls to native screens, popups and statistics.
 * While the user scrolls, the toolbar switches between a fixed label and the page title, using the
 * loaded URL, the page title and the last scroll offset kept in fields. forumHandle reads the
 * page's post parameters into the inherited collectTarget, then shows a popup for share, collect,
 * report and delete. Each outcome is sent back to the page through the inherited responseCallback.
 * On exit, the collect state is posted on EventBus so the list screen can update.
 */
package com.cytevan.health.library.forum;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.event.ItemGroup;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.library.forum.data.source.ForumDataSource;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.forum.popup.ReportPopup.ReportPopupWindow;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailPopup;
import com.cytevan.health.library.forum.popup.postdetail.PostDetailPopupCallback;
import com.cytevan.health.userlibrary.share.ShareEnum;
import com.cytevan.health.webviewlibrary.jsbridge.ResponseCallback;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛webview容器.
 *
 */

public class ForumWebViewActivity extends WebViewActivity {

    /**
     * Starts empty, so scrolling leaves the title alone until fetchShareParams stores the loaded
     * URL.
     */
    private String pageUrl = "";
    private String pageTitle;
    /**
     * Kept so that title changes from the page or a new URL use the current scroll position.
     */
    private int scrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View.setOnScrollChangeListener exists only from API 23. On older devices scrollY stays 0
        // and the title stays in its unscrolled form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The lambda parameter has the same name as the field, so this. is needed to store
                // the offset.
                this.scrollY = scrollY;
                if (!StringUtils.isEmpty(pageUrl))
                    updateTitle(scrollY);
            });
        }
    }

    @Override
    public void updateTitle(String title) {
        pageTitle = title;
        updateTitle(scrollY);
    }

    /**
     * Shows the page title once the page has scrolled past the toolbar's height. Otherwise
     * question and answer detail URLs get a fixed label, and any other page gets the page title.
     * Example: with a 150px toolbar and a title set, scrollY 200 shows the title, while scrollY
     * 100 on a question detail URL shows "问题详情".
     */
    private void updateTitle(int scrollY) {
        // getHeight returns 0 before layout, so any positive scroll then counts as past the
        // toolbar.
        int toolBarHeight = mToolbar.getHeight();
        if (!StringUtils.isEmpty(pageTitle) && scrollY > toolBarHeight) {
            mToolBarTitle.setText(pageTitle);
        } else if (!StringUtils.isEmpty(pageUrl)) {
            if (UrlRouter.isQsDetailUrl(pageUrl)) {
                mToolBarTitle.setText("问题详情");
            } else if (UrlRouter.isAnswerDetailUrl(pageUrl)) {
                mToolBarTitle.setText("回答详情");
            } else {
                mToolBarTitle.setText(pageTitle);
            }
        } else {
            mToolBarTitle.setText(pageTitle);
        }
    }

    @Override
    public void openReplyPage(JSONObject data) {
        super.openReplyPage(data);
        try {
            // Expects {"params":{"questionId":n,"title":s}}. A missing key or a wrong type throws
            // JSONException, which is caught, and no reply screen opens.
            JSONObject params = data.getJSONObject("params");
            if (params != null) {
                int questionId = params.getInt("questionId");
                String title = params.getString("title");
                ForumManager.getInstance().openReply(this, questionId, title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleShare(JSONObject data, ResponseCallback responseCallback) {
        super.handleShare(data, responseCallback);
        // 看点/问题分享事件统计
        if (null != collectTarget) {
            Statistics.StatEntry statEntry = new Statistics.StatEntry();
            statEntry.setKey(String.valueOf(collectTarget.getTargetId()));
            statEntry.setValue(collectTarget.getTargetType());
            Statistics.trackViewEvent(this, null, "forum_question_share_btn_click", new Gson().toJson(statEntry));
            EventTracker.getInstance().trackEvent(this, "forum_question_share_btn_click", "看点内容/问题分享, id=" + collectTarget.getTargetId() + ", type=" + collectTarget.getTargetType());
        }
    }

    @Override
    public void forumHandle(JSONObject data) {
        super.forumHandle(data);
        // optString returns an empty string when "params" is missing, and then no popup is shown.
        String params = data.optString("params");
        if (!StringUtils.isEmpty(params)) {
            Gson gson = new Gson();
            // Fields that are missing from the JSON keep their defaults: -1 for the ids and 0,
            // meaning false, for the flags.
            PostParams postParams = gson.fromJson(params, PostParams.class);
            if (collectTarget == null) {
                collectTarget = new CollectTarget();
            }
            // The answer id is used when present, otherwise the question id. Example: answerId 42
            // with questionId 7 gives target 42 of type FORUM_ANSWER.
            collectTarget.setTargetId(postParams.hasAnswer() ? postParams.getAnswerId() : postParams.getQuestionId());
            collectTarget.setTargetType(postParams.hasAnswer() ? ContentTypeEnum.FORUM_ANSWER.getTypeName() : ContentTypeEnum.FORUM_QUESTION.getTypeName());
            collectTarget.setHandled(postParams.isCollect());

            Bundle bundle = new Bundle();
            // Holds the same target id as collectTarget, so the popup acts on the answer whenever
            // one is present.
            bundle.putInt("extra_question", postParams.hasAnswer() ? postParams.getAnswerId() : postParams.getQuestionId());
            bundle.putBoolean("extra_is_collect", postParams.isCollect());
            bundle.putBoolean("extra_is_self", postParams.isSelf());
            bundle.putBoolean("extra_is_answer", postParams.hasAnswer());
            PostDetailPopup postDetailPopup = new PostDetailPopup(this, bundle);
            // The popup is shown before the chained setters run, so the share fields are set on a
            // popup that is already visible.
            postDetailPopup.showAtLocation(webContainer, Gravity.BOTTOM, 0, 0);

            // Summary and title both come from the share block's title.
            postDetailPopup.setShareType(3)
                    .setShareSummary(postParams.getShare().getTitle())
                    .setShareUrl(postParams.getShare().getUrl())
                    .setShareContent(postParams.getShare().getContent())
                    .setShareTitle(postParams.getShare().getTitle())
                    .setShareImageUrl(postParams.getShare().getImgUrl());
            postDetailPopup.setCallback(new PostDetailPopupCallback() {
                @Override
                public void onShareSucceeded(String platform) {
                    reportHomeShare();
                    // Turns the share platform tag into the name the page expects. A tag that
                    // matches none of these sends nothing to the page, but the statistic below is
                    // still recorded.
                    if (responseCallback != null) {
                        if (ShareEnum.WECHAT.getTagName().equals(platform)) {
                            // 微信好友
                            responseCallback.onCallBack("weChatSession");
                        } else if (ShareEnum.WECHAT_CIRCLE.getTagName().equals(platform)) {
                            // 微信朋友圈
                            responseCallback.onCallBack("weChatTimeline");
                        } else if (ShareEnum.QQ.getTagName().equals(platform)) {
                            // QQ好友
                            responseCallback.onCallBack("QQ");
                        } else if (ShareEnum.QQ_ZONE.getTagName().equals(platform)) {
                            // QQ空间
                            responseCallback.onCallBack("QQZone");
                        } else if (ShareEnum.SINA.getTagName().equals(platform)) {
                            // 新浪微博
                            responseCallback.onCallBack("Weibo");
                        }
                    }
                    // reportShare runs on success, cancel and failure alike, so each attempt is
                    // counted as a share click.
                    reportShare(postParams);
                }

                @Override
                public void onShareCancelled() {
                    reportShare(postParams);
                }

                @Override
                public void onShareFailed() {
                    reportShare(postParams);
                }

                @Override
                public void setCollected(boolean isCollect) {
                    // Updating collectTarget here lets postCollectState report the latest state
                    // when the page closes. A statistic is recorded only when collecting, not when
                    // uncollecting.
                    if (collectTarget != null) {
                        collectTarget.setHandled(isCollect);
                        if (isCollect) {
                            // 看点/问题收藏事件统计
                            Statistics.StatEntry statEntry = new Statistics.StatEntry();
                            statEntry.setKey(String.valueOf(collectTarget.getTargetId()));
                            statEntry.setValue(collectTarget.getTargetType());
                            Statistics.trackViewEvent(ForumWebViewActivity.this, null, postParams.hasAnswer() ? "forum_answer_collect_btn_click" : "forum_question_collect_btn_click", new Gson().toJson(statEntry));
                            EventTracker.getInstance().trackEvent(ForumWebViewActivity.this, postParams.hasAnswer() ? "forum_answer_collect_btn_click" : "forum_question_collect_btn_click", "看点内容/问题收藏, id=" + collectTarget.getTargetId() + ", type=" + collectTarget.getTargetType());
                        }
                    }
                    if (responseCallback != null) {
                        // The page is told the new state even when collectTarget is null.
                        responseCallback.onCallBack(isCollect ? "collect" : "unCollect");
                    }
                }

                @Override
                public void onReport() {
                    // The detail popup closes first, and the report popup then opens in the same
                    // bottom position.
                    postDetailPopup.dismiss();
                    int targetId;
                    if (postParams.hasAnswer()) {
                        targetId = postParams.answerId;
                    } else {
                        targetId = postParams.questionId;
                    }
                    // Whatever result string the report popup returns is passed unchanged to the
                    // page.
                    new ReportPopupWindow(ForumWebViewActivity.this, postParams.hasAnswer(), targetId, report -> {
                        if (responseCallback != null) {
                            responseCallback.onCallBack(report);
                        }
                    }).showAtLocation(webContainer, Gravity.BOTTOM, 0, 0);
                }

                @Override
                public void onDelete() {
                    // The prompt text depends on whether the target is an answer or a question.
                    int messageResId = postParams.hasAnswer() ? R.string.text_delete_reply_message : R.string.text_delete_post_message;
                    com.cytevan.health.base.dialog.BaseConfirmDialog dialog = new com.cytevan.health.base.dialog.BaseConfirmDialog(ForumWebViewActivity.this, messageResId, R.string.text_delete_dialog_cancel, R.string.text_delete_dialog_confirm);
                    // The page is told "delete" only after the server request succeeds.
                    dialog.setRightButtonClickListener((v) -> {
                        if (postParams.hasAnswer()) {
                            deleteAnswer(postParams.answerId);
                        } else {
                            deleteQuestion(postParams.questionId);
                        }
                        // The dialog closes right after the delete request is sent, without
                        // waiting for the server's answer.
                        dialog.dismiss();
                    });
                    dialog.setLeftButtonClickListener((v) -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Records a share click for the current collectTarget. The event name depends on whether the
     * post is an answer or a question, unlike handleShare, which always logs the question event.
     */
    private void reportShare(PostParams postParams) {
        if (null != collectTarget) {
            LogUtil.log("ForumWebViewActivity", "onSuccess: 分享埋点");
            // 看点/问题分享事件统计
            Statistics.StatEntry statEntry = new Statistics.StatEntry();
            statEntry.setKey(String.valueOf(collectTarget.getTargetId()));
            statEntry.setValue(collectTarget.getTargetType());
            Statistics.trackViewEvent(ForumWebViewActivity.this, null, postParams.hasAnswer() ? "forum_answer_share_btn_click" : "forum_question_share_btn_click", new Gson().toJson(statEntry));
            EventTracker.getInstance().trackEvent(ForumWebViewActivity.this, postParams.hasAnswer() ? "forum_answer_share_btn_click" : "forum_question_share_btn_click", "看点内容/问题分享, id=" + collectTarget.getTargetId() + ", type=" + collectTarget.getTargetType());
        }
    }

    /**
     * Deletes the question through ForumRepository; deleteAnswer follows the same pattern for
     * answers.
     */
    private void deleteQuestion(int questionId) {
        ForumRepository.getInstance().deleteQuestion(this, questionId, new ForumDataSource.DeleteQuestionCallback() {
            @Override
            public void onSucceed() {
                if (responseCallback != null) {
                    responseCallback.onCallBack("delete");
                }
            }

            @Override
            public void onFailed(int errno, String message) {

            }
        });
    }

    private void deleteAnswer(int answerId) {
        ForumRepository.getInstance().deleteAnswer(this, answerId, new ForumDataSource.DeleteAnswerCallback() {
            @Override
            public void onSucceed() {
                if (responseCallback != null) {
                    responseCallback.onCallBack("delete");
                }
            }

            @Override
            public void onFailed(int errno, String message) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 8001, so a cancelled or otherwise
        // ended reply screen is ignored.
        if (8001 == requestCode && 8001 == resultCode) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // The reply screen's replyInfo string is passed to the page as is; it is null if
                // that extra is missing.
                String replyInfo = bundle.getString("replyInfo");
                if (responseCallback != null) {
                    responseCallback.onCallBack(replyInfo);
                }
            }
        }
    }

    /**
     * Asks the page's preBack() whether it may close. A JSON true closes the activity, and any
     * other non-empty answer keeps it open so the page handles back itself. An empty or null answer
     * falls back to web history and closes only when there is none.
     */
    @Override
    public void handleBackPressed() {
        // Android returns the script's result as a JSON-encoded string, and "null" when the
        // function returns nothing. A quoted JSON string such as "\"true\"" therefore does not
        // count as true.
        getWebView().evaluateJavascript("javascript:preBack()", value -> {
            if (!StringUtils.isEmpty(value) && !"null".equals(value)) {
                if (value.equalsIgnoreCase("true")) {
                    // The collect state is posted before finish() on both closing paths, so the
                    // list gets it before this screen goes away.
                    postCollectState();
                    finish();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    postCollectState();
                    finish();
                }
            }
        });
    }

    /**
     * Posts an ItemGroup holding one item (id, type, collected flag) on the default EventBus.
     * Nothing is posted if the page never sent post parameters.
     */
    private void postCollectState() {
        // 将收藏状态返回给看点流列表
        if (null != collectTarget) {
            ItemGroup.Item targetItem = new ItemGroup.Item(collectTarget.getTargetId(), collectTarget.getTargetType(), collectTarget.isHandled());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ItemGroup(targetItem));
        }
    }

    @Override
    public void fetchShareParams(String url) {
        super.fetchShareParams(url);
        LogUtil.log("ForumWebViewActivity", "onPageLoaded: url=" + url);
        // The URL is stored before the title is refreshed, so detail-page labels appear without
        // any scrolling.
        pageUrl = url;
        updateTitle(scrollY);
        super.fetchShareParams(url);
    }

    /**
     * Gson target for the JSON in forumHandle's params. Ids default to -1 to mean absent, and the
     * int flags count as true only when they equal 1.
     */
    private static class PostParams {

        @SerializedName("questionId")
        private int questionId = -1;
        @SerializedName("answerId")
        private int answerId = -1;
        @SerializedName("isSelf")
        private int isSelf;
        @SerializedName("isCollect")
        private int isCollect;
        @SerializedName("share")
        private ShareContent share;

        public int getQuestionId() {
            return questionId;
        }

        public int getAnswerId() {
            return answerId;
        }

        public boolean hasAnswer() {
            // Only -1 means no answer, so an answerId of 0 counts as present.
            return -1 != answerId;
        }

        public boolean isSelf() {
            // Any value other than 1, such as 2, reads as false.
            return 1 == isSelf;
        }

        public boolean isCollect() {
            return 1 == isCollect;
        }

        public ShareContent getShare() {
            return share;
        }
    }
}
