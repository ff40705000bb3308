/*
 * Robolectric tests drive the calculator screen through its views and check the results. They type
 * into the name and two date fields, click calculate, and then check the field error, the toast,
 * the started intent and what the history store holds. Most tests use the activity built for the
 * test instance. The lifecycle test builds its own controller. The theme test builds the splash
 * and main screens again to see the saved mode come back.
 */
package com.talrozo.agecalculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;

import app.db.HistoryDao;
import app.model.AgeRecord;
import app.util.ThemeManager;

import com.talrozo.agecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts from a freshly
     * created and resumed screen.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Fills all three fields before one click, so each call checks only the values it passes and
     * not leftovers from an earlier call.
     */
    private void calculate(String name, String birthday, String today) {
        field(R.id.name).setText(name);
        field(R.id.birthday_date).setText(birthday);
        field(R.id.today_date).setText(today);
        activity.findViewById(R.id.button_calculate).performClick();
    }

    @Test
    public void datesStartTodayAndThePickerFillsThem() {
        LocalDate now = LocalDate.now();
        // Date fields use day, then month counted from one, then year, joined by " - ", with no
        // zero padding.
        String today = now.getDayOfMonth() + " - " + now.getMonthValue() + " - " + now.getYear();
        assertEquals(today, field(R.id.birthday_date).getText().toString());
        assertEquals(today, field(R.id.today_date).getText().toString());

        field(R.id.birthday_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 1 is February and the field must read "1 - 2 -
        // 2000".
        picker.updateDate(2000, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback is posted to the main thread, so the looper must run before the
        // field shows the new text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 - 2 - 2000", field(R.id.birthday_date).getText().toString());
    }

    @Test
    public void calculateSavesTheHistoryOnceAndOpensTheResult() {
        calculate("Ann Lee", "1 - 2 - 2000", "15 - 6 - 2020");
        // Two identical runs must still leave exactly one history row, which is what the size
        // check below holds.
        calculate("Ann Lee", "1 - 2 - 2000", "15 - 6 - 2020");

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DateAnalysedActivity.class.getName(), result.getComponent().getClassName());
        AgeRecord record = (AgeRecord) result.getSerializableExtra("name_age");
        assertEquals("Ann Lee", record.getPersonName());
        assertEquals("15 - 6 - 2020", record.getTargetDate());
        assertEquals(1, new HistoryDao(activity).getAll().size());
        assertEquals("1 - 2 - 2000", new HistoryDao(activity).getAll().get(0).getBirthDate());
    }

    @Test
    public void calculateIsReadyAgainWhenTheUserComesBack() {
        // Needs its own controller because the shared field activity offers no lifecycle steps to
        // drive.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Button button = controller.get().findViewById(R.id.button_calculate);
        button.performClick();
        // A click disables the button even with the default inputs, which are an empty name and
        // today for both dates.
        assertFalse(button.isClickable());
        // Leaving and returning through restart and resume must re-enable the button and restore
        // its label.
        controller.pause().stop().restart().start().resume();
        assertTrue(button.isClickable());
        assertEquals(activity.getString(R.string.calculate), button.getText().toString());
    }

    @Test
    public void validationStopsAtTheFirstError() {
        // Names must be 3 to 50 characters: "Al" is one short and 51 copies of "A" is one too
        // many.
        String lengthError = activity.getString(R.string.errFieldLength3to50);
        calculate("Al", "1 - 2 - 2000", "15 - 6 - 2020");
        assertEquals(lengthError, field(R.id.name).getError().toString());
        calculate("A".repeat(51), "1 - 2 - 2000", "15 - 6 - 2020");
        assertEquals(lengthError, field(R.id.name).getError().toString());

        // Clears the earlier error so the null check below reflects only the next run.
        field(R.id.name).setError(null);
        // A blank name with no birthday sets no name error; only the missing birthday is reported,
        // as a toast.
        calculate(" ", "", "15 - 6 - 2020");
        assertNull(field(R.id.name).getError());
        assertEquals(activity.getString(R.string.errBirthdayDateRequired), ShadowToast.getTextOfLatestToast());
        calculate("", "1 - 2 - 2000", " ");
        assertEquals(activity.getString(R.string.errTodayDateRequired), ShadowToast.getTextOfLatestToast());
        // None of the rejected inputs may start the result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private PopupMenu openOptions(MainActivity screen) {
        screen.findViewById(R.id.imgBtnMoreOptions).performClick();
        // Clicking the options button shows a popup that Robolectric records as the latest menu.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    @Test
    public void themeSwitchIsSavedAndRestoredAtTheNextStart() {
        PopupMenu menu = openOptions(activity);
        assertEquals(activity.getString(R.string.night_mode), menu.getMenu().getItem(0).getTitle());
        // The shadow hands back the menu's listener, and calling it stands in for a tap on the
        // first item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeManager.getSavedThemeMode(activity));

        // Default night mode is process-wide static state, so it is reset here to prove that the
        // splash restores the saved choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After a switch to night, the first item offers the opposite choice and reads as day
        // mode.
        assertEquals(activity.getString(R.string.day_mode), openOptions(next).getMenu().getItem(0).getTitle());
        // Resets the global mode so later tests do not inherit night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void rateUsOpensTheStorePage() {
        PopupMenu menu = openOptions(activity);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.cm_rate_us));
        assertEquals("market://details?id=com.talrozo.agecalculator",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
