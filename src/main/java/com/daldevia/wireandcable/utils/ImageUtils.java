/*
 * Shrinks a bitmap so that its longer side is at most 800 px while keeping the aspect ratio.
 */
package com.daldevia.wireandcable.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    /**
     * 最长边像素上限
     */
    private static final int MAX_SIDE = 800;

    /**
     * 缩小图片，使最长边不超过MAX_SIDE；已够小的图片原样返回
     */
    public static Bitmap compressImageForBitmap(Bitmap image) {
        // Returns the same Bitmap object when no scaling is needed.
        int longest = Math.max(image.getWidth(), image.getHeight());
        if (longest <= MAX_SIDE) {
            return image;
        }
        // For 1600×1200, scale is 0.5, giving 800×600.
        float scale = (float) MAX_SIDE / longest;
        // Math.max keeps each side at least 1 px: for 4000×1 the height rounds to 0 and becomes 1.
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }
}
