package listeners;

import android.util.Log;

import com.galvaza.petroshop.NewChatGPTActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Chat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the assistant chat. kind 2: the history of a chat (get_my_chatgpt_history.php), one
 * bubble per message; a message whose from_id is this user is the user's own. kind 1: the answer to
 * a sent question (set_add_chatgpt.php), which replaces the waiting placeholder.
 */
public final class ChatGptResponseCallback implements Callback {
    public final NewChatGPTActivity activity;
    public final int kind;

    public ChatGptResponseCallback(NewChatGPTActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        NewChatGPTActivity a = activity;
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        if (kind == 2) {
            List<Chat> messages = (List<Chat>) body;
            for (Chat message : messages) {
                a.addMessage(message.getContent(), a.userId.equals(message.getFromId()), true);
            }
            if (!messages.isEmpty()) {
                a.setHeaderVisible(false);
            }
        } else {
            NewChatGPTActivity.showResponse(a, ((Chat) body).getContent());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("Error : ", t.toString());
        activity.showToastRes(R.string.check_internet);
        if (kind != 2) {
            NewChatGPTActivity.showResponse(activity, "");
        }
    }
}
