/*
 * Scrolls the given ScrollView to its bottom with fullScroll(View.FOCUS_DOWN), which can also move
 * focus to the bottom view. As a Runnable it can be posted to the view's queue, so it runs after
 * pending layout has set the new content height.
 */
package app.listeners;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final int kind;
    public final ScrollView scrollView;
    
    public ScrollToBottomRunnable(ScrollView scrollView, int kind) {
        this.kind = kind;
        this.scrollView = scrollView;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
        }
    }
}
