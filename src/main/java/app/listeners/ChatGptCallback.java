/*
 * Serves MyChatGPTActivity in two roles. As a Retrofit callback it fills the activity's message
 * list from a response. As a scroll listener it hides or shows the floating action button. A
 * successful non-null body is cast to a List. An empty list switches the empty state on; otherwise
 * the messages are appended and the adapter is notified. A failure shows the error toast and the
 * empty state.
 */
package app.listeners;

import androidx.core.widget.NestedScrollView;

import com.galvaza.petroshop.MyChatGPTActivity;
import com.galvaza.petroshop.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatGptCallback implements NestedScrollView.OnScrollChangeListener, Callback {
    public final MyChatGPTActivity activity;

    public ChatGptCallback(MyChatGPTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // An unsuccessful response or a null body changes nothing, so the screen stays as it was.
        if (response.isSuccessful() && body != null) {
            MyChatGPTActivity chatActivity = this.activity;
            List data = (List) body;
            int msgsize = data.size();
            if (msgsize == 0) {
                chatActivity.showEmpty(true);
            } else {
                chatActivity.showEmpty(false);
                // When pageSize is 1 the old messages are dropped first, so the list is replaced
                // rather than extended; any other value appends to what is already shown.
                if (chatActivity.pageSize == 1) {
                    chatActivity.messages.clear();
                }
                chatActivity.messages.addAll(data);
                chatActivity.chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.showToastRes(R.string.error);
        this.activity.showEmpty(true);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Hiding happens only while the button is shown, and showing only while it is hidden, so
        // repeated scroll events do not call the same transition again.
        MyChatGPTActivity chatActivity = this.activity;
        // A scroll must move more than 12 px to toggle the button. From 100, scrolling to 113
        // hides the button but 112 does not, and scrolling to 87 shows it.
        int DELTA_THRESHOLD = 12;
        if (scrollY > DELTA_THRESHOLD + oldScrollY && chatActivity.fab.isShown()) {
            chatActivity.fab.hide();
        }
        if (scrollY < oldScrollY - DELTA_THRESHOLD && !chatActivity.fab.isShown()) {
            chatActivity.fab.show();
        }
        // At the very top the button is always shown.
        if (scrollY == 0) {
            chatActivity.fab.show();
        }
    }
}
