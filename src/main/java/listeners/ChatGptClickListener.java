package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galvaza.petroshop.NewChatGPTActivity;

/**
 * Clicks of the assistant chat. kind 0 is the send button: the question goes into a user bubble,
 * an assistant bubble waits with its placeholder, and the question is sent. kind 1 is the action
 * button of an assistant bubble: it copies the newest answer.
 */
public final class ChatGptClickListener implements View.OnClickListener {
    public final NewChatGPTActivity activity;
    public final int kind;

    public ChatGptClickListener(NewChatGPTActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        NewChatGPTActivity a = activity;
        if (kind == 0) {
            String question = a.messageInput.getText().toString().trim();
            a.addMessage(question, true, false);
            a.addMessage("", false, false);
            a.messageInput.setText("");
            a.setHeaderVisible(false);
            NewChatGPTActivity.sendMessage(a, question, "text");
        } else {
            ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("chatgpt", a.responseText.getText()));
            a.showToast("پاسخ کپی شد");
        }
    }
}
