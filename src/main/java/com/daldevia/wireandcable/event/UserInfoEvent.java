/*
 * Carries up to three boolean flags as an event object, all false until set. Each setter returns
 * the same instance, so a flag can be set while building the event to post, as in new
 * UserInfoEvent().setIsLogin(true).
 */
package com.daldevia.wireandcable.event;

/**
 * 用户信息事件总处理
 */
public class UserInfoEvent {
    /**
     * 是否登录
     */
    boolean isLogin = false;

    /**
     * 是否添加地址
     */
    boolean isAddAddress = false;

    boolean isGoMineData = false;

    public boolean getIsGoMineData() {
        return isGoMineData;
    }

    public UserInfoEvent setIsGoMineData(boolean isGoMineData) {
        this.isGoMineData = isGoMineData;
        return this;
    }

    public boolean getIsAddAddress() {
        return isAddAddress;
    }

    public UserInfoEvent setIsAddAddress(boolean isAddAddress) {
        this.isAddAddress = isAddAddress;
        return this;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public UserInfoEvent setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
        return this;
    }
}
