/*
 * Base for support-library fragments: every onCreateView inflates the subclass's layout, hands the
 * new view to initView and then runs initData, so both run again each time the view is rebuilt.
 * When the view is torn down, the fragment leaves the default EventBus if it was on it.
 */
package com.daldevia.wireandcable.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义Fragment基类：每次创建视图时调用initView和initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken on each view creation, since the fragment may be attached to a new activity.
        activity = getActivity();
        fragment = this;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    public abstract int getFragmentLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    /**
     * initView registers again when the tab is shown again, so the view's end unregisters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
