/*
 * Writes verbose logs under a fixed tag only when init has stored a context and that app is
 * debuggable; before init, each call logs a reminder instead of the message.
 */
package com.daldevia.wireandcable.utils;

import android.content.Context;
import android.util.Log;

/**
 * <pre>
 *
 *     desc   : 日志汇总类 仅版本debug时打印日志
 * </pre>
 */

public class LogUtils {

    private static Context mContext;
    public static void init(Context context){
        mContext = context;
    }

    public static void GWJ(String msg) {
        if(mContext == null){
            Log.v("GJ===>", "请调用LogUtils的初始化方法");
        }else{
            if (UIHelp.isApkDebugable(mContext))
                Log.v("GJ===>", msg);
        }
    }

}
