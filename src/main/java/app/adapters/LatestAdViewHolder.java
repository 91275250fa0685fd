/*
 * Looks up a latest-ad row's views by id and registers the holder as the row's click listener. On
 * a tap it starts DetailActivity with the ad's id and picture as "ads_id" and "ads_img", then
 * fades between screens. The shared MainListAdapter supplies both the host activity and the ad
 * list at tap time.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a latest-ads list. Tapping the row opens DetailActivity for its ad.
 */
public final class LatestAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Read only in onClick, to get the host activity and the ad list at tap time.
     */
    public final MainListAdapter adapter;
    public final TextView areaView;
    public final TextView cityView;
    public final TextView countView;
    public final TextView dateView;
    public final ImageView photoView;
    public final TextView priceView;
    public final TextView titleView;
    public final TextView typeView;
    public final ImageView thumbView;

    /**
     * Each view field keeps whatever view its id lookup returns; the holder itself handles clicks
     * on the whole row.
     */
    public LatestAdViewHolder(MainListAdapter mainListAdapter, View view) {
        super(view);
        this.adapter = mainListAdapter;
        this.titleView = view.findViewById(R.id.txt_title);
        this.dateView = view.findViewById(R.id.txt_price);
        this.photoView = view.findViewById(R.id.image_currency);
        this.priceView = view.findViewById(R.id.txt_date);
        this.thumbView = view.findViewById(R.id.image_ad);
        this.cityView = view.findViewById(R.id.txt_city);
        this.areaView = view.findViewById(R.id.txt_featured);
        this.typeView = view.findViewById(R.id.txt_urgent);
        this.countView = view.findViewById(R.id.txt_highlight);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainListAdapter mainListAdapter = this.adapter;
        // Here items is cast to the activity that builds the intent, so it must hold an
        // AppCompatActivity whenever this holder is used.
        Intent intent = new Intent((AppCompatActivity) mainListAdapter.items, (Class<?>) DetailActivity.class);
        // Here context is cast to the ad list of AdsLatest entries.
        ArrayList arrayList = (ArrayList) mainListAdapter.context;
        // The position is read for each extra, so both extras come from the same entry only if it
        // does not change between the two reads.
        intent.putExtra("ads_id", ((AdsLatest) arrayList.get(getBindingAdapterPosition())).getId());
        intent.putExtra("ads_img", ((AdsLatest) arrayList.get(getBindingAdapterPosition())).getPicture());
        // The same activity that built the intent starts it and sets the fade transition.
        Activity activity = (AppCompatActivity) mainListAdapter.items;
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
