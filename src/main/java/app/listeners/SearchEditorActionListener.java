/*
 * Runs a search when the keyboard's search action fires. It opens AllActivity with the trimmed
 * query, records the query in the search_history table, refreshes the visible history and empties
 * the field.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.ads.AllActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(@NonNull SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchActivity act = activity;
        // Returning true consumes the search action even for a blank query, so the keyboard does
        // nothing further with it. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = act.searchInput.getText().toString().trim();
            // Trimming first means input made only of spaces counts as empty and starts nothing.
            if (!TextUtils.isEmpty(query)) {
                // Start AllActivity
                Intent intent = new Intent(act, AllActivity.class);
                intent.putExtra("search", query);
                act.startActivity(intent);
                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                // Each search adds a new row, and this code does not look for an existing one, so
                // repeating a query stores it again.
                SQLiteDatabase db = act.historyStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("search_text", query);

                db.insert("search_history", null, values);
                db.close();

                act.refreshHistory();

                act.searchInput.getText().clear();
            }
            return true;
        }
        return false;
    }

}
