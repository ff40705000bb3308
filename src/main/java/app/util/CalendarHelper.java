package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import java.util.GregorianCalendar;

public class CalendarHelper {

    /**
     * Opens the calendar's new-event screen for an all-day event on that date; month runs 1 to 12.
     * The context may be the application context, so the screen starts in a new task.
     */
    public static void addEvent(Context context, int day, int month, int year, String title) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        // GregorianCalendar months run 0 to 11: day 1, month 2, year 2021 gives local midnight on
        // 1 February 2021.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        // Appended as is, so the title brings its own separator: "Ann Lee's " gives "Ann Lee's
        // Birthday".
        intent.putExtra(CalendarContract.Events.TITLE, title + "Birthday");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
