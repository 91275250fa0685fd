/*
 * Click handler for NewChatActivity, where kind picks the action: 0 goes back, 1 sends the typed
 * text, and any other kind opens the image picker once the permission for the running Android
 * version is held. Sending first adds the message to the screen and clears the input. When a
 * network is available, it then enqueues the request with a NewChatCallbacks of kind 0; otherwise
 * it only shows a toast.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.galvaza.petroshop.NewChatActivity;
import com.galvaza.petroshop.R;

import app.network.ApiClient;

public final class NewChatClickListener implements View.OnClickListener {
    public final int kind;
    public final NewChatActivity activity;
    
    public NewChatClickListener(NewChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final NewChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                String msg = activity.messageInput.getText().toString();
                // Only an empty string is skipped; text made only of spaces is still sent, unlike
                // the trimmed test in MultiTextWatcher.
                if (!msg.isEmpty()) {
                    activity.addMessage(msg, true, false);
                    // Cleared at once, whatever the network outcome, so the next message starts
                    // from an empty field.
                    activity.messageInput.setText("");
                    
                    if (ApiClient.isNetworkAvailable(activity)) {
                        ApiClient
                            .getInstance().getService()
                            .sendChatMessage(
                                activity.userId, activity.userMobile, 
                                activity.userConfirm, activity.ownerId, 
                                activity.adsId, "text", msg)
                            .enqueue(new NewChatCallbacks(activity, 0));
                    } else {
                        activity.showToastRes(R.string.checkInternet);
                    }
                }
                break;
            default:
                // image access needs READ_MEDIA_IMAGES from Android 13 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, 
                            Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        // The answer reaches the activity's onRequestPermissionsResult with
                        // request code 100; the picker opens here only when the permission is
                        // already held.
                        ActivityCompat.requestPermissions(activity, 
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
                    } else {
                        activity.openFilePicker();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, 
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The same request code 100 is used on older versions, so one result
                        // handler covers both permissions.
                        ActivityCompat.requestPermissions(activity, 
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    } else {
                        activity.openFilePicker();
                    }
                }
                break;
        }
    }
}
