/*
 * Shows the home tab in the bridge WebView and runs the app-update flow that the page's
 * "updateVersion" reply starts. At setup it registers a Java handler that carries a
 * version-request JSON, and the reply arrives in getSendJsResponse. A reply with resultCode "2"
 * stores the download URL, info text and version in fields and shows a dialog that cannot be
 * cancelled. Confirming checks storage permission, either directly or through
 * onRequestPermissionsResult, and then downloads the APK through UpdateService or installs a
 * cached copy. A login event reloads the page.
 */
package com.daldevia.wireandcable.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.sylatia.HaoConnect.HaoHttpClient;
import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBridgeFragment;
import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.services.UpdateService;
import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.ui.activity.NewPageActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.daldevia.wireandcable.utils.JsonUtils;
import com.daldevia.wireandcable.utils.LogUtils;
import com.daldevia.wireandcable.utils.MyAlertDialog;
import com.daldevia.wireandcable.utils.UIHelp;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class HomeFragment extends BaseBridgeFragment {

    /**
     * These three fields are set by updateNewApp and read later by the dialog and download steps.
     * This includes after the permission callback returns.
     */
    private String downUrl;
    private String appInfo;
    private String version;
    /**
     * The permission result is matched against this code in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void initData() {

    }

    @Override
    public void initView(View inflate) {
        super.initView(inflate);
        EventBus.getDefault().register(this);
        bridgeWebView.loadUrl(AppConfig.STR_TAB_HOME_URL);
        // getVersionRequest is evaluated here, so the request JSON is built once, with the version
        // name current at view setup.
        registerHandlerForJava(bridgeWebView, "updateVersion", getVersionRequest());
    }

    @Override
    public void getHandlerUriTitle(String handlerUri) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // The handlerUri argument is ignored; the title is always the app name.
        mainActivity.tvTopTitle.setText(getResources().getString(R.string.app_name));
    }

    @Override
    public void getHandlerUri(String handlerUri) {
        if (!"wvjbscheme://__BRIDGE_LOADED__".equals(handlerUri)) {
            // This is a substring match, so "login" anywhere in the URI sends the user to
            // LoginActivity.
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

    }

    @Override
    public void getSendJsResponse(String jsname, String data) {
        switch (jsname) {
            case "updateVersion":
                try {
                    LogUtils.GWJ("版本更新:" + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // Only the exact string "2" starts the update; any other code is ignored. A
                    // malformed body or a missing key throws JSONException, which is printed and
                    // swallowed.
                    String resultCode = (String) jsonObject.get("resultCode");
                    if ("2".equals(resultCode)) {
                        JSONObject responseObject = jsonObject.getJSONObject("responseObject");
                        updateNewApp(responseObject);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void updateNewApp(JSONObject responseObject) {
        downUrl = JsonUtils.getJsonString(responseObject, "downUrl");
        appInfo = JsonUtils.getJsonString(responseObject, "appInfo");
        version = JsonUtils.getJsonString(responseObject, "version");
        // IS_SHOW_NEW_VERSION_APP is static and is cleared when the dialog shows. Later replies
        // therefore show no dialog until something sets the flag true again.
        if (AppConfig.IS_SHOW_NEW_VERSION_APP) {
            showAlertDialog(activity);
        }

    }

    /**
     * 展示更新的提示对话框
     *
     * @param context
     */
    private void showAlertDialog(Context context) {
        // The flag is cleared before the dialog is built, so a second reply arriving while the
        // dialog is open cannot stack another dialog.
        AppConfig.IS_SHOW_NEW_VERSION_APP = false;
        new MyAlertDialog(context)
                .builder()
                .setCancelable(false)
                .setTitle("版本更新")
                .setMsg(appInfo)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If storage access is already granted, this goes straight on. Otherwise
                        // the request is made and the flow resumes in onRequestPermissionsResult.
                        if (verifyStoragePermissions(fragment)) {
                            showPermissionDownDialog();
                        }
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void showPermissionDownDialog() {
        // The version loses its dots, so version "1.2.3" gives a cache file named with a fixed
        // prefix plus "123.apk". The same dot-less version goes to UpdateService.
        String appUpdateCache = HaoHttpClient.getTempCacheDictionaryPath() + "/51elandt_" + version.replace(".", "") + ".apk";
        File file = new File(appUpdateCache);
        // With no cached APK, UpdateService gets the download URL and version. With a cached APK,
        // the package installer opens on it.
        if (!file.exists()) {
            Intent updateIntent = new Intent(activity, UpdateService.class);
            updateIntent.putExtra("downloadUrl", downUrl);
            updateIntent.putExtra("version", version.replace(".", ""));
            getActivity().startService(updateIntent);
        } else {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }


    /**
     * Only login events reload the page. The logout event that MineFragment posts carries false
     * and is ignored.
     */
    @Subscribe
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        if (userInfoEvent.getIsLogin()) {
            bridgeWebView.reload();
        }
    }

    /**
     * Returns true when write access is already granted. Otherwise it asks for both storage
     * permissions and returns false, so the caller stops and the result comes back through
     * onRequestPermissionsResult.
     */
    public boolean verifyStoragePermissions(Fragment fragment) {
        boolean flag = true;
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            flag = false;
            fragment.requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the order of
            // PERMISSIONS_STORAGE.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UIHelp.showToast(activity, "授权通过");
                showPermissionDownDialog();
            } else {
                UIHelp.showToast(activity, "授权失败");
            }
        }
    }

    /**
     * Builds {"platType":"2","appVer":<version name>,"appId":<app name>}. On JSONException it
     * returns whatever the stringer holds at that point.
     */
    private String getVersionRequest() {
        JSONStringer peJsonStringer = new JSONStringer();
        try {
            peJsonStringer.object();
            peJsonStringer.key("platType");
            peJsonStringer.value("2");
            peJsonStringer.key("appVer");
            peJsonStringer.value(UIHelp.getVersionName(activity));
            peJsonStringer.key("appId");
            peJsonStringer.value(getResources().getString(R.string.app_name));
            peJsonStringer.endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return peJsonStringer.toString();
    }
}
