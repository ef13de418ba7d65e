package com.evdedor.ladakhexpedition.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows drawables given by their resource id as text. Each is decoded once, scaled down to the
 * screen, and kept for the next call.
 */
public class ImageLoader {
    private Resources resources;
    private Map<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();

    public ImageLoader(Context context) {
        resources = context.getResources();
    }

    public void DisplayImage(String resourceId, ImageView imageView) {
        Bitmap bitmap = memoryCache.get(resourceId);
        if (bitmap == null) {
            bitmap = decodeForScreen(Integer.parseInt(resourceId));
            memoryCache.put(resourceId, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }

    private Bitmap decodeForScreen(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        // The largest power of two that still leaves the image at least as large as the screen.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
