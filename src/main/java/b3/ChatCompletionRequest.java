package b3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON body of ApiService.createChatCompletion: the model name and the messages of the
 * conversation.
 */
public class ChatCompletionRequest {

    @SerializedName("model")
    private String model;
    @SerializedName("messages")
    private List<Message> messages;

    public ChatCompletionRequest(String model, List<Message> messages) {
        this.model = model;
        this.messages = messages;
    }

    /** One message: its role ("system", "user", "assistant") and text. */
    public static class Message {
        @SerializedName("role")
        private String role;
        @SerializedName("content")
        private String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
