/*
 * Bootstraps the process before handing control to MYApplication. attachBaseContext sets up
 * Fettler and UpdateLoader and obtains the application to delegate to, and onCreate initializes
 * the SDK and then forwards onCreate to that application.
 */
package com.dorvolin.wzcqgwb;

import android.app.Application;
import android.content.Context;

import com.dorvolin.template.SSWLSdkApi;

import hotfix.Fettler;

import my.shenghe.common.update.UpdateLoader;
import my.shenghe.common.util.DebugLog;

public class HTApplication extends Application {

    public String realApplicationName = MYApplication.class.getName();
    Application realApplication;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Fettler.init(this);
        DebugLog.enabled = false;
        UpdateLoader.init(this,realApplicationName);
        realApplication = UpdateLoader.getRealApplication();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        SSWLSdkApi.getInstance().initApplication(this);
        UpdateLoader.onCreate();

        // This is null when UpdateLoader supplied no application, and then only this class's own
        // startup runs.
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }
}
