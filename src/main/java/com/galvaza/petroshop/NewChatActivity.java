/*
 * Runs a chat with an ad's owner about one ad, identified by the owner_id and ads_id intent
 * extras, and signs every request with the user id, mobile and confirm values from shared prefs.
 * When an owner id is present, onCreate loads the history through LoadMessagesCallback, and
 * addMessage appends user or assistant bubbles to messagesLayout. The cancel, send and attach
 * buttons share NewChatClickListener with selectors 0, 1 and 2. A picked file comes back under
 * request code 101 to onActivityResult, which copies it to the cache and uploads it as a multipart
 * request with progress reporting. A granted answer under code 100 opens the picker.
 */
package com.galvaza.petroshop;

import okhttp3.MediaType;

import androidx.core.app.ActivityCompat;

import app.network.ApiClient;

import upload.FileRequestBody;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.database.Cursor;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import app.network.api.ApiService;
import app.base.BaseActivity;
import listeners.LoadMessagesCallback;
import app.listeners.MultiTextWatcher;
import app.listeners.NewChatClickListener;
import app.listeners.ScrollToBottomRunnable;
import app.listeners.NewChatCallbacks;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.ChatActivityHolder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewChatActivity extends BaseActivity {

    public EditText messageInput;
    public String ownerId, adsId, userId, userMobile, userConfirm;
    public SharedPreferences prefs;
    public TextView responseText, headerText, ownerText, adsText;
    public LinearLayout messagesLayout;
    public CircularImageView avatarImage;
    public final static int defaultResult = 0;
    public ProgressBar progressBar;
    public MaterialButton sendButton, attachButton, cancelButton;
    /**
     * Uri of the last file the picker returned. It is kept after the upload starts.
     */
    public Uri selectedFileUri;
    /**
     * Found in the layout in onCreate, then repointed by addMessage at the placeholder of each new
     * assistant bubble.
     */
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        setRtlLayout();
        setLightStatusBar();

        // Either extra may be null. Only ownerId is checked before loading, and adsId is passed on
        // as it is.
        ownerId = getIntent().getStringExtra("owner_id");
        adsId = getIntent().getStringExtra("ads_id");

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        messagesLayout = findViewById(R.id.messagesLayout);
        headerText = findViewById(R.id.headerText);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        messageInput = findViewById(R.id.messageInput);
        progressBar = findViewById(R.id.progressBar);
        sendButton = findViewById(R.id.sendButton);
        attachButton = findViewById(R.id.attachButton);
        cancelButton = findViewById(R.id.cancelButton);
        ownerText = findViewById(R.id.ownerText);
        adsText = findViewById(R.id.adsText);
        avatarImage = findViewById(R.id.ownerImage);

        // With no owner id, the history is not requested and the owner and ad texts keep what the
        // layout gives them.
        if (ownerId != null && !ownerId.isEmpty()) {
            loadMessages();
            ownerText.setText(ownerId);
            adsText.setText(adsId);
        }

        applyRegularFont(ownerText);
        applyRegularFont(adsText);
        applyRegularFont(headerText);
        applyRegularFont(messageInput);

        cancelButton.setOnClickListener(new NewChatClickListener(this, 0));
        sendButton.setOnClickListener(new NewChatClickListener(this, 1));
        attachButton.setOnClickListener(new NewChatClickListener(this, 2));

        // The text watcher class is shared with NewChatGPTActivity, and the two uses are told
        // apart by the first argument, 0 here.
        messageInput.addTextChangedListener(new MultiTextWatcher(0, this));
    }

    /**
     * Appends one bubble and scrolls to the end. For an assistant bubble, shimmerLayout and
     * responseText are repointed at the new bubble, so later use of these fields affects only the
     * newest one. With afterLoader false, the text argument is not shown and the placeholder stays
     * visible.
     */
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
            ImageButton actionButton = bubbleView.findViewById(R.id.actionButton);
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
        }
        // Go to the end of the screen
        ScrollView scrollView = (ScrollView) messagesLayout.getParent();
        // The cast needs messagesLayout's direct parent to be a ScrollView. Posting puts the
        // scroll on the view's message queue, so it runs after the newly added bubble is laid out
        // and the scroll range includes it.
        scrollView.post(new ScrollToBottomRunnable(scrollView, 0));
    }

    public final void loadMessages() {
        // When offline, only a toast is shown and no bubbles are added.
        if (ApiClient.isNetworkAvailable(this)) {
            ApiService apiService = ApiClient.getInstance().getService();
            // The request is keyed by the signed-in user's three stored values plus ownerId and
            // adsId.
            apiService.getMyChatHistory(userId, userMobile, userConfirm, ownerId, adsId)
                    .enqueue(new LoadMessagesCallback(this));
        } else {
            showToastRes(R.string.check_internet);
        }
    }

    public final void openFilePicker() {
        // Any MIME type is accepted, and the chooser lets the user pick the app. Request code 101
        // is the one onActivityResult checks.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "انتخاب فایل"), 101);
    }

    /**
     * Copies the picked file into the cache and returns the copy, named as the provider names it: a
     * content:// URI has no file path of its own.
     */
    public final File copyToCache(Uri uri) {
        // Fallback name used when the provider returns no row or a null display name.
        String name = "attachment";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        // The copy sits in the app cache directory under the display name, so a later pick with
        // the same name overwrites the earlier copy.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KiB chunks and writes only the bytes actually read. For example, a
            // 20,000-byte file is written as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read or write failure is only logged. The File is still returned and may be empty
            // or hold only part of the data.
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code, or a result without a Uri does nothing here.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedFileUri = data.getData();
            if (ApiClient.isNetworkAvailable(this)) {
                // The MIME type below is read from the original content Uri, not from the cached
                // copy.
                File sourceFile = copyToCache(selectedFileUri);
                String mimeType = getContentResolver().getType(selectedFileUri);
                MediaType fileType = MediaType.parse(mimeType);
                // Create a RequestBody from the file
                FileRequestBody fileBody = new FileRequestBody(fileType, sourceFile, 2);
                // Wrap it so the upload progress is reported
                FileRequestBody fileRequestBody = new FileRequestBody(fileBody, new ChatActivityHolder(8, this), 1);
                // Create a MultipartBody.Part from the RequestBody
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", sourceFile.getName(), fileRequestBody);
                // Create a RequestBody for textual data
                RequestBody userIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
                RequestBody userMobilePart = RequestBody.create(MediaType.parse("multipart/form-data"), userMobile);
                RequestBody userConfirmPart = RequestBody.create(MediaType.parse("multipart/form-data"), userConfirm);
                // ownerId and adsId come from the intent extras read in onCreate. Each credential
                // and id goes as its own form part beside the file part.
                RequestBody ownerIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), ownerId);
                RequestBody adsIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), adsId);
                // This literal "file" matches the part name given to createFormData above.
                RequestBody fieldNamePart = RequestBody.create(MediaType.parse("multipart/form-data"), "file");
                // Make the network call and handle the response
                ApiService apiService = ApiClient.getInstance().getService();
                // The response goes to NewChatCallbacks built with this activity and selector 1.
                apiService.sendChatWithAttachment(userIdPart, userMobilePart, userConfirmPart, ownerIdPart, adsIdPart, fieldNamePart, body)
                        .enqueue(new NewChatCallbacks(this, 1));
            } else {
                showToastRes(R.string.check_internet);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the only request code this method answers, and only the first permission's result
        // is checked.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, the picker opens straight away and the attach flow continues.
                openFilePicker();
            } else {
                // On denial, a true rationale check asks again for the same permission under the
                // same code 100, so this method runs again with the new answer. A false result
                // only shows a toast.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ActivityCompat.requestPermissions(this, new String[]{permissions[0]}, 100);
                } else {
                    showToast("برای آپلود فایل تصویر دسترسی حافظه را فعال کنید");
                }
            }
        }
    }
}
