package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Holder for one option row in the dropdown dialog. titleView is set by DropdownOptionAdapter.f.
 */
public final class DropdownOptionViewHolder extends Y_2 {
    public TextView titleView;

    public DropdownOptionViewHolder(View view) {
        super(view);
    }
}
