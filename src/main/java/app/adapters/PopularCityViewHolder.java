/*
 * Holder with a title and a subtitle text view, both null until the creating code assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PopularCityViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public PopularCityViewHolder(View view) {
        super(view);
    }
}
