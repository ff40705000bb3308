/*
 * Loads every row of the bundled quotes table as LabelValue objects, highest _id first, and never
 * writes. As with the other table classes, the constructor prepares the database so that a
 * first-run copy is in place before the query.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.LabelValue;

import java.util.ArrayList;

public class QuoteDao {
    private SQLiteDatabase db;

    public QuoteDao(Context context) {
        AgeDatabaseHelper databaseHelper = new AgeDatabaseHelper(context);
        databaseHelper.prepareDatabase();
        this.db = databaseHelper.getReadableDatabase();
    }

    private ArrayList<LabelValue> toList(Cursor cursor) {
        ArrayList<LabelValue> result = new ArrayList<>();
        if (cursor != null) {
            // Each row gives _id, author_name and quote to LabelValue in that order; an empty
            // table or null cursor yields an empty list.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String authorName = cursor.getString(cursor.getColumnIndexOrThrow("author_name"));
                    String quote = cursor.getString(cursor.getColumnIndexOrThrow("quote"));

                    LabelValue quoteItem = new LabelValue(id, authorName, quote);
                    result.add(quoteItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    public ArrayList<LabelValue> getAll() {
        Cursor cursor = this.db.query("quotes",
                new String[]{"_id", "author_name", "quote"},
                null, null, null, null, "_id DESC");
        return toList(cursor);
    }

}
