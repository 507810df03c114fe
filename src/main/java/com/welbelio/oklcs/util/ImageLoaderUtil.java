/*
 * Banner image loader that hands each image load to Glide as a later message on the calling
 * thread's looper.
 */
package com.welbelio.oklcs.util;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.genialsir.common.base.BaseApplication;
import com.youth.banner.loader.ImageLoader;

public class ImageLoaderUtil extends ImageLoader {
    @Override
    public void displayImage(final Context context, final Object path, final ImageView imageView) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Glide receives the application context rather than the passed one, so the load
                // is not tied to that context's lifecycle.
                Glide.with(BaseApplication.getAppContext()).load(path).into(imageView);
                // 加载图片
            }
        });
    }
}
