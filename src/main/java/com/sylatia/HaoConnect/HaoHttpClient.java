/*
 * Downloads files into a temp folder inside the app's cache and forwards the progress to the
 * caller's handler. It reads its context from HaoConnect, so HaoConnect.init must have run first.
 * One shared AsyncHttpClient makes all requests.
 */
package com.sylatia.HaoConnect;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求：文件下载
 */
public class HaoHttpClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 下载文件的临时目录
     */
    public static String getTempCacheDictionaryPath() {
        // External cache is preferred, and the code falls back to the internal cache dir when it
        // is null.
        File dir = HaoConnect.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = HaoConnect.getContext().getCacheDir();
        }
        File temp = new File(dir, "temp");
        // mkdirs creates the folder on first use and does nothing if it already exists; its result
        // is not checked.
        temp.mkdirs();
        return temp.getAbsolutePath();
    }

    /**
     * 下载url到临时目录下的fileName；失败时不留下文件
     */
    public static void loadFile(String url, String fileName, final HaoFileHttpResponseHandler handler) {
        // A fileName that already exists there is overwritten by the download.
        File target = new File(getTempCacheDictionaryPath(), fileName);
        client.get(url, new FileAsyncHttpResponseHandler(target) {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                handler.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // file is the target created above, now holding the downloaded body.
                handler.onSuccess(file);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Removes the partly written file before the handler hears of the failure.
                deleteTargetFile();
                // binaryData is always null for file downloads; the error is in throwable.
                handler.onFailure(statusCode, headers, null, throwable);
            }
        });
    }

    public interface HaoFileHttpResponseHandler {
        void onStart();

        void onProgress(long bytesWritten, long totalSize);

        void onSuccess(File file);

        void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error);
    }
}
