/*
 * Binds a banner card's image and text views by id and makes the whole card clickable. On a tap it
 * sends the tapped item's id as "ads_id" to DetailActivity and fades between screens. Both
 * ContentAdapter fields are read at tap time: context must be an Activity and items must hold
 * AdsLatest entries, because onClick casts both.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ContentAdapter;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner ad card. Tapping it opens DetailActivity for the ContentAdapter item at its position.
 */
public final class AdsBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Kept so onClick can read the adapter's current context and item list rather than values
     * captured at bind time.
     */
    public final ContentAdapter adapter;
    public final ImageView imageView;
    public final TextView viewsView;
    public final TextView categoryView;
    public final TextView priceView;
    public final TextView titleView;

    public AdsBannerViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        this.imageView = view.findViewById(R.id.image_banner);
        this.titleView = view.findViewById(R.id.txt_banner_title);
        this.priceView = view.findViewById(R.id.txt_banner_price);
        this.categoryView = view.findViewById(R.id.txt_banner_category);
        this.viewsView = view.findViewById(R.id.txt_banner_views);
        // The holder is the listener for the whole card, so a tap anywhere on it runs onClick.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter contentAdapter = this.adapter;
        Intent intent = new Intent((Activity) contentAdapter.context, DetailActivity.class);
        // getBindingAdapterPosition gives the card's position at tap time, so a card that moved
        // since it was bound opens the item now at its place.
        intent.putExtra("ads_id", ((AdsLatest) contentAdapter.items.get(getBindingAdapterPosition())).getId());
        ((Activity) contentAdapter.context).startActivity(intent);
        ((Activity) contentAdapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
