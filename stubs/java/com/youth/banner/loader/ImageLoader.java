/* Stand-in for banner 1.4.x's ImageLoader (not served by any registry): only the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image ({@code path}) into {@code imageView}; the app supplies the loading code. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
