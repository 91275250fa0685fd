/*
 * Holds the text of one past search and runs that search again when the row is tapped. The
 * constructor finds the text view and registers the holder as the click listener. onClick reads
 * the search text at the holder's current binding position from the adapter's items and opens
 * AllActivity with it under the "search" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SearchActivity;
import com.galvaza.petroshop.ads.AllActivity;
import com.galvaza.petroshop.model.SearchHistory;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final TextView searchText;

    public SearchHistoryViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        searchText = (TextView) itemView.findViewById(R.id.text_search);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // adapter.context is cast to SearchActivity three times, so this holder only works under
        // that activity. The fade pair makes the switch to AllActivity a crossfade.
        Intent intent = new Intent((SearchActivity) adapter.context, AllActivity.class);
        ArrayList items = (ArrayList) adapter.items;
        // adapter.items must be an ArrayList of SearchHistory, indexed by the row's position.
        String searchText = ((SearchHistory) items.get(getBindingAdapterPosition())).getSearchText();
        intent.putExtra("search", searchText);
        ((SearchActivity) adapter.context).startActivity(intent);
        ((SearchActivity) adapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
