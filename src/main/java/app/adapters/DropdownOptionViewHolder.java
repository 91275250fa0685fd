package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one option row in the dropdown dialog. titleView is set by DropdownOptionAdapter.
 */
public final class DropdownOptionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public DropdownOptionViewHolder(View view) {
        super(view);
    }
}
