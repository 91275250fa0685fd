package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ContentAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;

/**
 * Ad row. A click opens DetailActivity for the item at the current position.
 */
public final class FavoriteAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final View rootView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView dateView;
    public final ImageView photoView;
    public final TextView locationView;
    public final TextView categoryView;
    public final TextView statusView;

    public FavoriteAdViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        this.rootView = view.findViewById(2131231887);
        this.titleView = (TextView) view.findViewById(2131231651);
        this.priceView = (TextView) view.findViewById(2131231655);
        this.dateView = (TextView) view.findViewById(2131231642);
        this.photoView = (ImageView) view.findViewById(2131231111);
        this.locationView = (TextView) view.findViewById(2131231650);
        this.categoryView = (TextView) view.findViewById(2131231663);
        this.statusView = (TextView) view.findViewById(2131231658);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter contentAdapter = this.adapter;
        Intent intent = new Intent((MyFavoritesActivity) contentAdapter.context, (Class<?>) DetailActivity.class);
        // items must be an ArrayList of AdsLatest. The id is read at click time through
        // getPosition().
        intent.putExtra("ads_id", ((AdsLatest) ((ArrayList) contentAdapter.items).get(getPosition())).getId());
        ((MyFavoritesActivity) contentAdapter.context).startActivity(intent);
        ((MyFavoritesActivity) contentAdapter.context).overridePendingTransition(17432576, 17432577);
    }
}
