package app.adapters;

import android.view.View;
import android.widget.TextView;

import r0.Y_2;

/**
 * Holder for MainListAdapter's default type, which shows a subcategory name with its ad count.
 */
public final class SubCategoryCountViewHolder extends Y_2 {

    public View dividerView;
    public TextView nameText;
    public TextView countText;

    public SubCategoryCountViewHolder(View itemView) {
        super(itemView);
    }
}
