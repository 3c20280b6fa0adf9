/*
 * Exercises MainActivity's bottom tabs. Each tab loads its own URL and takes its top title from
 * the page, except Home, which keeps the app name. Links in a tab start NewPageActivity or
 * LoginActivity, and an "index" extra in a new intent selects a tab. Two Back presses end the app,
 * and the mine page's logout reloads and posts a logged-out event.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.ui.activity.NewPageActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's tabs, their links, the intent, Back, and logout.
 */
public class MainTest extends AppTestBase {

    /**
     * JUnit makes a new test object for each test method, so these initialisers give every test a
     * newly set-up MainActivity and its tab group.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    private final RadioGroup tabs = main.findViewById(R.id.rg_radio);

    /**
     * Checks a tab and runs the main looper so the tab's page is shown, then returns the web view
     * found after that.
     */
    private BridgeWebView show(int tab) {
        tabs.check(tab);
        Page.idle();
        return main.findViewById(R.id.bridgeWebView);
    }

    private String title() {
        return main.tvTopTitle.getText().toString();
    }

    @Test
    public void eachTabLoadsItsPageAndTitle() {
        BridgeWebView product = show(R.id.tab_radio_product);
        assertEquals(AppConfig.STR_TAB_PRODUCT_URL, Page.loadedUrl(product));
        Page.title(product, "商品分类");
        assertEquals("商品分类", title());

        BridgeWebView cart = show(R.id.tab_radio_cart);
        assertEquals(AppConfig.STR_TAB_CART_URL, Page.loadedUrl(cart));
        // Once the cart view is pointed at another page, a pause and resume load the cart URL into
        // it again.
        cart.loadUrl("about:blank");
        controller.pause().resume();
        assertEquals(AppConfig.STR_TAB_CART_URL, Page.loadedUrl(cart));

        assertEquals(AppConfig.STR_TAB_MINE_URL, Page.loadedUrl(show(R.id.tab_radio_mine)));

        BridgeWebView home = show(R.id.tab_radio_home);
        assertEquals(AppConfig.STR_TAB_HOME_URL, Page.loadedUrl(home));
        // Home ignores the page's title and keeps the app name in the top bar.
        Page.title(home, "首页标题");
        assertEquals(main.getString(R.string.app_name), title());
        // Going back to mine after home loads the mine URL again.
        assertEquals(AppConfig.STR_TAB_MINE_URL, Page.loadedUrl(show(R.id.tab_radio_mine)));
    }

    @Test
    public void tabLinksOpenNewPageOrLogin() {
        BridgeWebView home = main.findViewById(R.id.bridgeWebView);
        // The bridge's own wvjbscheme link starts nothing. A product link starts NewPageActivity
        // with the URL as handlerUri, and a login link from Home carries no index.
        Page.link(home, "wvjbscheme://__BRIDGE_LOADED__");
        assertNull(shadowOf(main).getNextStartedActivity());
        Page.link(home, "http://www.shop.example/jeeshop/app/product/productDetail.html?id=3");
        assertEquals("http://www.shop.example/jeeshop/app/product/productDetail.html?id=3",
                started(main, NewPageActivity.class).getStringExtra("handlerUri"));
        Page.link(home, "http://www.shop.example/jeeshop/app/login.html");
        assertNull(started(main, LoginActivity.class).getStringExtra("index"));

        // From the cart tab, the login link passes index "cart" along with the URL.
        Page.link(show(R.id.tab_radio_cart), "http://www.shop.example/jeeshop/app/login.html");
        Intent login = started(main, LoginActivity.class);
        assertEquals("cart", login.getStringExtra("index"));
        assertEquals("http://www.shop.example/jeeshop/app/login.html", login.getStringExtra("handlerUri"));
    }

    @Test
    public void intentIndexBringsThatTab() {
        // A new intent with index "cart" checks the cart tab and, once the looper runs, loads the
        // cart page.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", "cart"));
        Page.idle();
        assertEquals(R.id.tab_radio_cart, tabs.getCheckedRadioButtonId());
        assertEquals(AppConfig.STR_TAB_CART_URL, Page.loadedUrl((BridgeWebView) main.findViewById(R.id.bridgeWebView)));
    }

    @Test
    public void secondBackEndsTheApp() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows a toast; the second Back finishes the activity
        // and kills the process.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mineLogoutReloadsAndPostsLoggedOut() throws Exception {
        Events events = new Events();
        BridgeWebView mine = show(R.id.tab_radio_mine);
        // logout reloads the mine view once and posts exactly one UserInfoEvent, with isLogin
        // false.
        Page.call(mine, "logout", "{}");
        assertEquals(1, shadowOf(mine).getReloadInvocations());
        assertEquals(1, events.posted.size());
        assertFalse(((UserInfoEvent) events.posted.get(0)).getIsLogin());
    }
}
