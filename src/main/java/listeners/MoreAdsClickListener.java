/*
 * Starts the category ad list from the ad detail page with a fade transition, passing the detail
 * page's current category label and the main and sub category ids as extras.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.dispatch.DispatchHolder;

import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;
import com.galvaza.petroshop.ads.DetailActivity;

/**
 * The ad detail page's "more ads" button: opens the ads of this ad's category.
 */
public final class MoreAdsClickListener implements View.OnClickListener {
    public final DispatchHolder holder;
    public final String catId;
    public final String subCatId;
    public final String slug;

    public MoreAdsClickListener(DispatchHolder holder, String catId, String subCatId, String slug) {
        this.holder = holder;
        this.catId = catId;
        this.subCatId = subCatId;
        this.slug = slug;
    }

    @Override
    public void onClick(View view) {
        // By click time holder.target must hold the DetailActivity; any other target makes the
        // cast throw ClassCastException.
        DetailActivity activity = (DetailActivity) holder.target;
        Intent intent = new Intent(activity, AllAdsByCategoryActivity.class);
        // The label is read when tapped, so it carries whatever text the detail page shows at that
        // moment.
        intent.putExtra("CATEGORY_NAME", activity.categoryView.getText().toString());
        intent.putExtra("MAIN_CATEGORY_ID", catId);
        intent.putExtra("SUB_CATEGORY_ID", subCatId);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
