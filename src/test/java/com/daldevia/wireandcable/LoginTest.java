/*
 * Drives LoginActivity through its bridge page with the Page helper, starting it with the login
 * URL as handlerUri and an optional "index" extra. Page calls such as loginResult and registResult
 * decide whether it posts a UserInfoEvent, shows a toast and finishes. Its links load in the same
 * view. The last test clicks a hidden code to open HiddenSettingActivity and checks how committing
 * each choice saves the base address.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.ui.activity.HiddenSettingActivity;
import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sylatia.HaoConnect.HaoConnect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, and the hidden settings it leads to.
 */
public class LoginTest extends AppTestBase {

    /**
     * index is null for a plain login; "cart" marks a login opened from the cart tab, which
     * changes what Back starts.
     */
    private LoginActivity login(String index) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent()
                .putExtra("handlerUri", AppConfig.STR_NET_LOGIN_URL).putExtra("index", index)).setup().get();
    }

    private static BridgeWebView web(android.app.Activity activity) {
        return activity.findViewById(R.id.bridgeWebView);
    }

    @Test
    public void loginResultReloadsHomeAndCloses() throws Exception {
        // MainActivity is built first so that its web view exists and its reloads can be counted
        // when the login succeeds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Events events = new Events();
        LoginActivity login = login(null);
        assertEquals(AppConfig.STR_NET_LOGIN_URL, Page.loadedUrl(web(login)));

        // stateCode "0" fails the login: the screen stays open and nothing is posted.
        Page.call(web(login), "loginResult", "{\"stateCode\":\"0\",\"description\":\"密码错误\"}");
        assertFalse(login.isFinishing());
        assertTrue(events.posted.isEmpty());

        // stateCode "1" posts a logged-in UserInfoEvent, reloads Main's web view once, shows the
        // success toast and finishes the login screen.
        Page.call(web(login), "loginResult", "{\"stateCode\":\"1\",\"description\":\"\"}");
        assertTrue(((UserInfoEvent) events.posted.get(0)).getIsLogin());
        assertEquals(1, shadowOf(web(main)).getReloadInvocations());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registResultClosesAndLinksLoadInPlace() throws Exception {
        Events events = new Events();
        LoginActivity login = login(null);
        // The register link loads in place with isShowDown=n appended, while the forget link loads
        // unchanged.
        Page.link(web(login), "http://www.shop.example/jeeshop/app/register.html");
        assertEquals("http://www.shop.example/jeeshop/app/register.html?isShowDown=n", Page.loadedUrl(web(login)));
        Page.link(web(login), "http://www.shop.example/jeeshop/app/forget.html");
        assertEquals("http://www.shop.example/jeeshop/app/forget.html", Page.loadedUrl(web(login)));

        // registResult also posts a logged-in event and closes the screen, even with empty data.
        Page.call(web(login), "registResult", "{}");
        assertTrue(((UserInfoEvent) events.posted.get(0)).getIsLogin());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backFromCartLoginOpensMine() {
        LoginActivity login = login("cart");
        // Back from a login opened with index "cart" starts MainActivity with index "mine" and
        // finishes.
        login.onBackPressed();
        assertEquals("mine", started(login, MainActivity.class).getStringExtra("index"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void hiddenCodeOpensSettingsWhichSaveTheAddress() {
        LoginActivity login = login(null);
        // These seven clicks (left, left, right, right, left, left, right) start nothing, and the
        // eighth click, a right, opens HiddenSettingActivity.
        for (int id : new int[]{R.id.url_left, R.id.url_left, R.id.url_right, R.id.url_right,
                R.id.url_left, R.id.url_left, R.id.url_right}) {
            login.findViewById(id).performClick();
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.url_right).performClick();
        Intent open = started(login, HiddenSettingActivity.class);

        // The settings screen is built from the intent that login started, and it opens with the
        // normal choice checked.
        HiddenSettingActivity setting = Robolectric.buildActivity(HiddenSettingActivity.class, open).setup().get();
        RadioGroup group = setting.findViewById(R.id.setting);
        assertEquals(R.id.normal, group.getCheckedRadioButtonId());
        // With no choice checked, commit neither kills the process nor saves setting_url.
        group.clearCheck();
        setting.findViewById(R.id.commit).performClick();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(HaoConnect.getString("setting_url"));

        // Choosing test with a padded address saves the trimmed address as the base URL and kills
        // the process.
        group.check(R.id.test);
        ((EditText) setting.findViewById(R.id.et_test)).setText(" http://test.shop.example ");
        setting.findViewById(R.id.commit).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("http://test.shop.example", AppConfig.getBaseNetUrl());

        // A new settings screen reads the saved choice back. Switching to normal then saves
        // "normal" and restores the normal base URL.
        setting = Robolectric.buildActivity(HiddenSettingActivity.class, open).setup().get();
        assertEquals(R.id.test, ((RadioGroup) setting.findViewById(R.id.setting)).getCheckedRadioButtonId());
        assertEquals("http://test.shop.example", ((EditText) setting.findViewById(R.id.et_test)).getText().toString());
        ((RadioGroup) setting.findViewById(R.id.setting)).check(R.id.normal);
        setting.findViewById(R.id.commit).performClick();
        assertEquals("normal", HaoConnect.getString("setting_url"));
        assertEquals("http://www.shop.example", AppConfig.getBaseNetUrl());
    }
}
