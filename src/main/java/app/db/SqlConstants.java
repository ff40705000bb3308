/*
 * Supplies null as the nullColumnHack passed to SQLiteDatabase.insert.
 */
package app.db;

public class SqlConstants {

    public static final String nullColumnHack = null;
}
