package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for an ads list. Tapping the row opens DetailActivity with the id and picture of the
 * ad at its position.
 */
public final class AdsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MainListAdapter adapter;
    public final TextView dateView;
    public final TextView cityView;
    public final TextView categoryView;
    public final TextView priceView;
    public final TextView titleView;
    public final TextView picturesView;
    public final ImageView imageView;
    public final ImageView currencyView;

    public AdsListViewHolder(MainListAdapter mainListAdapter, View view) {
        super(view);
        this.adapter = mainListAdapter;
        this.imageView = view.findViewById(R.id.image_ad_list);
        this.currencyView = view.findViewById(R.id.image_currency);
        this.titleView = view.findViewById(R.id.txt_list_title);
        this.priceView = view.findViewById(R.id.txt_list_price);
        this.categoryView = view.findViewById(R.id.txt_list_category);
        this.cityView = view.findViewById(R.id.txt_list_city);
        this.dateView = view.findViewById(R.id.txt_list_date);
        this.picturesView = view.findViewById(R.id.txt_list_pictures);
        RelativeLayout layout = view.findViewById(R.id.layout_ad_list);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter mainListAdapter = this.adapter;
        // Here the roles are the other way round from LatestAdViewHolder: context is the
        // activity and items is the ad list. Both holders share MainListAdapter, so its fields
        // must suit whichever holder is used.
        Intent intent = new Intent((Activity) mainListAdapter.context, DetailActivity.class);
        List list = (List) mainListAdapter.items;
        intent.putExtra("ads_id", ((AdsLatest) list.get(getBindingAdapterPosition())).getId());
        intent.putExtra("ads_img", ((AdsLatest) ((List) mainListAdapter.items).get(getBindingAdapterPosition())).getPicture());
        ((Activity) mainListAdapter.context).startActivity(intent);
        ((Activity) mainListAdapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
