/*
 * Tells whether a yyyy-MM-dd date string falls on the current day.
 */
package com.welbelio.oklcs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Compares year, month and day in the default time zone; the +1 on the month shifts both sides
     * equally and does not affect the result. Parsing reads only a leading date, so trailing text
     * after a valid date is ignored, and an unparseable string returns false.
     */
    public static boolean isToday(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = format.parse(time);
        } catch (ParseException ignored) {
        }
        // 无法解析的日期不是今天
        if (d1 == null) {
            return false;
        }

        Calendar pre = Calendar.getInstance();
        pre.setTime(d1);
        int predateYear = pre.get(Calendar.YEAR);
        int predateMonth = pre.get(Calendar.MONTH) + 1;
        int predateDay = pre.get(Calendar.DATE);

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int nowdateYear = now.get(Calendar.YEAR);
        int nowdateMonth = now.get(Calendar.MONTH) + 1;
        int nowdateDay = now.get(Calendar.DATE);

        if (predateYear == nowdateYear && predateMonth == nowdateMonth && predateDay == nowdateDay) {
            return true;
        }

        return false;
    }
}
