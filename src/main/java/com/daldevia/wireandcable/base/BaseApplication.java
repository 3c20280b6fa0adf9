/*
 * Sets up app-wide services once at process start: logging first through LogUtils, then
 * HaoConnect, both given the application context.
 */
package com.daldevia.wireandcable.base;

import android.app.Application;

import com.sylatia.HaoConnect.HaoConnect;
import com.daldevia.wireandcable.utils.LogUtils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initLog();

        HaoConnect.init(getApplicationContext());
    }

    private void initLog() {
        LogUtils.init(getApplicationContext());
    }
}
