/* Stand-in for the mydatepicker library's SignDateManager (not served by any registry): only the members this app calls. */
package com.wsg.mysign.mydatepicker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Process-wide set of signed dates ("yyyy-MM-dd") that {@link DatePicker2} decorates. */
public final class SignDateManager {
    private static final SignDateManager INSTANCE = new SignDateManager();

    private final Set<String> dates = new HashSet<>();

    private SignDateManager() {
    }

    public static SignDateManager getInstance() {
        return INSTANCE;
    }

    /** Adds {@code dates} to the signed dates already held. */
    public synchronized void setSignedDates(List<String> dates) {
        if (dates != null) {
            this.dates.addAll(dates);
        }
    }

    public synchronized void clearDates() {
        dates.clear();
    }

    synchronized boolean isSigned(String date) {
        return dates.contains(date);
    }
}
