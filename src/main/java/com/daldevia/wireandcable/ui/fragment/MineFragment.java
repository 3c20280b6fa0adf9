/*
 * Shows the "mine" tab in the bridge WebView and handles the page's logout call. The page can
 * invoke a JavaScript handler named "logout", which reloads the page and posts a logged-out
 * UserInfoEvent. The fragment also listens for UserInfoEvent and reloads only when the event says
 * the user is logged in. Bridge URIs are routed the same way as in the other tabs: "login" URIs
 * open LoginActivity and the rest open NewPageActivity.
 */
package com.daldevia.wireandcable.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBridgeFragment;
import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.ui.activity.NewPageActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.daldevia.wireandcable.utils.UIHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseBridgeFragment {

    @Override
    public void initData() {

    }

    @Override
    public void initView(View inflate) {
        super.initView(inflate);
        EventBus.getDefault().register(this);
        bridgeWebView.loadUrl(AppConfig.STR_TAB_MINE_URL);
        // Calls from the page to "logout" come back through getJsResponse, where they are matched
        // by name.
        registerHandlerForJs(bridgeWebView,"logout");
    }

    @Override
    public void getHandlerUriTitle(String handlerUri) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.tvTopTitle.setText(handlerUri);
    }

    @Override
    public void getHandlerUri(String handlerUri) {

        if (!"wvjbscheme://__BRIDGE_LOADED__".equals(handlerUri)) {
            // "login" anywhere in the URI counts as a match.
            if (handlerUri.contains("login")) {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUri);
                UIHelp.startActivity(activity, LoginActivity.class,bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUri);
                UIHelp.startActivity(activity, NewPageActivity.class, bundle);
            }
        }


    }

    @Override
    public void getJsResponse(String jsName, String data) {
        switch (jsName){
            case "logout":
                bridgeWebView.reload();
                // This event carries false, so this fragment's own subscriber does not reload a
                // second time.
                EventBus.getDefault().post(new UserInfoEvent().setIsLogin(false));
                break;
        }
    }

    @Override
    public void getSendJsResponse(String jsname, String data) {

    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Subscribe
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        // Logout events carry false and are skipped here, because getJsResponse has already
        // reloaded the page.
        if (userInfoEvent.getIsLogin()){
            bridgeWebView.reload();
        }
    }

}
