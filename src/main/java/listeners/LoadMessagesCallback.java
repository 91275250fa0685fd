package listeners;

import android.util.Log;
import android.view.View;

import com.galvaza.petroshop.NewChatActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Chat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of get_my_chat_history.php: the conversation with the ad's owner, one bubble per message.
 * A message whose from_id is this user is shown as the user's own.
 */
public final class LoadMessagesCallback implements Callback<List<Chat>> {
    public final NewChatActivity activity;

    public LoadMessagesCallback(NewChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Chat>> call, Response<List<Chat>> response) {
        NewChatActivity a = activity;
        // The screen's own placeholder goes first: every assistant bubble repoints shimmerLayout.
        a.shimmerLayout.stopShimmer();
        a.shimmerLayout.setVisibility(View.GONE);
        List<Chat> messages = response.body();
        if (!response.isSuccessful() || messages == null) {
            a.showToastRes(R.string.check_internet);
            return;
        }
        for (Chat message : messages) {
            a.addMessage(message.getContent(), a.userId.equals(message.getFromId()), true);
        }
    }

    @Override
    public void onFailure(Call<List<Chat>> call, Throwable t) {
        Log.d("Error : ", t.toString());
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.showToastRes(R.string.check_internet);
    }
}
