/*
 * Holds the title and divider of a type 1 MainListAdapter row; both are assigned when the holder
 * is created.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SubCategoryNameViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public View dividerView;

    public SubCategoryNameViewHolder(View itemView) {
        super(itemView);
    }
}
