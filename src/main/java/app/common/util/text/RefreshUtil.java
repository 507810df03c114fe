/*
 * Small static helpers: emptiness checks on text, a whole-string match for an 11-digit mobile
 * number, string resources through the application context, and stopping a SwipeRefreshLayout's
 * spinner.
 */
package app.common.util.text;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.genialsir.common.base.BaseApplication;

import java.util.regex.Pattern;

/**
 * Text checks for the account screens, string lookup, and the end of a pull-to-refresh.
 */
public final class RefreshUtil {

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private RefreshUtil() {
    }

    public static String getString(int resId) {
        // Reads through BaseApplication's stored context, which is null until
        // BaseApplication.onCreate has run, so earlier calls throw.
        return BaseApplication.getAppContext().getString(resId);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isAnyEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobile(String text) {
        // matches() needs the whole text to fit: 13800138000 passes, while 1380013800 (ten digits)
        // and 12800138000 (second digit 2) fail.
        return text != null && MOBILE.matcher(text).matches();
    }

    public static void finishRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }
}
