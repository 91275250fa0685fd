package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Holder for a state row in MainListAdapter type 7. The fields are assigned in f.
 */
public final class StateViewHolder extends Y_2 {

    public TextView nameText;
    public TextView countText;
    public View dividerView;

    public StateViewHolder(View itemView) {
        super(itemView);
    }
}
