/*
 * SQLite storage for search history in search_history.db. One table holds an id SQLite assigns,
 * the searched text and a timestamp filled in on insert. getSearchHistory reads every row, newest
 * first, into SearchHistory objects.
 */
package app.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.model.SearchHistory;

import java.util.ArrayList;

public final class SearchHistoryDbHelper extends SQLiteOpenHelper {

    public SearchHistoryDbHelper(SearchActivity searchActivity) {
        // Schema version 1. Raising it makes onUpgrade drop the table, which deletes all saved
        // history.
        super(searchActivity, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY aliases the rowid, so ids are assigned automatically.
        // CURRENT_TIMESTAMP stores UTC text as "YYYY-MM-DD HH:MM:SS", which sorts chronologically
        // as plain text.
        db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY," +
                "search_text TEXT," +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS search_history");
        onCreate(db);
    }

    /**
     * Returns an empty list when the table has no rows. The database is closed before returning,
     * so the next call opens it again.
     */
    public ArrayList getSearchHistory() {

        ArrayList<SearchHistory> search_history_arrays = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM search_history ORDER BY timestamp DESC", null);

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String search_text = cursor.getString(cursor.getColumnIndex("search_text"));
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                search_history_arrays.add(new SearchHistory(id, search_text, timestamp));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return search_history_arrays;
    }
}
