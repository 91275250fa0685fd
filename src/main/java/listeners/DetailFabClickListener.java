package listeners;

import android.view.View;

import android.content.Intent;

import app.callbacks.DetailClickListener;

import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.ReportActivity;

/**
 * The ad detail page's floating buttons: kind 0 opens the share sheet, kind 1 toggles the
 * favorite, kind 2 opens the report screen. Share and favorite are DetailClickListener's jobs (its
 * kind 1 is the favorite, any kind other than 0 and 1 the share sheet).
 */
public final class DetailFabClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int kind;

    public DetailFabClickListener(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                new DetailClickListener(activity, 2).onClick(view);
                return;
            case 1:
                new DetailClickListener(activity, 1).onClick(view);
                return;
            default:
                // The report reasons depend on the ad's categories.
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("MAIN_CAT_ID", activity.catId);
                intent.putExtra("SUB_CAT_ID", activity.subCatId);
                intent.putExtra("ADS_SLUG", activity.slug);
                intent.putExtra("ADS_NAME", activity.adTitle);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
