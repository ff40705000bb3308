/*
 * Tests DateAnalysedActivity by reaching it the way a user does. open() fills MainActivity's three
 * fields, presses calculate, and builds the result screen from the intent MainActivity recorded,
 * so every test also covers that hand-off. The tests check the computed figures, a bookmark that
 * toggles and persists across openings, and the three options in the toolbar's share popup. Tests
 * that save a picture set the AsyncTask executor to Runnable::run. This makes the background work
 * finish before the assertions run.
 */
package com.talrozo.agecalculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.talrozo.agecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateAnalysedActivityTest {

    /**
     * The record id for the sample name and birth date, used only to predict the saved picture's
     * file name.
     */
    private static final String ANN_ID = "ann_lee_1 _ 2 _ 2000";

    private DateAnalysedActivity open(String name, String birthday, String today) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) main.findViewById(R.id.name)).setText(name);
        ((TextView) main.findViewById(R.id.birthday_date)).setText(birthday);
        ((TextView) main.findViewById(R.id.today_date)).setText(today);
        // Under Robolectric the click only records the next intent. The result screen does not
        // exist until buildActivity below creates it.
        main.findViewById(R.id.button_calculate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DateAnalysedActivity activity = Robolectric.buildActivity(DateAnalysedActivity.class, intent).setup().get();
        // Tasks the screen posted during setup run here, so the views hold their final text before
        // any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private DateAnalysedActivity openAnn() {
        return open("Ann Lee", "1 - 2 - 2000", "15 - 6 - 2020");
    }

    private static String text(DateAnalysedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Menu menu(DateAnalysedActivity activity) {
        // Actions are fired through the toolbar's own menu, so they pass through the same path a
        // tap would.
        return activity.getToolbar().getMenu();
    }

    private static void share(DateAnalysedActivity activity, int option) {
        // Share opens a PopupMenu. The newest popup is fetched and its listener called with the
        // chosen item, just as a tap on that entry would do.
        menu(activity).performIdentifierAction(R.id.action_share, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(option));
    }

    @Test
    public void showsTheAgeTotalsNextBirthdayAndAQuote() {
        DateAnalysedActivity activity = openAnn();
        assertEquals("Ann Lee", text(activity, R.id.personName));
        // Counting forward from the birth date: 20 whole years, then 4 months up to the first of
        // June, then the remaining 14 days.
        assertEquals("20 years, 4 months, 14 days", text(activity, R.id.personAge));
        assertTrue(text(activity, R.id.since).contains("1 Feb 2000"));
        assertTrue(text(activity, R.id.since).contains("15 Jun 2020"));
        assertEquals("20", text(activity, R.id.total_years_result));
        // 20 × 12 + 4 = 244.
        assertEquals("244", text(activity, R.id.total_months_result));
        // The 20 whole years are 7,305 days, including five leap days; 135 more days bring the
        // total to 7,440. 7,440 / 7 = 1,062.86, truncated to 1,062.
        assertEquals("1,062", text(activity, R.id.total_weeks_result));
        assertEquals("7,440", text(activity, R.id.total_days_result));
        // Hours, minutes and seconds each multiply the day total: 7,440 × 24 = 178,560, then × 60
        // = 10,713,600, then × 60 = 642,816,000.
        assertEquals("178,560", text(activity, R.id.total_hours_result));
        assertEquals("10,713,600", text(activity, R.id.total_minutes_result));
        assertEquals("642,816,000", text(activity, R.id.total_seconds_result));
        assertEquals("Date: Monday, February 1, 2021", text(activity, R.id.next_birthday_date));
        // The next birthday is 231 days away: 15 days left in June, then 31 + 31 + 30 + 31 + 30 +
        // 31 + 31 days, plus 1.
        assertEquals("231 days left.", text(activity, R.id.next_birthday_total_days_left));
        assertTrue(text(activity, R.id.quote).contains("Anonymous"));
        // the empty ad banner leaves the screen to the result
        assertTrue(activity.findViewById(R.id.nested_scroll_view).getHeight() > 0);
        assertEquals(0, activity.findViewById(R.id.adView).getHeight());
    }

    @Test
    public void monthsTotalIsGroupedByThousands() {
        DateAnalysedActivity activity = open("Old", "1 - 2 - 1920", "15 - 6 - 2020");
        // 100 × 12 + 4 = 1,204, a months total above 999, so this case checks that the thousands
        // separator appears.
        assertEquals("1,204", text(activity, R.id.total_months_result));
    }

    @Test
    public void bookmarkTogglesAndIsShownAgain() {
        DateAnalysedActivity activity = openAnn();
        MenuItem bookmark = menu(activity).findItem(R.id.action_bookmark);
        // Drawables loaded separately are different objects, so the icons are compared by their
        // constant state.
        Object filled = activity.getDrawable(R.drawable.ic_bookmark_24dp).getConstantState();
        Object outline = activity.getDrawable(R.drawable.ic_bookmark_border_24dp).getConstantState();
        // An unsaved result starts with the outline icon.
        assertEquals(outline, bookmark.getIcon().getConstantState());

        menu(activity).performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(activity.getString(R.string.added_to_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(filled, bookmark.getIcon().getConstantState());
        // A second, freshly opened result for the same person already shows the filled icon. This
        // shows the state is read from storage when the screen opens.
        assertEquals(filled, menu(openAnn()).findItem(R.id.action_bookmark).getIcon().getConstantState());

        // A second tap on the same item removes the bookmark and switches the icon back to the
        // outline.
        menu(activity).performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(activity.getString(R.string.remove_from_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(outline, bookmark.getIcon().getConstantState());
    }

    @Test
    public void shareAsTextHandsOnTheResult() {
        DateAnalysedActivity activity = openAnn();
        share(activity, R.id.share_as_text);
        // The text is wrapped in a chooser, and the real ACTION_SEND intent travels in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shown = send.getStringExtra(Intent.EXTRA_TEXT);
        // The message starts with the name line and the age line, and its totals use the same
        // grouping as the screen.
        assertTrue(shown.startsWith("Name: Ann Lee\n20 years, 4 months, 14 days\n"));
        assertTrue(shown.contains("Weeks: 1,062\n"));
    }

    @Test
    public void saveAsImageAsksForStorageThenWritesThePicture() {
        DateAnalysedActivity activity = openAnn();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        share(activity, R.id.save_as_image);
        // Without the storage permission, saving first asks for it with code 112. Both answers are
        // then fed back by hand.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());

        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Age Calculator/Image_" + ANN_ID + ".png");
        // Even after the granted callback, no picture exists yet. The callback only shows a toast.
        assertFalse(image.exists());
        // With the permission truly granted, a second share goes straight to saving. The executor
        // override makes the file exist before it is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        share(activity, R.id.save_as_image);
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        // The picture is the scroll view drawn at its own width.
        assertEquals(activity.findViewById(R.id.nested_scroll_view).getWidth(), saved.getWidth());
    }

    @Test
    public void saveAsImageTellsWhenThePictureCannotBeWritten() throws Exception {
        DateAnalysedActivity activity = openAnn();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // a file where the app's picture folder should be makes the save fail
        assertTrue(new File(folder, "Age Calculator").createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        share(activity, R.id.save_as_image);
        // The main looper runs the failure callback and the snackbar's showing before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.download_failed), message.getText().toString());
    }

    @Test
    public void addToCalendarHandsOnTheNextBirthday() {
        DateAnalysedActivity activity = openAnn();
        share(activity, R.id.add_to_calendar);
        // CalendarHelper adds FLAG_ACTIVITY_NEW_TASK and the start is recorded on the application,
        // not on the activity, so the intent is read from there.
        Intent event = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        // CalendarHelper appends "Birthday" to the title it is given, so the screen must pass the
        // name followed by "'s ".
        assertEquals("Ann Lee's Birthday", event.getStringExtra(CalendarContract.Events.TITLE));
        assertTrue(event.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(2021, begin.get(Calendar.YEAR));
        // CalendarHelper takes a 1-based month and subtracts one, so February comes back as
        // Calendar.FEBRUARY. The begin time is local midnight, read back in the same default zone.
        assertEquals(Calendar.FEBRUARY, begin.get(Calendar.MONTH));
        assertEquals(1, begin.get(Calendar.DAY_OF_MONTH));
    }
}
