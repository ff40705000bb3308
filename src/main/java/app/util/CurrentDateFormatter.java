/*
 * Formats today's date from the default Calendar as unpadded "day - month - year" text.
 */
package app.util;

import java.util.Calendar;
import java.util.Locale;

public class CurrentDateFormatter {

    // get current date as "day - month - year"
    public static String getCurrentDate() {
        int currentYear, currentMonth, currentDay;
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 below, so index 2 prints as 3.
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%d - %d - %d", currentDay, currentMonth + 1, currentYear);
    }
}
