package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Holds a city title, its ad count and a divider line. The fields are assigned after construction.
 */
public final class CityViewHolder extends Y_2 {

    public TextView titleText;
    public TextView countText;
    public View dividerView;

    public CityViewHolder(View itemView) {
        super(itemView);
    }
}
