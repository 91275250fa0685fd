/*
 * Binds a list of MainCategory entries to a RecyclerView in one of two layouts, chosen once
 * through the constructor's viewType. Mode 0 shows a name with an icon drawn in an asset font. Any
 * other mode shows a title, an ad-count subtitle and the category picture loaded twice through
 * Glide. activity and items are public fields that must be set before the list is laid out, and
 * activity must be a BaseActivity for the font helpers to apply.
 */
package app.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.ViewGroup;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.MainCategory;

import java.util.List;

import app.base.BaseActivity;
import app.util.ViewInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryAdapter extends RecyclerView.Adapter {
    // 0 renders plain category rows, anything else renders menu rows with images.
    public final int viewType;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Activity activity;
    public List<MainCategory> items;

    /**
     * Only viewType is set here. items and activity stay null until assigned, and a null items
     * makes getItemCount throw.
     */
    public CategoryAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on the layout mode.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // The itemType argument is not consulted. The layout comes from the adapter-wide viewType,
        // so all rows of one adapter share a layout and a matching holder class.
        switch (viewType) {
            case 0:
                return new CategoryIconViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.list_item_1, viewGroup, false));
            default:
                return new CategoryPictureViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.custom_hamburger_menu_list_item, viewGroup, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                CategoryIconViewHolder viewHolder = (CategoryIconViewHolder) holder;
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.applyRegularFont(viewHolder.nameView);
                // The icon Typeface is created from the assets font file each time a row binds in
                // mode 0.
                Typeface tf = Typeface.createFromAsset(baseActivity.getAssets(), "fonts/fontawesomesolid.ttf");
                viewHolder.iconView.setTypeface(tf);
                String name = items.get(position).getName();
                viewHolder.nameView.setText(name);
                // The icon arrives HTML-encoded. fromHtml turns an entity such as "&#xf07a;" into
                // the single character that the icon font draws.
                String iconApp = Html.fromHtml(items.get(position).getIconApp()).toString();
                viewHolder.iconView.setText(iconApp);
                break;
            default:
                CategoryPictureViewHolder menuHolder = (CategoryPictureViewHolder) holder;
                BaseActivity menuActivity = (BaseActivity) activity;
                menuActivity.applyBoldFont(menuHolder.titleView);
                menuActivity.applyRegularFont(menuHolder.subtitleView);
                // The subtitle wraps the count and a fixed word in parentheses, so a count of 12
                // shows as "(12 آگهی)".
                String adsCount = items.get(position).getAdsCount() + " آگهی";
                String menuName = items.get(position).getName();
                menuHolder.titleView.setText(menuName);
                menuHolder.subtitleView.setText("(" + adsCount + ")");
                // The same picture URL is loaded twice, first into the circular image and then
                // into the blurred background. Both loads share the placeholder and error
                // drawable, so a missing picture shows that drawable in both places.
                RequestBuilder avatarRequest = (RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .load(items.get(position).getPicture())
                        .placeholder(R.drawable.ic_image_black_300dp))
                        .error(R.drawable.ic_image_black_300dp);
                avatarRequest.into(menuHolder.circleImageView);
                RequestBuilder backgroundRequest = (RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .load(items.get(position).getPicture())
                        .placeholder(R.drawable.ic_image_black_300dp))
                        .error(R.drawable.ic_image_black_300dp);
                backgroundRequest.into(menuHolder.blurImageView);
                break;
        }
    }
}
