package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are assigned by the creating adapter after construction and are null until then.
 */
public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout layout;
    public TextView nameView;
    public TextView priceView;
    public ImageView photoView;
    public TextView dateView;

    public SubCategoryViewHolder(View view) {
        super(view);
    }
}
