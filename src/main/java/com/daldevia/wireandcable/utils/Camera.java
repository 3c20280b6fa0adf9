/*
 * Lets an activity get a photo from the camera or the gallery and turns the result into base64
 * JPEG text. showCameraDialog offers both choices, and openCamera and pickFile start the matching
 * activity with a request code from AppConfig. The host activity must pass that code and the
 * returned intent to getCameraIpc, which picks the decoding path by code.
 */
package com.daldevia.wireandcable.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Camera {
    public Context context;
    public Activity activity;

    public Camera(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /*
    选择图片或者直接从相机。
    * */
    public void showCameraDialog() {
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("用相机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openCamera();
                    }
                })
                .addSheetItem("去相册选择照片", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        pickFile();
                    }
                }).show();
    }

    /*
   用相册取得图片
   * */
    public void pickFile() {
        // From KitKat on, ACTION_GET_CONTENT with an image type opens the system picker; older
        // versions pick straight from the media store.
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Intent chooserIntent;
        if (isKitKat) {
            chooserIntent = new Intent();
            chooserIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            chooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        chooserIntent.setType("image/*");
        activity.startActivityForResult(chooserIntent, AppConfig.REQUEST_SELECT_PHOTO);
    }

    /*
    打开相机拍照
    * */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the result
        // extras under "data", which getCameraIpc reads.
        activity.startActivityForResult(intent, AppConfig.REQUEST_TAKING_PHOTO);
    }

    /*
    压缩图片并返回Base64编码
    * */
    public String getCameraIpc(int requestCode, Intent data) {
        // This stays empty for an unknown request code or when any step throws, since both catch
        // blocks swallow the exception.
        String js_out = "";
        if (requestCode == AppConfig.REQUEST_SELECT_PHOTO) {
            // try-with-resources closes the content stream once decoding finishes.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                Bitmap bmp = new BitmapDrawable(in).getBitmap();
                // 先压缩图片，避免base64后数据过大
                bmp = ImageUtils.compressImageForBitmap(bmp);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG quality 50 is applied on top of the resize, and NO_WRAP below keeps the
                // base64 output on one line with no newlines.
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);

                js_out = new String(
                        Base64.encode(baos.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
            }

        } else if (requestCode == AppConfig.REQUEST_TAKING_PHOTO) {
            try {
                // A cancelled capture with null data or no extras throws here and is caught, so
                // the method returns an empty string.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                bitmap = ImageUtils.compressImageForBitmap(bitmap);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                js_out = new String(
                        Base64.encode(baos.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
            }
        }
        return js_out;
    }


}
