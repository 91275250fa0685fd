/*
 * Bare holder for one membership plan row, with a card, layout, name, price, active marker and
 * recommended label. The constructor leaves every field null, so the creating code must assign
 * them before a bind reads them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class MembershipPlanViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout layout;
    public TextView nameView;
    public TextView priceView;
    public ImageView activeView;
    public TextView recommendedView;

    public MembershipPlanViewHolder(View view) {
        super(view);
    }
}
