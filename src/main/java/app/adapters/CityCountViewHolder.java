/*
 * Holds the title, subtitle and divider of one row. The constructor assigns none of them, so
 * whoever creates the holder must set them.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityCountViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public View divider;

    public CityCountViewHolder(View itemView) {
        super(itemView);
    }
}
