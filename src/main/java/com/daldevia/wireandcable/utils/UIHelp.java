/*
 * Static helpers for screens: starting activities with optional extras, short toasts, the version
 * name, whether the build is debuggable, and ending the app's process.
 */
package com.daldevia.wireandcable.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

/**
 * 界面跳转、提示等公共方法
 */
public class UIHelp {

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    /**
     * Extras are copied into the Intent only when the bundle is non-null; the one-argument form
     * passes null, so nothing is added.
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public static void showToast(Context context, String msg) {
        // LENGTH_SHORT is used for all toasts here.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 版本名称，取自manifest的versionName
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package data, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a version that could not be read; the method never
            // throws.
            return "";
        }
    }

    public static boolean isApkDebugable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, which the build's debuggable
        // setting decides.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 结束应用进程；下次启动时重新读取设置
     */
    public static void exitAPP() {
        // Kills the current process outright; activity lifecycle callbacks such as onDestroy do
        // not run.
        Process.killProcess(Process.myPid());
    }
}
