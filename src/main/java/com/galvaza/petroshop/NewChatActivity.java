package com.galvaza.petroshop;

import A2.b_2;

import D.f_2;

import network.ApiClient;

import common.FileRequestBody;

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

import androidx.annotation.NonNull;

import app.network.api.ApiService;
import app.base.BaseActivity;
import listeners.LoadMessagesCallback;
import app.listeners.MultiTextWatcher;
import app.listeners.NewChatClickListener;
import app.listeners.ScrollToBottomRunnable;
import app.listeners.SendMessageCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;

import holder.ChatActivityHolder;

import z4.p_2;
import z4.q_2;
import z4.v_2;
import z4.w_2;

/**
 * Chat with an ad's owner, with an optional file attachment. The owner and ad ids come from the
 * launching intent, and user credentials come from shared prefs.
 */
public class NewChatActivity extends BaseActivity {

    public EditText messageInput;
    public String ownerId, adsId, userId, userMobile, userConfirm;
    public SharedPreferences prefs;
    public TextView nameText, headerText, ownerText, adsText;
    public LinearLayout messagesLayout;
    public CircularImageView avatarImage;
    public final static int defaultResult = 0;
    public ProgressBar progressBar;
    public MaterialButton sendButton, attachButton, cancelButton;
    public Uri selectedFileUri;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        setRtlLayout();
        setLightStatusBar();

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

        // Without an owner_id, no history is requested and the owner and ad texts stay unset.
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

        messageInput.addTextChangedListener(new MultiTextWatcher(0, this));
    }

    /**
     * Appends one bubble and scrolls to the end. For an assistant bubble, shimmerLayout and
     * nameText are repointed at the new bubble, so later use of these fields affects only the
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
            nameText = bubbleView.findViewById(R.id.assistantText);
            ImageButton actionButton = bubbleView.findViewById(R.id.actionButton);
            applyRegularFont(nameText);
            messagesLayout.addView(bubbleView);
            if (afterLoader) {
                shimmerLayout.c();
                shimmerLayout.setVisibility(View.GONE);
                nameText.setText(text);
                nameText.setVisibility(View.VISIBLE);
            } else {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.b();
            }
        }
        // Go to the end of the screen
        ScrollView scrollView = (ScrollView) messagesLayout.getParent();
        // messagesLayout's direct parent must be a ScrollView, or the cast above throws
        // ClassCastException. Posting runs the scroll later on the UI thread, after the new bubble
        // is already in the hierarchy.
        scrollView.post(new ScrollToBottomRunnable(scrollView, 0));
    }

    public final void loadMessages() {
        if (ApiClient.isNetworkAvailable(this)) {
            ApiService apiService = (ApiService) ApiClient.instance().api();
            apiService.getMyChatHistory(userId, userMobile, userConfirm, ownerId, adsId)
                    .e(new LoadMessagesCallback(this));
        } else {
            showToastRes(R.string.check_internet);
        }
    }

    /**
     * Accepts any MIME type. Request code 101 must match the check in onActivityResult.
     */
    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "انتخاب فایل"), 101);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-null URI is handled; a cancelled pick or another
        // request code does nothing. selectedFileUri is stored before the network check, so it is
        // kept even after an offline attempt.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedFileUri = data.getData();
            if (ApiClient.isNetworkAvailable(this)) {
                File sourceFile = new File(selectedFileUri.getPath());
                // getType returns null when the resolver knows no type for this URI.
                String mimeType = getContentResolver().getType(selectedFileUri);
                p_2 fileType = b_2.A(mimeType);
                // Create a RequestBody from the file
                FileRequestBody fileBody = new FileRequestBody(fileType, sourceFile, 2);
                // Wrap it so the upload progress is reported
                FileRequestBody fileRequestBody = new FileRequestBody(fileBody, new ChatActivityHolder(8, this), 1);
                // Create a MultipartBody.Part from the RequestBody
                q_2 body = q_2.a("file", sourceFile.getName(), fileRequestBody);
                // Create a RequestBody for textual data
                v_2 typeBody = w_2.c(b_2.A("multipart/form-data"), userId);
                // Like typeBody, which holds userId, namePart and familyPart hold userMobile and
                // userConfirm despite their names. The call below passes them in that order.
                v_2 namePart = w_2.c(b_2.A("multipart/form-data"), userMobile);
                v_2 familyPart = w_2.c(b_2.A("multipart/form-data"), userConfirm);
                v_2 ownerIdPart = w_2.c(b_2.A("multipart/form-data"), ownerId);
                v_2 adsIdPart = w_2.c(b_2.A("multipart/form-data"), adsId);
                // This literal "file" matches the part name given to q_2.a above.
                v_2 fieldNamePart = w_2.c(b_2.A("multipart/form-data"), "file");
                // Make the network call and handle the response
                ApiService apiService = (ApiService) ApiClient.instance().api();
                apiService.sendChatWithAttachment(typeBody, namePart, familyPart, ownerIdPart, adsIdPart, fieldNamePart, body)
                        .e(new SendMessageCallback(this, 1));
            } else {
                showToastRes(R.string.check_internet);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled, and only the first grant result is checked. A grant opens the
        // picker directly.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker();
            } else {
                // On denial, a true result from f_2.e re-requests READ_EXTERNAL_STORAGE under the
                // same code 100, so this method runs again with the new answer. A false result
                // only shows a toast.
                if (f_2.e(this, permissions[0])) {
                    f_2.d(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                } else {
                    showToast("برای آپلود فایل تصویر دسترسی حافظه را فعال کنید");
                }
            }
        }
    }
}
