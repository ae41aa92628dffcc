/*
 * Reports how one share request ended: success, cancellation or failure.
 */
package com.cytevan.health.userlibrary.share;

public interface ShareCallback {

    void onSuccess(String shareType);

    void onCancel();

    void onFailed();
}
