package com.dorvolin.template.bean;

/**
 * A login's result for the game: code is the token the server issued.
 */
public class LoginResult {
    private final String code;
    private final String userId;
    private final String userName;

    public LoginResult(String code, String userId, String userName) {
        this.code = code;
        this.userId = userId;
        this.userName = userName;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
