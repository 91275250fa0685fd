/*
 * Dispatches taps on DetailActivity buttons by kind. Kind 0 acts as back, kind 1 toggles the ad's
 * favorite state on the server, and any other kind opens the share bottom sheet. The favorite
 * request sends adsId together with the activity's userId, userMobile and userConfirm fields, and
 * its reply goes to a DetailCallback of kind 1, which updates the button. The share sheet wires
 * its two rows to ShareDialogClickListener objects that keep this listener as their parent and
 * reach the activity through its activity field.
 */
package app.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.ads.DetailActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1: {
                // Toggle the favorite state; guests are sent to the login screen
                DetailActivity detailActivity = this.activity;
                if (detailActivity.isLoggedIn) {
                    // Connectivity is checked before enqueueing. When offline, the tap only shows
                    // a toast and the button stays unchanged.
                    if (ApiClient.isNetworkAvailable(detailActivity)) {
                        ApiClient.getInstance().getService().setAdsFavorite(detailActivity.adsId, detailActivity.userId, detailActivity.userMobile, detailActivity.userConfirm).enqueue(new DetailCallback(detailActivity, 1));
                    } else {
                        detailActivity.showToastRes(R.string.no_internet);
                    }
                } else {
                    // Guests never reach the server; they are sent to SendOtpActivity.
                    detailActivity.startActivity(new Intent(detailActivity, SendOtpActivity.class));
                    detailActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(baseActivity);
                // The layout is inflated with a null parent, and setContentView then places it
                // inside the dialog.
                View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.bottom_sheet_share, null);
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.show();
                // Styling and fonts are applied after the dialog has been shown.
                BaseActivity.styleDialog(bottomSheetDialog);
                TextView tvDetailHeader = inflate.findViewById(R.id.header);
                RelativeLayout downloadImage = inflate.findViewById(R.id.row_save_image);
                RelativeLayout copyText = inflate.findViewById(R.id.row_copy_link);
                TextView downloadImageTitle = inflate.findViewById(R.id.txt_save_image);
                TextView copyTextTitle = inflate.findViewById(R.id.txt_copy_link);
                baseActivity.applyBoldFont(tvDetailHeader);
                baseActivity.applyRegularFont(downloadImageTitle);
                baseActivity.applyRegularFont(copyTextTitle);
                // Kind 0 is bound to the save-image row and kind 1 to the copy-link row. Both
                // receive the dialog so that either row can dismiss it.
                downloadImage.setOnClickListener(new ShareDialogClickListener(this, bottomSheetDialog, 0));
                copyText.setOnClickListener(new ShareDialogClickListener(this, bottomSheetDialog, 1));
                return;
            }
        }
    }
}
