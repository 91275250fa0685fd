package app.tasks;

import android.content.Intent;

import app.dispatch.DispatchHolder;
import app.listeners.ContentAdapter;
import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.StoryViewerActivity;
import com.galvaza.petroshop.ads.DetailActivity;

import java.util.ArrayList;

/**
 * Runnables of the ad detail screen; kind picks the job.
 * 24: posted from DetailActivity.onCreate: gives the image pager its adapter and asks
 * get_ads_detail.php for the ad. DispatchHolder fills the screen from the reply and the adapter.
 * 5: runs on the UI thread once ShareImageTask has saved the watermarked image: opens it in
 * StoryViewerActivity, where it can be saved and the ad link copied.
 */
public class ActivityTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final String path;
    public final String title;

    public ActivityTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
        this.path = null;
        this.title = null;
    }

    public ActivityTask(DetailActivity activity, String path, String title, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
        this.title = title;
    }

    @Override
    public void run() {
        DetailActivity detailActivity = (DetailActivity) activity;
        switch (kind) {
            case 5: {
                Intent intent = new Intent(detailActivity, StoryViewerActivity.class);
                intent.putExtra("STORY_PATH", path);
                intent.putExtra("ADS_SLUG", title);
                detailActivity.startActivity(intent);
                break;
            }
            case 24: {
                // Any view type past 9 is the image slide, whose tap opens the gallery.
                ContentAdapter imageAdapter = new ContentAdapter(10);
                imageAdapter.context = detailActivity;
                imageAdapter.items = new ArrayList();
                detailActivity.imagePager.setAdapter(imageAdapter);
                if (ApiClient.isNetworkAvailable(detailActivity)) {
                    ApiClient.getInstance().getService()
                            .getAdsDetailForUser(detailActivity.adsId, detailActivity.userId)
                            .enqueue(new DispatchHolder(27, detailActivity, imageAdapter, false));
                } else {
                    detailActivity.refreshLayout.setRefreshing(false);
                    detailActivity.showToastRes(R.string.no_internet);
                }
                break;
            }
        }
    }
}
