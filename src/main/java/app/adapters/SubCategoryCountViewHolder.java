/*
 * Holds the name, count and divider views for the default MainListAdapter type, which assigns all
 * three right after inflating the row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SubCategoryCountViewHolder extends RecyclerView.ViewHolder {

    public View dividerView;
    public TextView nameText;
    public TextView countText;

    public SubCategoryCountViewHolder(View itemView) {
        super(itemView);
    }
}
