/*
 * Drives the assistant flow from Home's chat button. A guest gets a login prompt, logs in, sends
 * one question and waits for the reply, then finds the chat listed and reopens it with its
 * history. Each screen is reached by clicking and then taking the screen that click started, so
 * the steps must run in this order.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import app.adapters.ConversationViewHolder;

public class AssistantTest extends PostAdTestSupport {

    /** Home's assistant button. */
    static MyChatGPTActivity openChats(HomeActivity home) {
        // Runs before the click, since openChats is called twice on the same Home and next should
        // take the chats screen that this click starts.
        forgetStarted();
        home.chatButton.performClick();
        return next(home, MyChatGPTActivity.class);
    }

    @Test
    public void aGuestLogsInThenAsksAQuestionAndTheReplyShowsAndStaysInTheList() {
        // A guest has no chats: the login button instead of the new-chat button.
        MyChatGPTActivity guest = openChats(startHome());
        assertEquals(View.GONE, guest.fab.getVisibility());
        assertEquals(View.VISIBLE, guest.emptyLayout.getVisibility());
        assertFalse(guest.shimmerLayout.isShown());
        assertEquals("برای گفتگو با دستیار وارد حساب خود شوید", guest.emptyText.getText().toString());
        assertEquals("ورود به حساب", guest.retryButton.getText().toString());
        guest.retryButton.performClick();
        ProfileActivity profile = logIn(guest, "09121110005");
        profile.findViewById(R.id.btn_home).performClick();

        // Logged in, with no chats yet, a new chat.
        HomeActivity home = next(profile, HomeActivity.class);
        MyChatGPTActivity chats = openChats(home);
        // The chats load after the screen opens, so the test waits until the empty text turns into
        // the no-messages text.
        await("empty list", () -> chats.emptyText.getText().toString().equals("در حال پیامی وجود ندارد"));
        chats.fab.performClick();
        NewChatGPTActivity chat = next(chats, NewChatGPTActivity.class);
        chat.messageInput.setText("قیمت پژو ۲۰۶ چند است؟");
        chat.sendButton.performClick();
        // Sending adds two child views at once and empties the input, before any reply is shown.
        assertEquals(2, chat.messagesLayout.getChildCount());
        assertEquals("", chat.messageInput.getText().toString());
        await("reply", () -> chat.responseText.getVisibility() == View.VISIBLE);
        // The reply opens by quoting the question that was sent.
        assertTrue(chat.responseText.getText().toString().startsWith("پرسیدید: «قیمت پژو ۲۰۶ چند است؟»"));
        assertEquals(View.GONE, chat.shimmerLayout.getVisibility());

        // The chat is listed now; opening it shows the question and the reply again.
        MyChatGPTActivity again = openChats(home);
        ConversationViewHolder listed = (ConversationViewHolder) row(again.messageList, 0);
        assertEquals("قیمت پژو ۲۰۶ چند است؟", listed.titleView.getText().toString());
        listed.cardView.performClick();
        NewChatGPTActivity reopened = next(again, NewChatGPTActivity.class);
        await("history", () -> reopened.messagesLayout.getChildCount() == 2);
        // The reopened history holds the exact reply text that the first chat screen showed.
        assertTrue(texts(reopened.messagesLayout).contains(chat.responseText.getText().toString()));
    }
}
