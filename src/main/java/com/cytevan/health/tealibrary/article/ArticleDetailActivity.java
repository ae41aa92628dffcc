/*
 * Shows an article's web page through DetailWebViewActivity and records the visit, the comments
 * and the collected state. When the user is logged in, onCreate looks up a read record for the
 * article and inserts a new or updated one if needed. Page callbacks raise commentCount, and the
 * toolbar toggle collects or uncollects through UserRepository. On leaving, finishPage returns the
 * article id, the collected flag and the comment count with result code 2000, and posts an
 * ItemGroup event on EventBus.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.event.ItemGroup;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.DetailWebViewActivity;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ArticleDetailActivity extends DetailWebViewActivity {

    /**
     * Number of comment callbacks from the page during this visit. It is sent back as
     * extra_comment_status so the list can add it to the row's count.
     */
    private int commentCount = 0;
    private TeaRepository dataSource;
    private SharePlatform loginManager;
    /**
     * Stays -1 when the intent has no extra_article_id. onCreate then skips all read-record work.
     */
    private int articleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = TeaRepository.getInstance();
        commentCount = 0;
        if (getIntent() != null && getIntent().getExtras() != null) {
            articleId = getIntent().getExtras().getInt("extra_article_id", -1);
        }
        if (-1 == articleId) {
            return;
        }
        if (LoginGuard.isLoggedIn(this)) {
            UserModel user = TeaManager.getInstance().getCurrentUser(this);
            if (user != null) {
                // In LocalTeaRecord, score holds the article id, status holds the user id, and
                // label holds the date as yyyy-MM-dd.
                dataSource.queryReadHistory(this, articleId, new TeaCallbacks.LessonCallback() {
                    @Override
                    public void onSuccess(LocalTeaRecord record) {
                        if (record == null) {
                            // The rest of the work is posted to the main thread, so the user
                            // refresh and the insert start there whatever thread the callback runs
                            // on.
                            runOnUiThread(() -> {
                                // Fetches the user again before the record is written. The fetched
                                // user is discarded.
                                refreshUser();
                                LocalTeaRecord newRecord = new LocalTeaRecord();
                                newRecord.setScore(articleId);
                                newRecord.setStatus(user.getId());
                                newRecord.setLabel(DateUtils.getCurrentDate("yyyy-MM-dd"));
                                saveArticle(newRecord);
                            });

                        } else if (DateUtils.isBeforeToday(record.getLabel())
                                || record.getStatus().intValue() != user.getId()) {
                            // An existing record is rewritten with today's date and the current
                            // user when its label is before today or it belongs to another user. A
                            // record from today for the same user is left alone, so each user gets
                            // at most one write per article per day.
                            runOnUiThread(() -> {
                                refreshUser();
                                record.setLabel(DateUtils.getCurrentDate("yyyy-MM-dd"));
                                record.setStatus(user.getId());
                                saveArticle(record);
                            });
                        } //  今天的计划，不处理
                    }

                    @Override
                    public void onError(int code, String message) {
                        // ignore
                    }
                });

            }
        }
    }

    /**
     * Writes the record through TeaRepository. Both success and failure are ignored, so a failed
     * write goes unnoticed.
     */
    private void saveArticle(LocalTeaRecord record) {
        dataSource.insertReadHistory(this, record, new TeaCallbacks.PlanCallback() {
            @Override
            public void onComplete() {
                // ignore
            }

            @Override
            public void onError(int code, String message) {
                // ignore
            }
        });
    }

    private void refreshUser() {
        // Neither result is used.
        UserRepository.getInstance().fetchUser(this, false, new ApiCallbacks.UserCallback() {
            @Override
            public void onSuccess(com.cytevan.health.userlibrary.data.UserModel userModel) {
                // ignore
            }

            @Override
            public void onError(int code, String message) {
                // ignore
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share platform sees the result before the parent activity does.
        if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 评论回调方法
     */
    @Override
    public void comment(JSONObject params) {
        // Each call adds one. The params value is only logged.
        LogUtil.log("ArticleDetailActivity", "onCommentCallback: " + params.optString("params"));
        commentCount++;
    }

    /**
     * 活动回退事件，重写父类创建的方法
     */
    @Override
    public void handleBackPressed() {
        // The page's preBack result decides. "true" finishes with a result. An empty or null result
        // goes back in web history, or finishes if there is none. Any other value leaves back
        // handling to the page.
        getWebView().evaluateJavascript("javascript:preBack()", s -> {
            // evaluateJavascript hands back the result as a JSON value, so a page that returns
            // nothing or null yields the string "null". That case is treated like an empty result.
            if (!StringUtils.isEmpty(s) && !"null".equals(s)) {
                if (s.equalsIgnoreCase("true")) {
                    finishPage();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finishPage();
                }
            }
        });
    }

    /**
     * 把文章状态返回给上一个活动并退出当前活动
     */
    @Override
    public void finishPage() {
        // Without collectionStatus no result is set and no event is posted, so the list row is not
        // updated.
        if (collectionStatus != null) {
            Intent intent = new Intent();
            intent.putExtra("extra_article_id", collectionStatus.getId());
            intent.putExtra("extra_collection_status", collectionStatus.isCollected());
            intent.putExtra("extra_comment_status", commentCount);
            // Code 2000 is exactly what ArticleListFragment.onActivityResult checks for, together
            // with request code 2000.
            setResult(2000, intent);
            ItemGroup.Item item = new ItemGroup.Item(collectionStatus.getId(),
                    collectionStatus.getType().getTypeName(),
                    collectionStatus.isCollected());
            // Sends the article's id, type name and collected flag to EventBus subscribers.
            EventBus.getDefault().post(new ItemGroup(item));
        }
        finish();
    }

    /**
     * 切换收藏状态
     */
    @Override
    public void toggleCollectionStatus() {
        // The flag only flips in the success callbacks below, so a failed request leaves the state
        // and the toolbar as they were.
        if (collectionStatus.isCollected()) {
            removeCollection();
        } else {
            addCollection();
        }
    }

    /**
     * 增加收藏
     */
    private void addCollection() {
        UserRepository.getInstance().collectTarget(this, ContentTypeEnum.ARTICLE.getTypeName(),
                collectionStatus.getId(),
                new ApiCallbacks.OnSimpleResultCallback() {
                    @Override
                    public void onSuccess() {
                        collectionStatus.setCollected(true);
                        // Re-applies the toolbar for the current scroll position, now with the new
                        // collected state.
                        updateToolbarAlpha(scrollY);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // ignore
                    }
                });
    }

    /**
     * 删除收藏
     */
    private void removeCollection() {
        UserRepository.getInstance().cancelCollectTarget(this, ContentTypeEnum.ARTICLE.getTypeName(),
                collectionStatus.getId(),
            new ApiCallbacks.OnDoneCallback() {

                @Override
                public void onSuccess() {
                    // Mirrors addCollection, clearing the flag instead of setting it.
                    collectionStatus.setCollected(false);
                    updateToolbarAlpha(scrollY);
                }

                @Override
                public void onError(int code, String message) {
                    // ignore
                }
            });
    }
}
