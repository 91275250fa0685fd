package slider;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Moves a slider (ViewPager2) on to its next page every few seconds while its screen is resumed,
 * and back to the first page after the last. It watches the screen's lifecycle: it pauses with the
 * screen and lets go of it when the screen is destroyed.
 */
public final class SliderAutoScroller implements LifecycleEventObserver, Runnable {
    private static final long DELAY_MS = 3000L;

    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SliderAutoScroller(ViewPager2 pager, Lifecycle lifecycle) {
        this.pager = pager;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            handler.postDelayed(this, DELAY_MS);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacks(this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        handler.postDelayed(this, DELAY_MS);
    }
}
