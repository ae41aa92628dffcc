/*
 * Host-side hooks for the post detail popup: share outcomes, report and delete requests, and the
 * collect state after a successful change.
 */
package com.cytevan.health.library.forum.popup.postdetail;

public interface PostDetailPopupCallback {

    void onShareSucceeded(String platform);

    void onShareCancelled();

    void onShareFailed();

    void onReport();

    void onDelete();

    void setCollected(boolean isCollected);

}
