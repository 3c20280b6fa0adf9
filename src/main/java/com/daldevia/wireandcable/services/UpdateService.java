/*
 * Downloads an APK in a background service and reports progress through a single notification.
 * onStartCommand posts the starting notification and passes the URL to downloadUpdateFile. The
 * HaoHttpClient callbacks turn progress, success and failure into messages for updateHandler,
 * which rebuilds the notification under id 0, so each notify replaces the previous one. On success
 * the installer activity is launched and the completion message stops the service; a failure also
 * stops it.
 */
package com.daldevia.wireandcable.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.sylatia.HaoConnect.HaoHttpClient;
import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.ui.activity.MainActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class UpdateService extends Service {
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    private NotificationCompat.Builder progress;
    private final static int DOWNLOAD_COMPLETE = 0;
    private final static int DOWNLOAD_FAIL = 1;
    private final static int DOWNLOAD_LOADING=2;
    private File updateFile = null;
    /**
     * Created without an explicit Looper, so it runs on the thread that builds the service. Every
     * notification update after the start notification goes through it. Both final states stop the
     * service, as does any unknown message code.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    updateNotification = new NotificationCompat.Builder(getApplicationContext()).setContentTitle("下载中")
                            .setContentText("下载成功").setSmallIcon(R.drawable.loding_yilan).
                                    setContentIntent(updatePendingIntent).build();
                    updateNotificationManager.notify(0, updateNotification);
                    UpdateService.this.stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    updateNotification = new NotificationCompat.Builder(getApplicationContext()).setContentTitle("下载中")
                            .setContentText("下载失败").setSmallIcon(R.drawable.loding_yilan).
                                    setContentIntent(updatePendingIntent).build();
                    updateNotificationManager.notify(0, updateNotification);
                    UpdateService.this.stopSelf();
                    break;
                case DOWNLOAD_LOADING:
                    Bundle bundle=msg.getData();
                    // Both values arrive as strings. totalSize is always "100" and bytesWritten
                    // already holds a percentage, so setProgress gets, for example, max 100 and
                    // current 25, and the text reads 25%.
                    int maxlength=Integer.parseInt(bundle.getString("totalSize"));
                    int currlength=Integer.parseInt(bundle.getString("bytesWritten"));
                    // The builder is made once and reused, so later updates only change the text
                    // and the bar.
                    if(progress==null){
                        progress = new NotificationCompat.Builder(getApplicationContext()).setContentTitle("下载中")
                                .setContentText("0%").setSmallIcon(R.drawable.loding_yilan).
                                        setContentIntent(updatePendingIntent);
                    }
                    progress.setContentText(currlength+"%");
                    progress.setProgress(maxlength,currlength,false);
                    updateNotification =progress.build();
                    updateNotificationManager.notify(0,updateNotification);
                    break;
                default:
                    UpdateService.this.stopSelf();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }
    /**
     * Last percentage posted by onProgress. It starts at 0, so a 0% update is never sent, and only
     * a change in whole percent sends a new message.
     */
    int newCurrLength;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {// 进程被杀后系统重启服务时没有下载信息
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String downloadUrl = intent.getStringExtra("downloadUrl");
        String version = intent.getStringExtra("version");
        this.updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        this.updateIntent = new Intent(this, MainActivity.class);
        // Tapping any notification opens MainActivity until a successful download replaces this
        // with the installer intent.
        this.updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        this.updateNotification = new NotificationCompat.Builder(this).setContentTitle("开始下载")
                .setContentText("0%").setSmallIcon(R.drawable.loding_yilan).
                setContentIntent(updatePendingIntent).build();

        this.updateNotificationManager.notify(0, updateNotification);
        // The saved name is built from the version extra; for example, version 2.1 gives
        // 51elandt_2.1.apk.
        downloadUpdateFile(downloadUrl, "51elandt_" + version + ".apk");
        // Returns the base-class result; a later restart without an intent is caught by the null
        // check above.
        return super.onStartCommand(intent, flags, startId);
    }

    public void downloadUpdateFile(String downloadUrl, String fileName) {

        // One message is obtained up front and serves whichever of onSuccess or onFailure runs.
        final Message message = updateHandler.obtainMessage();

        HaoHttpClient.loadFile(downloadUrl, fileName, new HaoHttpClient.HaoFileHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                if (totalSize <= 0) return;// 服务器未给出文件大小
                // Multiplying before dividing keeps the whole percent: 2,500 of 10,000 bytes gives
                // 250,000 / 10,000 = 25. The arithmetic is done in long, and the cast to int comes
                // after the division.
                int current=(int)((100 * bytesWritten) / totalSize);
                if(current!=newCurrLength) {
                    Message message = updateHandler.obtainMessage();
                    message.what=DOWNLOAD_LOADING;
                    Bundle bundle = new Bundle();
                    bundle.putString("totalSize","100");
                    bundle.putString("bytesWritten",(current)+"");
                    message.setData(bundle);
                    updateHandler.sendMessage(message);

                }
                newCurrLength=current;
            }

            @Override
            public void onSuccess(File file) {
                updateFile = file;
                Uri uri = Uri.fromFile(updateFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(uri,
                        "application/vnd.android.package-archive");

                // Replaced before the completion message is sent, so the final notification built
                // in the handler opens the installer.
                updatePendingIntent = PendingIntent.getActivity(getApplicationContext(),
                        0, installIntent, 0);
                // Starting an activity from a service context requires a new task.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(installIntent);
                message.what = DOWNLOAD_COMPLETE;
                updateHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] binaryData, Throwable error) {
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        });

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
