/* Stand-in for banner 1.4.x's Transformer (not served by any registry): only the members this app calls. */
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Page transformers to pass to {@link Banner#setBannerAnimation}. */
public class Transformer {
    /** Leaves pages as the ViewPager lays them out. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** A transformer that changes nothing. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }
}
