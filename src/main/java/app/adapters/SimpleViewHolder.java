package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both text fields stay null until the creating adapter sets them.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
