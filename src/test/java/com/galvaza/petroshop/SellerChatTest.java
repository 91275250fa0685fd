/*
 * Drives a member's chat with an ad's owner from start to finish. chat() opens the chat from
 * Home's first ad and waits for its history, chats() reads the messages the test server holds, and
 * bubble() reads a rendered message. The first test sends two texts one request at a time and
 * attaches a picked file through a stub documents provider. It then follows the upload's progress
 * and reopens the chat to see all three messages. The second test checks that an empty input adds
 * nothing and that an offline send never reaches the server.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.galvaza.petroshop.ads.DetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SellerChatTest extends AppTest {

    /** A member's chat with the owner of Home's first ad, from the ad's message button. */
    private NewChatActivity chat(HomeActivity home) {
        NewChatActivity chat = DetailTest.chatAsMember(home, DetailTest.openAd(home, 0));
        // The history has loaded once the shimmer placeholder is gone, and bubble counts mean
        // something only after that.
        await("history", () -> chat.shimmerLayout.getVisibility() == View.GONE);
        return chat;
    }

    /**
     * What the server holds under "chats"; the test asserts that entry 0 is the first text sent.
     */
    private List<JsonObject> chats() {
        return DetailTest.held(this, "chats");
    }

    private static String bubble(NewChatActivity chat, int index) {
        // The text of the message row at this index of messagesLayout; file messages show their
        // URL in the same field, which the final check on index 2 relies on.
        return ((TextView) chat.messagesLayout.getChildAt(index).findViewById(R.id.userText)).getText().toString();
    }

    @Test
    public void aMemberSendsTwoMessagesAndAFileWhichTheHistoryShows() throws Exception {
        HomeActivity home = DetailTest.loggedInHome(this, "09130000446");
        NewChatActivity chat = chat(home);
        // A fresh chat with this owner starts with no bubbles, so the bubble indices below follow
        // the order of sends.
        assertEquals(0, chat.messagesLayout.getChildCount());
        String[] texts = {"سلام، هنوز موجود است؟", "قیمت نهایی چند است؟"};
        for (int i = 0; i < texts.length; i++) {
            chat.messageInput.setText(texts[i]);
            chat.sendButton.performClick();
            assertEquals("", chat.messageInput.getText().toString());
            // Each send is its own request: the next one goes once the server holds this one.
            int held = i + 1;
            // held copies i + 1 because the lambda needs an effectively final value: after the
            // first send it waits for 1 held message, after the second for 2.
            await("message held", () -> chats().size() == held);
        }
        assertEquals("قیمت نهایی چند است؟", bubble(chat, 1));
        assertEquals("سلام، هنوز موجود است؟", chats().get(0).get("content").getAsString());
        assertEquals("445", chats().get(0).get("to_id").getAsString());

        // Attach: the system grants the permission, and its documents provider hands over a picked 64 KB file.
        chat.attachButton.performClick();
        DetailTest.grant(chat, 100, Manifest.permission.READ_MEDIA_IMAGES);
        // The attach flow starts a chooser whose wrapped EXTRA_INTENT is the GET_CONTENT request;
        // the picked result is fed back to that same intent below.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        byte[] content = new byte[64 * 1024];
        Arrays.fill(content, (byte) 'x');
        // With PickedFiles registered under the picked Uri's authority, the resolver's name query
        // on that Uri gets its row, while the file's bytes come from the stream registered on the
        // shadow resolver.
        Robolectric.setupContentProvider(PickedFiles.class, "com.android.providers.downloads.documents");
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(content));
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload reports its progress into the bar step by step; the bar hides once all is sent.
        int shown = -1;
        // Polls for up to 10 seconds, sleeping 5 ms per round, until a third bubble appears. Each
        // round runs the main looper one task at a time, so the bar's in-between values can be
        // sampled; running the looper to idle in one go would skip them.
        for (long end = System.currentTimeMillis() + 10_000; chat.messagesLayout.getChildCount() < 3; Thread.sleep(5)) {
            assertTrue("file sent", System.currentTimeMillis() < end);
            for (ShadowLooper looper = shadowOf(Looper.getMainLooper()); !looper.isIdle(); looper.runOneTask()) {
                // Keeps the last progress seen while the bar is visible and below 100. It stays -1
                // or 0 if no in-between value showed, and the check below then fails.
                shown = chat.progressBar.isShown() && chat.progressBar.getProgress() < 100 ? chat.progressBar.getProgress() : shown;
            }
        }
        assertTrue("progress shown: " + shown, shown > 0);
        assertEquals(100, chat.progressBar.getProgress());
        assertEquals(View.GONE, chat.progressBar.getVisibility());
        assertEquals("file", chats().get(2).get("type").getAsString());
        // The file message goes to the same owner and the same ad as the first text.
        assertEquals(chats().get(0).get("to_id"), chats().get(2).get("to_id"));
        assertEquals(chats().get(0).get("ads_id"), chats().get(2).get("ads_id"));
        String url = chats().get(2).get("content").getAsString();
        Map<String, byte[]> files = ReflectionHelpers.getField(server, "files");
        // "/storage/" has 9 characters, so the key is everything after it in the URL, and the
        // server's files map must hold the 64 KB of 'x' under that key.
        assertArrayEquals(content, files.get(url.substring(url.indexOf("/storage/") + 9)));

        // The chat opened again from the ad shows the conversation.
        DetailActivity again = DetailTest.openAd(home, 0);
        again.chatButton.performClick();
        NewChatActivity history = next(again, NewChatActivity.class);
        // The reopened chat's history must bring back all three messages, the file's URL last.
        await("history", () -> history.messagesLayout.getChildCount() == 3);
        assertEquals("سلام، هنوز موجود است؟", bubble(history, 0));
        assertEquals(url, bubble(history, 2));
    }

    @Test
    public void anEmptyOrOfflineMessageIsNotSent() {
        NewChatActivity chat = chat(DetailTest.loggedInHome(this, "09130000446"));
        chat.sendButton.performClick();
        assertEquals(0, chat.messagesLayout.getChildCount());

        setOnline(false);
        chat.messageInput.setText("سلام");
        chat.sendButton.performClick();
        // The offline text still gets a bubble on screen, but the toast and the empty chats() show
        // that no request reached the server.
        assertEquals(1, chat.messagesLayout.getChildCount());
        assertEquals(chat.getString(R.string.checkInternet), toast(chat));
        assertTrue(chats().isEmpty());

        DetailTest.onTopOfOthers(chat);
        chat.cancelButton.performClick();
        assertTrue(chat.isFinishing());
    }

    /** The system's documents provider: the picked file's name and type (the resolver holds its bytes). */
    public static class PickedFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/plain"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            // Every query, whatever its projection or selection, returns this single DISPLAY_NAME
            // row, so the app sees the picked file as invoice.txt of type text/plain.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"invoice.txt"});
            return cursor;
        }
    }
}
