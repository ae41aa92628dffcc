/*
 * Signals a completed authorization; WeiboShareHandler's login passes fetchUserInfo as one.
 */
package com.cytevan.health.userlibrary.sina;

public interface AuthCallback {

    void onSuccess();
}
