package app.listeners;

import com.galvaza.petroshop.NewChatActivity;

/** NewChatCallbacks under the name NewChatActivity uses for a sent file. */
public final class SendMessageCallback extends NewChatCallbacks {
    public SendMessageCallback(NewChatActivity activity, int kind) {
        super(activity, kind);
    }
}
