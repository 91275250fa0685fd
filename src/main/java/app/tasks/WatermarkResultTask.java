package app.tasks;

import com.galvaza.petroshop.ads.DetailActivity;

/**
 * The name ShareImageTask uses for ActivityTask's kind 5.
 */
public final class WatermarkResultTask extends ActivityTask {
    public WatermarkResultTask(DetailActivity activity, String path, String title, int kind) {
        super(activity, path, title, kind);
    }
}
