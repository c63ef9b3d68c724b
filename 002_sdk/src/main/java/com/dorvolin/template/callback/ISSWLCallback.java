package com.dorvolin.template.callback;

import com.dorvolin.template.bean.LoginResult;

/**
 * The game's callbacks from the SDK; they come on the main thread.
 */
public interface ISSWLCallback {
    void onInitSuccess();

    void onInitFail(String msg);

    void onLoginSuccess(LoginResult result);

    void onLoginFail(String msg);

    void onLogout(boolean success);

    /** The channel shows its own exit screen. */
    void onChannelExit();

    /** The channel has no exit screen: the game shows its own. */
    void onGameExit();

    void onPaySuccess();

    void onPayFail(String msg);
}
