package app.listeners;

import android.util.Log;

import com.galvaza.petroshop.NewChatActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Chat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of set_new_chat.php on the chat screen. Kind 0 answers a text message, whose bubble is
 * already shown; kind 1 answers a sent file, whose bubble is added once the server has it. A
 * refusal shows the server's message.
 */
public class NewChatCallbacks implements Callback<Chat> {
    public final NewChatActivity activity;
    public final int kind;

    public NewChatCallbacks(NewChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Chat> call, Response<Chat> response) {
        Chat chat = response.body();
        if (!response.isSuccessful() || chat == null) {
            activity.showToastRes(R.string.check_internet);
            return;
        }
        if (!"success".equals(chat.getValue())) {
            activity.showToast(chat.getMessage());
            return;
        }
        if (kind == 1) {
            activity.addMessage(chat.getContent(), true, false);
        }
    }

    @Override
    public void onFailure(Call<Chat> call, Throwable t) {
        Log.d("Error : ", t.toString());
        activity.showToastRes(R.string.check_internet);
    }
}
