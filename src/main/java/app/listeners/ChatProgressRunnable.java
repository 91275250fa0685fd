/*
 * Runnable that updates a NewChatActivity's progress bar: it turns current out of total into a
 * whole percentage, sets that value, then shows or hides the bar according to hidden.
 */
package app.listeners;

import android.view.View;

import com.galvaza.petroshop.NewChatActivity;

public final class ChatProgressRunnable implements Runnable {
    public final NewChatActivity activity;
    public final long current;
    public final long total;
    public final boolean hidden;
    
    public ChatProgressRunnable(NewChatActivity activity, 
            long current, long total, boolean hidden) {
        this.activity = activity;
        this.current = current;
        this.total = total;
        this.hidden = hidden;
    }
    
    @Override
    public final void run() {
        final NewChatActivity activity = this.activity;
        // Integer division truncates, so current 37 with total 200 gives 3700 / 200 = 18. total
        // must not be zero, or the division throws ArithmeticException.
        int progress = (int) (current * 100L / total);
        activity.progressBar.setProgress(progress);
        if (hidden) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
