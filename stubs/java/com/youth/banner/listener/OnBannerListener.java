/* Stand-in for banner 1.4.x's OnBannerListener (not served by any registry): only the members this app calls. */
package com.youth.banner.listener;

/** Told which image (0-based index in the list) was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
