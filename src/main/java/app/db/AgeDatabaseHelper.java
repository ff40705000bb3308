/*
 * Opens the app's SQLite database through SQLiteOpenHelper at version 2. On first creation it
 * replaces the database file with the copy bundled under assets/databases. On an upgrade it backs
 * up the current file, swaps in the bundled copy and moves the old favourite rows into it, so the
 * bundled data is refreshed while the user's favourites survive. onCreate and onUpgrade only set
 * flags, and prepareDatabase acts on them right after the getWritableDatabase call that fires
 * those callbacks.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.ClassNameLogger;
import app.util.FileCopyUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class AgeDatabaseHelper extends SQLiteOpenHelper {
    private static String databaseName = "AgeCalculator.db";
    /**
     * Each constructor call reassigns these static paths from its own context.
     */
    private static String databasePath;
    private static String oldDatabasePath;
    private boolean created = false;
    private boolean upgraded = false;
    private final Context context;

    public AgeDatabaseHelper(Context context) {
        // Version 2 is checked against the file's stored version when the database is first
        // opened, and that check decides whether onCreate or onUpgrade runs.
        super(context, databaseName, null, 2);
        this.context = context;
        databasePath = this.context.getDatabasePath(databaseName).getAbsolutePath();
        oldDatabasePath = this.context.getDatabasePath("old_" + databaseName).getAbsolutePath();
    }

    private void copyDatabase() throws IOException {
        // Closes the helper's open handle before the file under it is overwritten.
        this.close();
        FileCopyUtils.copyStream(
                context.getAssets().open("databases/" + databaseName),
                new FileOutputStream(databasePath)
        );

        // Opens the freshly copied file once through the helper, then closes it.
        getWritableDatabase().close();
        ClassNameLogger.logClassName(AgeDatabaseHelper.class, "Database copying done");
    }

    public void prepareDatabase() {
        getWritableDatabase();
        if (created) {
            try {
                copyDatabase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, which callers that catch Exception will
                // not catch.
                throw new Error("Error copying database");
            }
        } else if (upgraded) {
            try {
                /*
                upon upgrading, keep a copy of the existing database,
                replace it with the bundled one, then move the
                favourites from the old copy into the new database
                */
                ClassNameLogger.logClassName(AgeDatabaseHelper.class, "On upgrading existing database..");

                FileCopyUtils.copyFile(databasePath, oldDatabasePath);
                copyDatabase();

                SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(oldDatabasePath, null, SQLiteDatabase.OPEN_READWRITE);
                SQLiteDatabase newDb = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);

                // The bundled favourite rows are removed so the new table holds only the rows
                // carried over from the old file.
                newDb.delete("favourite", null, null);
                Cursor oldDbCursor = oldDb.query("favourite",
                        new String[]{"_id", "user_id", "person_name", "date_of_birth"},
                        null, null, null, null, "_id ASC", null);

                oldDbCursor.moveToFirst();
                int colUserId = 0, colPersonName = 0, colDateOfBirth = 0;
                // Column indexes are read only when a row exists; with an empty table the loop
                // below does not run.
                if (!oldDbCursor.isAfterLast()) {
                    colUserId = oldDbCursor.getColumnIndex("user_id");
                    colPersonName = oldDbCursor.getColumnIndex("person_name");
                    colDateOfBirth = oldDbCursor.getColumnIndex("date_of_birth");
                }
                while (!oldDbCursor.isAfterLast()) {
                    ContentValues values = new ContentValues();
                    values.put("user_id", oldDbCursor.getString(colUserId));
                    values.put("person_name", oldDbCursor.getString(colPersonName));
                    values.put("date_of_birth", oldDbCursor.getString(colDateOfBirth));
                    // _id is left out of the values, so the new database assigns it, while rows go
                    // in following the old table's ascending _id order.
                    newDb.insert("favourite", null, values);
                    oldDbCursor.moveToNext();
                }

                oldDbCursor.close();
                oldDb.close();
                newDb.close();

                FileCopyUtils.deleteFile(oldDatabasePath);
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.created = true;
        ClassNameLogger.logClassName(AgeDatabaseHelper.class, "Creating new database..");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.upgraded = true;
    }
}
