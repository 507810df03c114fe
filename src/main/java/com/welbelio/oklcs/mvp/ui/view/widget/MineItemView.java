/*
 * Inflates a profile-menu row with an icon, a title and a description, and fills all three from
 * XML attributes at construction; afterwards only the description can change, through setMineDesc.
 */
package com.welbelio.oklcs.mvp.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbelio.oklcs.R;

public class MineItemView extends RelativeLayout {

    private ImageView flagIcon;
    private TextView flagText;
    private TextView describeText;

    public MineItemView(Context context) {
        this(context, null);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_mine_item, this);
        flagIcon = findViewById(R.id.iv_mine_item_flag);
        flagText = findViewById(R.id.tv_mine_item_flag);
        describeText = findViewById(R.id.tv_mine_describe);
    }

    /**
     * Replaces the description that was taken from the XML attribute during construction.
     */
    public void setMineDesc(String text) {
        describeText.setText(text);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Attribute indexes: 0 is the icon resource, 1 the description and 2 the title text; a
        // missing icon attribute yields resource id 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mine_item_view);
        int flagIconId = typedArray.getResourceId(0, 0);
        String flagTextStr = typedArray.getString(2);
        String describeStr = typedArray.getString(1);
        typedArray.recycle();

        flagIcon.setImageResource(flagIconId);
        flagText.setText(flagTextStr);
        describeText.setText(describeStr);
    }

}
