/* Stand-in for the mydatepicker library's DatePicker (not served by any registry): only the members this app calls. */
package com.wsg.mysign.mydatepicker;

import java.util.List;

/** Holds the listener interface used by {@link DatePicker2}. */
public final class DatePicker {
    private DatePicker() {
    }

    /** Receives the picked dates as "yyyy-MM-dd" strings, in calendar order. */
    public interface OnDateSelectedListener {
        void onDateSelected(List<String> date);
    }
}
