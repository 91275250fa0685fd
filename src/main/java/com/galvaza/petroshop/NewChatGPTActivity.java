/*
 * Chats with an assistant inside one conversation identified by chatId, signing requests with the
 * user id, mobile and confirm values from shared prefs. A non-empty chat_id extra loads that
 * conversation's history through ChatGptResponseCallback with selector 2. Otherwise a random id is
 * made locally and the top bar is titled as a new chat. sendMessage posts a message with selector
 * 1. showResponse fills the assistant bubble that addMessage created last, because addMessage
 * repoints shimmerLayout and responseText at each new assistant bubble.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.network.api.ApiService;
import app.base.BaseActivity;
import listeners.ChatGptClickListener;
import listeners.ChatGptResponseCallback;
import app.listeners.MultiTextWatcher;
import app.listeners.ScrollToBottomRunnable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import java.util.Random;

public class NewChatGPTActivity extends BaseActivity {

    public EditText messageInput;
    public String chatId, chatTitle, userId, userMobile, userConfirm;
    public SharedPreferences prefs;
    public TextView responseText, headerText;
    public LinearLayout messagesLayout;
    public final static int defaultResult = 0;
    public ApiService apiService;
    public MaterialButton sendButton;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Action button of the newest assistant bubble. addMessage hides it and attaches a
     * ChatGptClickListener with selector 1.
     */
    public ImageButton actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chatgpt);
        setRtlLayout();
        setLightStatusBar();

        chatId = getIntent().getStringExtra("chat_id");
        chatTitle = getIntent().getStringExtra("chat_title");
        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        // An empty extra counts as a new chat, the same as a missing one.
        if (chatId != null && !chatId.isEmpty()) {
            if (ApiClient.isNetworkAvailable(this)) {
                apiService = ApiClient.getInstance().getService();
                apiService.getMyChatgptHistory(userId, userMobile, userConfirm, chatId)
                        .enqueue(new ChatGptResponseCallback(this, 2));
            } else {
                showToastRes(R.string.check_internet);
            }
            // The title extra is joined as it is, so a missing one shows as the text null after
            // the prefix.
            setupTopBar("مکالمه " + chatTitle);
        } else {
            // nextInt(9000000) returns 0 to 8,999,999, so the id is a seven-digit number from
            // 1,000,000 to 9,999,999. For example, a draw of 42 gives "1000042".
            chatId = String.valueOf(new Random().nextInt(9000000) + 1_000_000);
            setupTopBar("مکالمه جدید");
        }

        messagesLayout = findViewById(R.id.messagesLayout);
        headerText = findViewById(R.id.headerText);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        messageInput = findViewById(R.id.messageInput);
        sendButton = findViewById(R.id.sendButton);

        applyRegularFont(headerText);
        applyRegularFont(messageInput);

        sendButton.setOnClickListener(new ChatGptClickListener(this, 0));

        // Selector 1 tells this watcher apart from the one NewChatActivity creates with 0.
        messageInput.addTextChangedListener(new MultiTextWatcher(1, this));
    }

    /**
     * Static and given the activity explicitly. It refreshes apiService and sends chatId, extra
     * and message with the stored credentials. When offline, only a toast is shown.
     */
    public static void sendMessage(NewChatGPTActivity activity, String message, String extra) {
        if (ApiClient.isNetworkAvailable(activity)) {
            activity.apiService = ApiClient.getInstance().getService();
            activity.apiService.setAddChatgpt(activity.userId, activity.userMobile, activity.userConfirm,
                            activity.chatId, extra, message)
                    .enqueue(new ChatGptResponseCallback(activity, 1));
        } else {
            activity.showToastRes(R.string.check_internet);
        }
    }

    /**
     * Needs addMessage to have added an assistant bubble first, since responseText is assigned
     * only there. It then swaps that bubble's placeholder for the text.
     */
    public static void showResponse(NewChatGPTActivity activity, String text) {
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.responseText.setText(text);
        activity.responseText.setVisibility(View.VISIBLE);
    }

    public final void setHeaderVisible(boolean visible) {
        headerText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void addMessage(String text, boolean isUser, boolean afterLoader) {
        if (isUser) {
            View bubbleView = getLayoutInflater().inflate(R.layout.item_bubble_user, messagesLayout, false);
            TextView textView = bubbleView.findViewById(R.id.userText);
            applyRegularFont(textView);
            textView.setText(text);
            messagesLayout.addView(bubbleView);
        } else {
            View bubbleView = getLayoutInflater().inflate(R.layout.item_bubble_assistant, messagesLayout, false);
            shimmerLayout = bubbleView.findViewById(R.id.shimmerLayout);
            responseText = bubbleView.findViewById(R.id.assistantText);
            actionButton = bubbleView.findViewById(R.id.actionButton);
            applyRegularFont(responseText);
            messagesLayout.addView(bubbleView);
            if (afterLoader) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                responseText.setText(text);
                responseText.setVisibility(View.VISIBLE);
            } else {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
            // The button starts hidden on every new assistant bubble, whether or not its text is
            // already shown.
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(new ChatGptClickListener(this, 1));
        }
        // Go to the end of the screen
        ScrollView scrollView = (ScrollView) messagesLayout.getParent();
        // Selector 1 here, against 0 in NewChatActivity. The post delays the scroll until the new
        // bubble is laid out.
        scrollView.post(new ScrollToBottomRunnable(scrollView, 1));
    }
}
