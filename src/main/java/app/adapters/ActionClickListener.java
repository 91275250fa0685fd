package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row click under the name the adapters use (ContentAdapter: 0 a blog card, 3 a chat history
 * row, 4 a transaction row; PhotoAdapter 1 a photo; MainListAdapter 2 a plan card). The job is
 * AdapterItemClickListener's, which serves the same rows under those kinds.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final AdapterItemClickListener listener;

    public ActionClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.listener = new AdapterItemClickListener(adapter, position, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
