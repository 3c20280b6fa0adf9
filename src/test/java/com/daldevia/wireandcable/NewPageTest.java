/*
 * Covers NewPageActivity, which shows the page named by its handlerUri extra. The tests check how
 * it takes its title from the page and which links and bridge calls start other screens or finish
 * it. They also check how its title changes what Back does, and that callPay and camera send their
 * answers back to the page as bridge messages. GraphicsMode NATIVE gives real bitmaps, so the
 * camera test can compress and decode pictures.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.ui.activity.NewPageActivity;
import com.daldevia.wireandcable.ui.activity.SearchActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * A new page, its calls, payment and camera.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewPageTest extends AppTestBase {

    private static final String URL = "http://www.shop.example/jeeshop/app/order/orderList.html";

    /**
     * The page is loaded and then titled through its WebChromeClient, because the title chooses
     * behaviour later on: pages titled 个人资料, 支付结果 and 地址列表 act differently on goBack or Back.
     */
    private static NewPageActivity open(String title) {
        NewPageActivity page = Robolectric.buildActivity(NewPageActivity.class,
                new Intent().putExtra("handlerUri", URL)).setup().get();
        Page.load(web(page));
        Page.title(web(page), title);
        return page;
    }

    private static BridgeWebView web(Activity activity) {
        return activity.findViewById(R.id.bridgeWebView);
    }

    @Test
    public void loadsItsPageShowsTitleAndOpensLinks() {
        NewPageActivity page = open("订单列表");
        assertEquals(URL, Page.loadedUrl(web(page)));
        assertEquals("订单列表", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());

        // A search link starts SearchActivity and a product link starts another NewPageActivity,
        // both leaving this page open; a login link starts LoginActivity and finishes this page.
        Page.link(web(page), "http://www.shop.example/jeeshop/app/product/search.html");
        started(page, SearchActivity.class);
        Page.link(web(page), "http://www.shop.example/jeeshop/app/product/productDetail.html?id=3");
        assertEquals("http://www.shop.example/jeeshop/app/product/productDetail.html?id=3",
                started(page, NewPageActivity.class).getStringExtra("handlerUri"));
        assertFalse(page.isFinishing());
        Page.link(web(page), "http://www.shop.example/jeeshop/app/login.html");
        started(page, LoginActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageCallsMoveBetweenScreens() throws Exception {
        NewPageActivity page = open("订单");
        // popToPreView loads its url under the base address in this same view, so "/x.html"
        // becomes getBaseNetUrl() + "/x.html".
        Page.call(web(page), "popToPreView", "{\"url\":\"/x.html\"}");
        assertEquals(AppConfig.getBaseNetUrl() + "/x.html", Page.loadedUrl(web(page)));
        // goToCart opens the cart URL in a new page, and selectTabBar starts MainActivity on the
        // cart tab and finishes this page.
        Page.call(web(page), "goToCart", "{}");
        assertEquals(AppConfig.STR_TAB_CART_URL, started(page, NewPageActivity.class).getStringExtra("handlerUri"));
        Page.call(web(page), "selectTabBar", "{}");
        assertEquals("cart", started(page, MainActivity.class).getStringExtra("index"));
        assertTrue(page.isFinishing());

        // addAddressResult from the address page reloads the earlier page once and finishes only
        // the caller.
        NewPageActivity other = open("订单");
        NewPageActivity address = open("新增地址");
        Page.call(web(address), "addAddressResult", "{}");
        assertEquals(1, shadowOf(web(other)).getReloadInvocations());
        assertTrue(address.isFinishing());
        assertFalse(other.isFinishing());
    }

    @Test
    public void goBackClosesPagesButProfile() throws Exception {
        Events events = new Events();
        NewPageActivity profile = open("个人资料");
        NewPageActivity page = open("申请");
        // goBack posts a logged-in event, shows a toast and finishes the calling page, while the
        // page titled 个人资料 stays open.
        Page.call(web(page), "goBack", "{}");
        assertTrue(((UserInfoEvent) events.posted.get(0)).getIsLogin());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void backFollowsTheTitle() {
        NewPageActivity other = open("订单");
        NewPageActivity result = open("支付结果");
        // Back on 支付结果 returns to MainActivity's cart tab, and the back icon on 地址列表 reloads the
        // earlier page once before finishing.
        result.onBackPressed();
        assertEquals("cart", started(result, MainActivity.class).getStringExtra("index"));
        assertTrue(result.isFinishing());

        NewPageActivity addresses = open("地址列表");
        addresses.findViewById(R.id.iv_top_back).performClick();
        assertEquals(1, shadowOf(web(other)).getReloadInvocations());
        assertTrue(addresses.isFinishing());
    }

    /**
     * Sends callPay for order T1, then runs the looper up to 100 times, 20 ms apart (about two
     * seconds), until a bridge message has been evaluated, because the answer may come later than
     * one looper run.
     */
    private static JSONObject payResult(NewPageActivity page) throws Exception {
        Page.call(web(page), "callPay", "{\"orderStr\":{\"out_trade_no\":\"T1\",\"sign\":\"partner=\\\"p\\\"\"}}");
        for (int i = 0; i < 100 && Page.lastMessage(web(page)) == null; i++) {
            Thread.sleep(20);
            Page.idle();
        }
        JSONObject message = Page.lastMessage(web(page));
        // The answer is a payResult message that echoes the order's out_trade_no.
        assertEquals("payResult", message.getString("handlerName"));
        JSONObject data = new JSONObject(message.getString("data"));
        assertEquals("T1", data.getString("out_trade_no"));
        return data;
    }

    @Test
    public void payResultGoesBackToThePage() throws Exception {
        // Unpaid by default, the answer has stateCode 0 and a failure toast; setPaidForTest(true)
        // turns it into 1, and finally resets it so later tests start unpaid.
        assertEquals(0, payResult(open("确认订单")).getInt("stateCode"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTask.setPaidForTest(true);
        try {
            assertEquals(1, payResult(open("确认订单")).getInt("stateCode"));
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    /** Picks an item of the sheet that the page's camera call shows; returns what it started. */
    private static ShadowActivity.IntentForResult pick(NewPageActivity page, String item) throws Exception {
        // The camera call with id pic1 shows a sheet, and clicking an item must also dismiss that
        // sheet.
        Page.call(web(page), "camera", "{\"id\":\"pic1\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        Page.withText(sheet.getWindow().getDecorView(), item).performClick();
        assertFalse(sheet.isShowing());
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /**
     * The answer must have type 1 and the sent id, with an image field that Base64-decodes to JPEG
     * bytes starting 0xFF 0xD8.
     */
    private static Bitmap sentImage(NewPageActivity page) throws Exception {
        JSONObject message = Page.lastMessage(web(page));
        assertEquals("cameraResponse", message.getString("handlerName"));
        JSONObject data = new JSONObject(message.getString("data"));
        assertEquals(1, data.getInt("type"));
        assertEquals("pic1", data.getString("id"));
        byte[] jpeg = Base64.decode(data.getString("image"), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void cameraAndPickerSendTheShrunkPicture() throws Exception {
        NewPageActivity page = open("上传");
        ShadowActivity.IntentForResult camera = pick(page, "用相机拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(AppConfig.REQUEST_TAKING_PHOTO, camera.requestCode);
        // A 1600 by 1200 camera bitmap is sent 800 pixels wide.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)));
        assertEquals(800, sentImage(page).getWidth());

        ShadowActivity.IntentForResult picker = pick(page, "去相册选择照片");
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(AppConfig.REQUEST_SELECT_PHOTO, picker.requestCode);
        // The picked URI's stream, registered on the shadow ContentResolver, is a 40 by 30 PNG. It
        // is sent 40 wide and as JPEG, so a small picture is not enlarged.
        Uri picture = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(page.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(40, sentImage(page).getWidth());
    }
}
