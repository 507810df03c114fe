/* Stand-in for the mydatepicker library's DPDecor (not served by any registry): only the members this app calls. */
package com.wsg.mysign.mydatepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws a mark over a signed day's cell; {@code rect} is the cell's bounds. */
public abstract class DPDecor {
    public abstract void drawDecor(Canvas canvas, Rect rect, Paint paint);
}
