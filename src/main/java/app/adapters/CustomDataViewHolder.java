/*
 * Holds a row's title, count and divider views; all three start null until assigned after the
 * holder is constructed.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomDataViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView countText;
    public View dividerView;

    public CustomDataViewHolder(View itemView) {
        super(itemView);
    }
}
