/*
 * Stand-in for the QQ sign-in SDK's listener (served by no registry): the answer to a login.
 */
package com.tencent.tauth;

public interface IUiListener {
    /**
     * @param response a JSONObject with the "openid"
     */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
