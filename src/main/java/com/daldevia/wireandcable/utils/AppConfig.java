/*
 * Holds app constants: photo request codes, the bridge intent key, and page URLs for the tabs,
 * login and search. Every URL is prefixed by getBaseNetUrl, which uses a stored address when the
 * stored setting equals "test" and the built-in address otherwise.
 */
package com.daldevia.wireandcable.utils;

import com.sylatia.HaoConnect.HaoConnect;

public class AppConfig {
    public final static int REQUEST_SELECT_PHOTO = 0x1;//选择图片
    public final static int REQUEST_TAKING_PHOTO = 0x2;//相机拍照
    public final static String STR_INTENT_HANDLER_URI = "handlerUri";//执行jsbridge的url传递key
    private static String CURR_BASE_NET_URL = "http://www.shop.example";

    /**
     * These are computed once at class load in textual order, so CURR_BASE_NET_URL must be
     * declared above them. Changing the stored setting later leaves these URLs unchanged.
     */
    public final static String STR_TAB_HOME_URL = getBaseNetUrl()+"/jeeshop/app/index.html";
    public final static String STR_TAB_CART_URL = getBaseNetUrl()+"/jeeshop/app/cart/cart.html";
    public final static String STR_TAB_PRODUCT_URL = getBaseNetUrl()+"/jeeshop/app/catalogapp/catalogList.html";
    public final static String STR_TAB_MINE_URL = getBaseNetUrl()+"/jeeshop/app/account/account.html";
    public static final String STR_NET_LOGIN_URL = getBaseNetUrl() + "/jeeshop/app/login.html";
    public static final String BASE_NET_SEARCH_URL = getBaseNetUrl() + "/jeeshop/app/product/search.html";


    // 测试配置下使用保存的地址，否则使用正式地址
    public static String getBaseNetUrl() {
        String setting_url = HaoConnect.getString("setting_url");
        String url = "";

        if ("test".equals(setting_url)) {
            url = HaoConnect.getString("net_url");
        } else {
            url = CURR_BASE_NET_URL;
        }
        return url;
    }

    public static boolean IS_SHOW_NEW_VERSION_APP = true;
}
