package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a state row in MainListAdapter type 7. The fields are assigned in onCreateViewHolder.
 */
public final class StateViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView countText;
    public View dividerView;

    public StateViewHolder(View itemView) {
        super(itemView);
    }
}
