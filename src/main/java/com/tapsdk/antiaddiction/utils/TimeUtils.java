/*
 * Compares two epoch-millisecond times by year and day of year, so 23:59 and 00:01 the next
 * morning differ, and passing seconds misplaces both times.
 */
package com.tapsdk.antiaddiction.utils;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Whether the two times in milliseconds fall on the same calendar day, in the default time zone.
     */
    public static boolean isSameDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
