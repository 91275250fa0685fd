/*
 * Holds the views of one ad row on a user profile screen, and opens that ad's detail screen when
 * the row is tapped. The constructor looks up every view once and registers the holder as the
 * row's click listener, so binding only has to set content. On a tap, the holder reads the
 * adapter's items at its current binding position and passes that ad's id to DetailActivity. It
 * relies on the ContentAdapter's context being a UserProfileActivity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.AdsLatest;

import java.util.ArrayList;

import app.listeners.ContentAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final TextView titleText;
    public final TextView priceText;
    public final ImageView photoImage;
    public final TextView dateText;
    public final ImageView thumbnailImage;
    public final TextView categoryText;
    public final TextView cityText;
    public final TextView pictureCountText;
    public final TextView featuredText;

    /**
     * All fields are final and set only here, so an id missing from the row layout leaves that
     * field null for the holder's whole life.
     */
    public ProfileAdViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.text_ad_title);
        priceText = (TextView) itemView.findViewById(R.id.text_price);
        photoImage = (ImageView) itemView.findViewById(R.id.image_photo);
        dateText = (TextView) itemView.findViewById(R.id.text_date);
        thumbnailImage = (ImageView) itemView.findViewById(R.id.image_thumbnail);
        categoryText = (TextView) itemView.findViewById(R.id.text_category);
        cityText = (TextView) itemView.findViewById(R.id.text_city);
        pictureCountText = (TextView) itemView.findViewById(R.id.text_picture_count);
        featuredText = (TextView) itemView.findViewById(R.id.text_featured);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three casts of adapter.context throw ClassCastException under any other host
        // activity. The fade pair applied after startActivity makes the switch to the detail
        // screen a crossfade.
        Intent intent = new Intent((UserProfileActivity) adapter.context, DetailActivity.class);
        // The position is read at tap time, so the ad matches the row as it is currently bound,
        // not as it was when the holder was created.
        ArrayList items = (ArrayList) adapter.items;
        // adapter.items must be an ArrayList of AdsLatest, and the row's position must fall inside
        // it, or the lookup throws.
        intent.putExtra("ads_id", ((AdsLatest) items.get(getBindingAdapterPosition())).getId());
        ((UserProfileActivity) adapter.context).startActivity(intent);
        ((UserProfileActivity) adapter.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
