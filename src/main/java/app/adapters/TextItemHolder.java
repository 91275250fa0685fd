package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Plain holder whose view fields start null until assigned.
 */
public final class TextItemHolder extends Y_2 {
    public TextView titleView;
    public TextView subtitleView;
    public View divider;

    public TextItemHolder(View itemView) {
        super(itemView);
    }
}
