package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapters.ReportAdapter;

import com.galvaza.petroshop.GalleryViewerActivity;
import com.galvaza.petroshop.ads.ReportActivity;
import com.galvaza.petroshop.model.Report;

import java.util.ArrayList;

/**
 * Row clicks that carry the row's position; kind picks the job.
 * 2: a report reason (ReportAdapter): it becomes the checked row and the reason ReportActivity
 * sends.
 * 3: an image of an ad's image slider (ContentAdapter): opens the gallery at that image.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public PositionClickListener(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ReportAdapter adapter = (ReportAdapter) owner;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                ReportActivity activity = (ReportActivity) adapter.listener;
                activity.pendingReason = ((Report) adapter.reports.get(position)).getId();
                activity.hasLoaded = true;
                break;
            }
            case 3: {
                ContentAdapter adapter = (ContentAdapter) owner;
                Activity activity = (Activity) adapter.context;
                Intent intent = new Intent(activity, GalleryViewerActivity.class);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<String>(adapter.items));
                intent.putExtra("currentPosition", position);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
