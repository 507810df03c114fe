/* Stand-in for the mydatepicker library's DatePicker2 (not served by any registry): only the members this app calls. */
package com.wsg.mysign.mydatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * A month calendar: title, week-day header, day cells that toggle when tapped, and a "确定"
 * button that hands the picked dates to the listener. Days held by {@link SignDateManager} get
 * the {@link DPDecor} drawn over them. The festival/holiday/deferred setters do
 * nothing: this stand-in draws no festival or holiday names.
 */
public class DatePicker2 extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int PICKED_COLOR = Color.rgb(255, 204, 128);

    private final List<TextView> dayCells = new ArrayList<>();
    private final TreeSet<String> picked = new TreeSet<>(); // "yyyy-MM-dd" sorts in calendar order
    private final Rect cellRect = new Rect();
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DPDecor decor;
    private DatePicker.OnDateSelectedListener listener;

    public DatePicker2(Context context) {
        this(context, null);
    }

    public DatePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the given month ({@code month} is 1-12); any picks are dropped. */
    public void setDate(int year, int month) {
        removeAllViews();
        dayCells.clear();
        picked.clear();

        TextView title = newCell(String.format(Locale.US, "%d年%d月", year, month));
        title.setTextSize(18);
        title.setPadding(0, dp(8), 0, dp(8));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = newRow();
        for (String name : WEEK_DAYS) {
            header.addView(newCell(name), cellParams());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int slot = 0; slot < blanks + days; slot++) {
            if (slot % 7 == 0) {
                row = newRow();
            }
            int day = slot - blanks + 1;
            TextView cell = newCell(day >= 1 ? String.valueOf(day) : "");
            if (day >= 1) {
                cell.setTag(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
                cell.setOnClickListener(v -> toggle((TextView) v));
                dayCells.add(cell);
            }
            row.addView(cell, cellParams());
        }
        // Pad the last row so every cell keeps a seventh of the width.
        for (int slot = blanks + days; slot % 7 != 0; slot++) {
            row.addView(newCell(""), cellParams());
        }

        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnDateSelectedListener(DatePicker.OnDateSelectedListener l) {
        this.listener = l;
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        invalidate();
    }

    public void setFestivalDisplay(boolean display) {
    }

    public void setHolidayDisplay(boolean display) {
    }

    public void setDeferredDisplay(boolean display) {
    }

    private void toggle(TextView cell) {
        String date = (String) cell.getTag();
        boolean nowPicked = !picked.remove(date);
        if (nowPicked) {
            picked.add(date);
        }
        showPicked(cell, nowPicked);
    }

    private void confirm() {
        List<String> dates = new ArrayList<>(picked);
        if (listener != null) {
            listener.onDateSelected(dates);
        }
        picked.clear();
        for (TextView cell : dayCells) {
            showPicked(cell, false);
        }
    }

    private static void showPicked(TextView cell, boolean isPicked) {
        cell.setSelected(isPicked);
        cell.setBackgroundColor(isPicked ? PICKED_COLOR : Color.TRANSPARENT);
    }

    /** Draws the decor over every signed day, in this view's coordinates. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (decor == null) {
            return;
        }
        SignDateManager manager = SignDateManager.getInstance();
        for (TextView cell : dayCells) {
            if (manager.isSigned((String) cell.getTag())) {
                cellRect.set(0, 0, cell.getWidth(), cell.getHeight());
                offsetDescendantRectToMyCoords(cell, cellRect);
                decor.drawDecor(canvas, cellRect, decorPaint);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        return cell;
    }

    private LayoutParams cellParams() {
        return new LayoutParams(0, dp(40), 1f);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
