/*
 * Handles three buttons on the search screen, picked by mode: 0 goes back, 1 empties the search
 * field, and any other value wipes the saved search history.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(@NonNull SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SearchActivity act = activity;

        switch (mode) {

            case 0 -> act.onBackPressed();

            case 1 -> act.searchInput.getText().clear();

            default -> {
                // A null where clause deletes every row of search_history. The database is closed
                // before refreshHistory, so the list is rebuilt from the now empty table.
                SQLiteDatabase db = act.historyStore.getWritableDatabase();
                db.delete("search_history", null, null);
                db.close();
                act.refreshHistory();
            }

        }
    }

}
