/*
 * Robolectric tests of database creation and upgrade, checked only through the DAOs. A fresh
 * install must hold quotes but no favourites or history. An old version-1 file must be upgraded in
 * place, keeping its favourite rows.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.model.AgeRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AgeDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstUseInstallsTheBundledDatabase() {
        // Quotes are present before the app has written anything, while both user tables are
        // empty.
        assertFalse(new QuoteDao(context).getAll().isEmpty());
        assertTrue(new FavouriteDao(context).getAll().isEmpty());
        assertTrue(new HistoryDao(context).getAll().isEmpty());
    }

    @Test
    public void upgradeFromVersionOneKeepsTheFavourites() {
        // A version-1 file is written by hand at the exact path the helper opens, holding only the
        // favourite table. This is done before any DAO runs.
        File file = context.getDatabasePath("AgeCalculator.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE favourite (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " user_id TEXT, person_name TEXT, date_of_birth TEXT)");
        old.execSQL("INSERT INTO favourite (user_id, person_name, date_of_birth) VALUES (?, ?, ?)",
                new Object[]{"ann_lee_1 _ 2 _ 2000", "Ann Lee", "1 - 2 - 2000"});
        // This sets SQLite's user_version, so the next open sees an older schema and goes through
        // the upgrade path.
        old.setVersion(1);
        old.close();

        ArrayList<AgeRecord> favourites = new FavouriteDao(context).getAll();
        assertEquals(1, favourites.size());
        assertEquals("Ann Lee", favourites.get(0).getPersonName());
        // After the upgrade, the quotes are there as on a fresh install, and the old favourite row
        // is still readable.
        assertFalse(new QuoteDao(context).getAll().isEmpty());
        // No file named old_AgeCalculator.db may remain once the upgrade has finished.
        assertFalse(context.getDatabasePath("old_AgeCalculator.db").exists());
    }
}
