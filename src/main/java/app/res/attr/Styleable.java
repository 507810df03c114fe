package app.res.attr;

import com.welbelio.oklcs.R;

/**
 * The attribute arrays the custom views read by index; attrs.xml declares each array's attributes
 * in index order.
 */
public final class Styleable {

    public static final int[] login_item_view = R.styleable.login_item_view;
    public static final int[] mine_item_view = R.styleable.mine_item_view;

    private Styleable() {
    }
}
