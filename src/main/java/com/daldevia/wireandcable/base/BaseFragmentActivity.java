/*
 * Base for activities that host support fragments; onCreate and onDestroy work as in BaseActivity.
 * The difference is that initView has an empty default here, so only getContentViewID must be
 * supplied.
 */
package com.daldevia.wireandcable.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 带Fragment的Activity基类：设置布局后调用initView
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getContentViewID());
        initView();
    }

    public abstract int getContentViewID();

    /**
     * Left empty so subclasses override it only when they have views to set up after the layout.
     */
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
