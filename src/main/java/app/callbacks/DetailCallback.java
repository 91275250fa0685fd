/*
 * Handles two Retrofit replies for DetailActivity. Kind 0 receives a list for the horizontal
 * strip, and any other kind receives the result of a favorite toggle. The list reply either hides
 * the extra section when the list is empty or sets a new MainListAdapter on horizontalList. The
 * favorite reply shows the server message and sets isFavorite and the button's icon and tint from
 * the returned value. For failures, kind 0 shows a generic error and logs the throwable, while
 * other kinds show the no-internet message.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.adapters.MainListAdapter;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.model.AdsFavorite;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class DetailCallback implements Callback {
    public final int kind;
    public final DetailActivity activity;

    public DetailCallback(DetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        // The favorite reply is applied only with a non-null body and a passing check on
        // response.isSuccessful(); otherwise the button is left as it was.
        if (kind != 0) {
            // Favorite toggled: update the button to the new state
            Object body = response.body();
            if (body != null && response.isSuccessful()) {
                AdsFavorite favorite = (AdsFavorite) body;
                String value = favorite.getValue();
                String message = favorite.getMessage();
                DetailActivity detailActivity = this.activity;
                detailActivity.showToast(message);
                // Only the exact value "add" means favorited. Any other value, null included
                // because equals is called on the literal, gives the border icon in gray.
                if ("add".equals(value)) {
                    detailActivity.isFavorite = true;
                    detailActivity.favoriteButton.setIconResource(R.drawable.ic_favorite);
                    detailActivity.favoriteButton.setIconTintResource(R.color.colorRed);
                } else {
                    detailActivity.isFavorite = false;
                    detailActivity.favoriteButton.setIconResource(R.drawable.ic_favorite_border);
                    detailActivity.favoriteButton.setIconTintResource(R.color.colorGray);
                }
            }
        } else if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                List list = (List) body;
                // An empty list hides the extra section, the shimmer and the horizontal list
                // together, so no blank strip remains.
                if (list.size() == 0) {
                    this.activity.extraLayout.setVisibility(View.GONE);
                    this.activity.loadingShimmer.stopShimmer();
                    this.activity.loadingShimmer.setVisibility(View.GONE);
                    this.activity.horizontalList.setVisibility(View.GONE);
                    return;
                }
                this.activity.extraLayout.setVisibility(View.VISIBLE);
                this.activity.loadingShimmer.stopShimmer();
                this.activity.loadingShimmer.setVisibility(View.GONE);
                // A new adapter is attached on each successful non-empty reply instead of updating
                // an existing one.
                MainListAdapter adapter = new MainListAdapter(this.activity, list);
                this.activity.horizontalList.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                DetailActivity detailActivity = this.activity;
                Toast.makeText(detailActivity, R.string.unspecified_error, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", t.toString());
                return;
            // Any nonzero kind reports a failure as a missing connection rather than as a generic
            // error, and nothing is logged.
            default:
                this.activity.showToastRes(R.string.no_internet);
                return;
        }
    }
}
