/*
 * Callback interface whose implementer is told of init, logout, login failure, user info, payment
 * and exit outcomes.
 */
package com.dorvolin.sdk.callback;

import com.dorvolin.sdk.core.entity.UserInfo;

public interface SdkCallback {
    void onInitSuccess();

    void onInitFail(String msg);

    void onLogout();

    void onLoginFail(String msg);

    void onUserInfoReceived(UserInfo userInfo);

    void onPaySuccess();

    void onPayFail(String msg);

    void onExit();
}
