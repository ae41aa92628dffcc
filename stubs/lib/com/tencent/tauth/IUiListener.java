// Stand-in for the QQ open SDK (com.tencent.tauth), not served by Maven Central: the result
// listener of login, share and user-info calls.
package com.tencent.tauth;

/**
 * Receives the result of a QQ call: the response JSON, an error, or a cancel.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
