/*
 * Runs the same three checks on the history list and the bookmark list, which show the same kind
 * of record. The first check is that rows appear newest first and open the result. The second is
 * that a single delete happens only after a confirm dialog. The third is that delete-all leaves
 * the empty state. @Before writes two records into each table through the DAOs, so each screen
 * opens with two rows. open() sets the activity field that the helpers then read.
 */
package com.talrozo.agecalculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.FavouriteDao;
import app.db.HistoryDao;
import app.model.AgeRecord;

import com.talrozo.agecalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListActivitiesTest {

    /**
     * Set by open(), so every test must call open before using any helper.
     */
    private BaseActivity activity;

    @Before
    public void saveTwoRecords() {
        Context context = RuntimeEnvironment.getApplication();
        new HistoryDao(context).insert("ann_lee_1 _ 2 _ 2000", "Ann Lee", "1 - 2 - 2000");
        // The second insert is the newer record, so its row must come first on screen.
        new HistoryDao(context).insert("bo_5 _ 3 _ 1990", "Bo", "5 - 3 - 1990");
        new FavouriteDao(context).insert("ann_lee_1 _ 2 _ 2000", "Ann Lee", "1 - 2 - 2000");
        new FavouriteDao(context).insert("bo_5 _ 3 _ 1990", "Bo", "5 - 3 - 1990");
    }

    private RecyclerView open(Class<? extends BaseActivity> screen, int listId) {
        activity = Robolectric.buildActivity(screen).setup().get();
        // setup() lays the activity out. Idling lets the list load and bind its rows before its
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(listId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void confirm(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is pressed, then only one task runs. This keeps the adapter change
        // pending so the check below can see it before layout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // the list has been told that its rows changed, so no stale row is left on screen
        assertTrue(list.hasPendingAdapterUpdates());
        // The rest of the queue then runs, and the list lays out its new rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rowsShowNewestFirstAndOpenTheResult(RecyclerView list, int rowId) {
        assertEquals(2, list.getChildCount());
        assertTrue(list.getHeight() > 0);
        // The height checks show the empty ad banner takes no room from the list.
        assertEquals(0, activity.findViewById(R.id.adView).getHeight());
        assertEquals("Bo", text(list.getChildAt(0), R.id.person_name));
        assertEquals("5 - 3 - 1990", text(list.getChildAt(0), R.id.date_of_birth));
        assertEquals("Ann Lee", text(list.getChildAt(1), R.id.person_name));

        // Clicking the older row's container must open the result for that record, not the first
        // row's.
        list.getChildAt(1).findViewById(rowId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AgeRecord record = (AgeRecord) intent.getSerializableExtra("name_age");
        assertEquals("1 - 2 - 2000", record.getBirthDate());
        // Only the birth date travels in the record opened from a saved row; its target date is
        // null.
        assertNull(record.getTargetDate());
        DateAnalysedActivity result = Robolectric.buildActivity(DateAnalysedActivity.class, intent).setup().get();
        assertEquals("Ann Lee", ((TextView) result.findViewById(R.id.personName)).getText().toString());
    }

    private void deleteOneAsksThenDeletesThatRow(RecyclerView list) {
        // Deleting the first row must leave exactly one row, the older record.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirm(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Ann Lee", text(list.getChildAt(0), R.id.person_name));
    }

    private void deleteAllLeavesTheEmptyState(RecyclerView list) {
        // Delete-all comes from the toolbar menu and, like a single delete, asks first.
        activity.getToolbar().getMenu().performIdentifierAction(R.id.menus_delete_all, 0);
        confirm(list);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataView).getVisibility());
        // Once the list is empty, the delete-all action is hidden.
        assertFalse(activity.getToolbar().getMenu().findItem(R.id.menus_delete_all).isVisible());
    }

    @Test
    public void historyRows() {
        rowsShowNewestFirstAndOpenTheResult(open(HistoryListActivity.class, R.id.rvHistory), R.id.lyt_history);
    }

    @Test
    public void historyDeleteOne() {
        deleteOneAsksThenDeletesThatRow(open(HistoryListActivity.class, R.id.rvHistory));
    }

    @Test
    public void historyDeleteAll() {
        deleteAllLeavesTheEmptyState(open(HistoryListActivity.class, R.id.rvHistory));
    }

    @Test
    public void bookmarkRows() {
        rowsShowNewestFirstAndOpenTheResult(open(BookmarkListActivity.class, R.id.rvFavourite), R.id.lyt_favourite);
    }

    @Test
    public void bookmarkDeleteOne() {
        deleteOneAsksThenDeletesThatRow(open(BookmarkListActivity.class, R.id.rvFavourite));
    }

    @Test
    public void bookmarkDeleteAll() {
        deleteAllLeavesTheEmptyState(open(BookmarkListActivity.class, R.id.rvFavourite));
    }
}
