/*
 * Base for screens that are plain activities: onCreate keeps the instance in activity, sets the
 * layout whose id the subclass returns, then calls initView, and onDestroy takes the activity off
 * the default EventBus if it was registered.
 */
package com.daldevia.wireandcable.base;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义Activity基类：设置布局后调用initView
 */
public abstract class BaseActivity extends Activity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before initView, so that views looked up there exist.
        setContentView(getContentViewID());
        initView();
    }

    public abstract int getContentViewID();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check lets subclasses that never registered pass through onDestroy unchanged.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
