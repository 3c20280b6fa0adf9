/*
 * Runs the update path end to end. Home's page answers the app's updateVersion call with a newer
 * version, the dialog is accepted, and the storage permission answer decides whether UpdateService
 * starts. The service downloads the file from a local HttpServer, notifies and starts the
 * installer. serve and stop bracket each test with a new server, so base holds a new port. A
 * failed download and a restart without an intent are checked on the service alone.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RadioGroup;

import com.daldevia.wireandcable.services.UpdateService;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sun.net.httpserver.HttpServer;
import com.sylatia.HaoConnect.HaoHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Home offers an update, UpdateService downloads it from a server on this machine.
 */
public class UpdateTest extends AppTestBase {

    /**
     * The bytes the server sends; the saved file is compared with them, so they need not form a
     * real package.
     */
    private static final byte[] APK = "not really an apk, but its bytes".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(APK);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The text of notification 0, or null while there is none.
     */
    private String notified() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void waitForNotice(String text) throws Exception {
        // Runs the looper up to 500 times, 20 ms apart (about ten seconds), until notification 0
        // shows the text.
        for (int i = 0; i < 500 && !text.equals(notified()); i++) {
            Thread.sleep(20);
            Page.idle();
        }
        assertEquals(text, notified());
    }

    /** In a new run, Home's page answers updateVersion with a new version; "确定" is pressed. */
    private void offerAndAccept(MainActivity main) throws Exception {
        // Leaving Home and coming back makes it ask again, and its view must have run no message
        // until Page.load triggers updateVersion.
        AppConfig.IS_SHOW_NEW_VERSION_APP = true;
        RadioGroup tabs = main.findViewById(R.id.rg_radio);
        tabs.check(R.id.tab_radio_mine);
        Page.idle();
        tabs.check(R.id.tab_radio_home);
        Page.idle();
        BridgeWebView home = main.findViewById(R.id.bridgeWebView);
        assertNull(Page.lastMessage(home));
        Page.load(home);
        JSONObject call = Page.lastMessage(home);
        assertEquals("updateVersion", call.getString("handlerName"));
        JSONObject data = new JSONObject(call.getString("data"));
        // The call carries platType 2, appVer 1.0 and the app name as appId.
        assertEquals("2", data.getString("platType"));
        assertEquals("1.0", data.getString("appVer"));
        assertEquals(main.getString(R.string.app_name), data.getString("appId"));

        // A resultCode 2 reply with downUrl, appInfo and version 1.2 answers the call's
        // callbackId, and the dialog must show the appInfo text.
        String reply = "{\"resultCode\":\"2\",\"responseObject\":{\"downUrl\":\"" + base
                + "/app.apk\",\"appInfo\":\"修复了问题\",\"version\":\"1.2\"}}";
        Page.send(home, new JSONObject().put("responseId", call.getString("callbackId"))
                .put("responseData", reply).toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Page.texts(dialog.getWindow().getDecorView()).contains("修复了问题"));
        Page.withText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertFalse(dialog.isShowing());
    }

    /** The system's answer to the screen's last permission request. */
    private static void answer(Activity activity, int result) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Two results, both equal to the given one, are paired with the requested names and
        // delivered through Activity's hidden dispatchRequestPermissionsResult by reflection.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result});
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, request.requestCode, data);
    }

    @Test
    public void acceptedUpdateDownloadsThenInstalls() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        offerAndAccept(main);
        // A denial shows a toast and starts no service.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedService());

        offerAndAccept(main);
        // The permission is granted to the app as well as answered, so a later check by the app
        // finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertEquals("授权通过", ShadowToast.getTextOfLatestToast());
        Intent start = shadowOf(main).getNextStartedService();
        // The service intent that Main started is run by hand through create and startCommand.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitForNotice("下载成功");

        // The file name comes from the offered version: 1.2 gives 51elandt_12.apk, as 13 gives
        // 51elandt_13.apk below.
        File apk = new File(HaoHttpClient.getTempCacheDictionaryPath(), "51elandt_12.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // After the download, a VIEW intent with the package MIME type is started for the saved
        // file.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());

        // The same version offered in a later run opens the installer without downloading.
        offerAndAccept(main);
        assertNull(shadowOf(main).getNextStartedService());
        assertEquals(apk.getAbsolutePath(), shadowOf(main).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void failedDownloadNotifiesAndLeavesNoFile() throws Exception {
        // The server has no context for missing.apk, so the download fails; the service must
        // notify and leave no 51elandt_13.apk behind.
        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class)
                .putExtra("downloadUrl", base + "/missing.apk").putExtra("version", "13"))
                .create().startCommand(0, 1);
        waitForNotice("下载失败");
        assertFalse(new File(HaoHttpClient.getTempCacheDictionaryPath(), "51elandt_13.apk").exists());
    }

    @Test
    public void restartWithoutIntentStops() {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // A null intent, as on a restart, makes the service stop itself.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
