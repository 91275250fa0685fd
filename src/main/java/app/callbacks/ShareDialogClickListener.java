/*
 * Acts on the two rows of the share bottom sheet built by DetailClickListener, reaching
 * DetailActivity through the parent's activity field. Kind 0 is the save-image row. It checks the
 * storage or media permission that fits the Android version, and either requests it with request
 * code 1 or calls startWatermarkTask at once. Any other kind sends adsUrl through a share chooser
 * and copies it to the clipboard. Both kinds dismiss the dialog at the end.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvaza.petroshop.ads.DetailActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final DetailClickListener parent;
    public final int kind;
    public final BottomSheetDialog dialog;

    public ShareDialogClickListener(DetailClickListener parent, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        DetailClickListener detailClickListener = this.parent;
        switch (this.kind) {
            case 0: {
                DetailActivity detailActivity = detailClickListener.activity;
                // Android 13 (API 33) replaced the storage permission with a media one
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result other than 0 means the permission is not granted, because
                    // PERMISSION_GRANTED is 0.
                    if (ContextCompat.checkSelfPermission(detailActivity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                        // When a request is made, the task is not started here. The outcome is
                        // delivered to the activity's onRequestPermissionsResult with request code
                        // 1.
                        ActivityCompat.requestPermissions(detailActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    } else {
                        detailActivity.startWatermarkTask();
                    }
                } else if (ContextCompat.checkSelfPermission(detailActivity, Build.VERSION.SDK_INT <= 28 ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(detailActivity, new String[]{Build.VERSION.SDK_INT <= 28 ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    detailActivity.startWatermarkTask();
                }
                // The dialog is dismissed whether the permission was already granted or has only
                // just been requested.
                dialog.dismiss();
                return;
            }
            default: {
                // Share the ad link and also copy it to the clipboard
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", detailClickListener.activity.adsUrl);
                // startActivity returns without waiting, so the link is copied to the clipboard
                // and the toast is shown even if the user cancels the chooser.
                detailClickListener.activity.startActivity(Intent.createChooser(intent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0622\u06af\u0647\u06cc"));
                ((ClipboardManager) detailClickListener.activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("adsUrl", detailClickListener.activity.adsUrl));
                detailClickListener.activity.showToast("\u0645\u062a\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06a9\u067e\u06cc \u0634\u062f");
                dialog.dismiss();
                return;
            }
        }
    }
}
