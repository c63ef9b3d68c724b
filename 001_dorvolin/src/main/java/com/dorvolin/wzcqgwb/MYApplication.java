/*
 * An Application whose startup is exactly BaseApplication's; its onCreate adds nothing.
 */
package com.dorvolin.wzcqgwb;

import my.shenghe.common.BaseApplication;

public class MYApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
