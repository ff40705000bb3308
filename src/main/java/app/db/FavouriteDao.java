/*
 * Reads and writes the favourite table of the database prepared by AgeDatabaseHelper and returns
 * its rows as AgeRecord lists. The constructor prepares the database first, so any create-time or
 * upgrade-time copy is finished before the handle below is taken.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.AgeRecord;

import java.util.ArrayList;

public class FavouriteDao {
    private SQLiteDatabase db;

    public FavouriteDao(Context context) {
        AgeDatabaseHelper databaseHelper = new AgeDatabaseHelper(context);
        databaseHelper.prepareDatabase();
        // Inserts and deletes also go through this handle; getReadableDatabase normally returns
        // the same writable database the helper keeps open.
        this.db = databaseHelper.getReadableDatabase();
    }

    private ArrayList<AgeRecord> toList(Cursor cursor) {
        ArrayList<AgeRecord> result = new ArrayList<>();
        // A null cursor, or one with no rows, gives an empty list, and the cursor is closed here.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
                    String personName = cursor.getString(cursor.getColumnIndexOrThrow("person_name"));
                    String dateOfBirth = cursor.getString(cursor.getColumnIndexOrThrow("date_of_birth"));

                    AgeRecord ageRecord = new AgeRecord(id, userId, personName, dateOfBirth);
                    result.add(ageRecord);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    public int insert(String userId, String personName, String dateOfBirth) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", userId);
        contentValues.put("person_name", personName);
        contentValues.put("date_of_birth", dateOfBirth);
        // SQLiteDatabase.insert returns the new row ID, or -1 on failure, and that long is
        // narrowed to int.
        return (int) this.db.insert("favourite", SqlConstants.nullColumnHack, contentValues);
    }

    public void clear() {
        this.db.delete("favourite", null, null);
    }

    public void deleteById(int id) {
        this.db.delete("favourite", "_id=?", new String[]{String.valueOf(id)});
    }

    public void deleteByUserId(String userId) {
        // String.valueOf turns a null userId into the text "null", so this filter never matches
        // rows whose user_id is SQL NULL.
        this.db.delete("favourite", "user_id=?", new String[]{String.valueOf(userId)});
    }

    public ArrayList<AgeRecord> getAll() {
        Cursor cursor = this.db.query("favourite",
                new String[]{"_id", "user_id", "person_name", "date_of_birth"},
                null, null, null, null, "_id DESC");
        return toList(cursor);
    }

}
