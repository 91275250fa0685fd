/*
 * Holds the name, icon glyph, gradient icon background and divider of a category row;
 * MainListAdapter type 0 assigns these fields right after inflating the row.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView countText;
    public RelativeLayout iconLayout;
    public View dividerView;

    public MainCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
