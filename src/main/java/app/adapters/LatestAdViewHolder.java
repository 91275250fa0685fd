package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a latest-ads list. Tapping the row opens DetailActivity for its ad.
 */
public final class LatestAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

    public LatestAdViewHolder(MainListAdapter mainListAdapter, View view) {
        super(view);
        this.adapter = mainListAdapter;
        this.titleView = (TextView) view.findViewById(2131231651);
        this.dateView = (TextView) view.findViewById(2131231655);
        this.photoView = (ImageView) view.findViewById(2131231134);
        this.priceView = (TextView) view.findViewById(2131231642);
        this.thumbView = (ImageView) view.findViewById(2131231111);
        this.cityView = (TextView) view.findViewById(2131231650);
        this.areaView = (TextView) view.findViewById(2131231660);
        this.typeView = (TextView) view.findViewById(2131231662);
        this.countView = (TextView) view.findViewById(2131231661);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter mainListAdapter = this.adapter;
        // MainListAdapter.items is cast to the activity that starts the screen, and context is
        // read as the ad list. The reverse casts would fail here.
        Intent intent = new Intent((AppCompatActivity) mainListAdapter.items, (Class<?>) DetailActivity.class);
        ArrayList ads = (ArrayList) mainListAdapter.context;
        // The position is read for each extra, so both extras come from the same entry only if it
        // does not change between the two reads.
        intent.putExtra("ads_id", ((AdsLatest) ads.get(getBindingAdapterPosition())).getId());
        intent.putExtra("ads_img", ((AdsLatest) ads.get(getBindingAdapterPosition())).getPicture());
        Activity activity = (AppCompatActivity) mainListAdapter.items;
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
