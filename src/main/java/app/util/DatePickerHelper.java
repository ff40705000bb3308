/*
 * Opens a date picker dialog and writes the picked date into a given EditText as "day - month -
 * year" with no zero padding. The dialog always opens on the date captured when the helper was
 * constructed, not on the text already in the field.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerHelper {

    private Context context;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private int selectedYear, selectedMonth, selectedDay, initialYear, initialMonth, initialDay;
    private String selectedDate;

    public DatePickerHelper(Context context) {
        this.context = context;
        // The default Calendar is read once here, so a long-lived helper keeps opening on the day
        // it was created.
        calendar = Calendar.getInstance();
        initialYear = calendar.get(Calendar.YEAR);
        initialMonth = calendar.get(Calendar.MONTH);
        initialDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    // show date picker
    public void showPicker(final EditText editText) {

        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectedYear = year;
                // The picker reports months from 0; for example, index 2 with day 5 becomes the
                // text "5 - 3 - " followed by the year.
                selectedMonth = month + 1;
                selectedDay = day;
                selectedDate = String.format(Locale.US, "%d - %d - %d", selectedDay, selectedMonth, selectedYear);
                // The text is replaced on each pick; cancelling the dialog leaves the field
                // unchanged.
                editText.setText(selectedDate);
            }
        }, initialYear, initialMonth, initialDay);
        dialog.show();
    }
}
