package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Holder for MainListAdapter type 1, which shows a subcategory name and a divider.
 */
public final class SimpleTextViewHolder extends Y_2 {

    public TextView titleText;
    public View dividerView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
    }
}
