/*
 * Each instance pairs a Volley ImageLoader on the shared request queue with a listener bound to
 * one ImageView, and exposes both through getters.
 */
package cn.dranebex.tuitui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import cn.dranebex.tuitui.rest.RequestManager;

import com.android.volley.toolbox.ImageLoader;

/**
 * Loads a picture into one ImageView through Volley, with a shared in-memory cache.
 */
public class VolleyLoadPicture {
    /**
     * Static, so every instance and loader share one cache, capped at an eighth of the maximum
     * heap in bytes.
     */
    private static final LruCache<String, Bitmap> sCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Sizes are bitmap bytes to match the byte cap. For example, a 100x100
                    // ARGB_8888 bitmap counts 400 × 100 = 40,000.
                    return value.getRowBytes() * value.getHeight();
                }
            };

    private ImageLoader mImageLoader;
    private ImageLoader.ImageListener one_listener;

    public VolleyLoadPicture(Context context, ImageView imageView) {
        mImageLoader = new ImageLoader(RequestManager.getRequestQueue(), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return sCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                sCache.put(url, bitmap);
            }
        });
        // Zero resource ids mean no default or error image is set.
        one_listener = ImageLoader.getImageListener(imageView, 0, 0);
    }

    public ImageLoader getmImageLoader() {
        return mImageLoader;
    }

    public ImageLoader.ImageListener getOne_listener() {
        return one_listener;
    }
}
