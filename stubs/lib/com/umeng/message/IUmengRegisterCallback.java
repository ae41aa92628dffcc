// Stand-in for Umeng push (com.umeng.message): the served push 6.0.1 AAR needs about 20 unserved
// com.alibaba/com.taobao/com.ut packages and a push channel. The result of PushAgent.register.
package com.umeng.message;

/**
 * Receives the device token of a registration, or why it failed.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
