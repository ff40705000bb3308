/*
 * Robolectric tests cover the panel shown when back is pressed on the main screen. Each menu entry
 * must close the panel, finish the current screen and start the matching screen. The exit entry
 * finishes without starting anything.
 */
package com.talrozo.agecalculator.app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.activity.BookmarkListActivity;
import com.talrozo.agecalculator.activity.HistoryListActivity;
import com.talrozo.agecalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PanelControllerTest {

    /**
     * Builds a new main screen for every call, so each entry is tested on a fresh panel with an
     * empty start queue. It returns whatever intent the click started, or null if it started none.
     */
    private static Intent choose(int entry) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(entry).performClick();
        assertFalse(panel.isShowing());
        // Every entry, including home, finishes this instance. Home therefore starts a fresh copy
        // of the main screen instead of staying on it.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreenAndExitFinishes() {
        assertEquals(MainActivity.class.getName(), choose(R.id.panel_home).getComponent().getClassName());
        assertEquals(HistoryListActivity.class.getName(), choose(R.id.panel_history).getComponent().getClassName());
        assertEquals(BookmarkListActivity.class.getName(), choose(R.id.panel_bookmarks).getComponent().getClassName());
        // Exit only finishes the screen, so no intent is queued.
        assertNull(choose(R.id.panel_exit));
    }
}
