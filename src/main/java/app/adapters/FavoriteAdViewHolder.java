/*
 * Shows one favorite ad with its title, price, date, photo, city, category and status, and opens
 * that ad's details when the row is tapped. The holder keeps its ContentAdapter so the click can
 * reach the adapter's context and items.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ContentAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;

/**
 * Ad row. A click opens DetailActivity for the item at the current position.
 */
public final class FavoriteAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final View dividerView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView dateView;
    public final ImageView photoView;
    public final TextView locationView;
    public final TextView categoryView;
    public final TextView statusView;

    /**
     * Every view is found once at construction from fixed ids, so the row layout must contain all
     * eight of them.
     */
    public FavoriteAdViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        this.dividerView = view.findViewById(R.id.view_divider);
        this.titleView = view.findViewById(R.id.txt_title);
        this.priceView = view.findViewById(R.id.txt_price);
        this.dateView = view.findViewById(R.id.txt_date);
        this.photoView = view.findViewById(R.id.image_ad);
        this.locationView = view.findViewById(R.id.txt_city);
        this.categoryView = view.findViewById(R.id.txt_type);
        this.statusView = view.findViewById(R.id.txt_status);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter contentAdapter = this.adapter;
        // The adapter's context must be a MyFavoritesActivity. It serves three times, as the
        // intent's origin, as the starter and for the fade transition, so this holder works only
        // in that screen.
        Intent intent = new Intent((MyFavoritesActivity) contentAdapter.context, (Class<?>) DetailActivity.class);
        // items must be an ArrayList of AdsLatest. The id is read at click time through
        // getPosition().
        intent.putExtra("ads_id", ((AdsLatest) ((ArrayList) contentAdapter.items).get(getPosition())).getId());
        ((MyFavoritesActivity) contentAdapter.context).startActivity(intent);
        ((MyFavoritesActivity) contentAdapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
