package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.galvaza.petroshop.ImageViewerActivity;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.DetailActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dispatch.DispatchHolder;

/**
 * kind fixes the types of host and extra. Kind 0 needs an AddActivity host and a BottomSheetDialog in extra.
 * Other kinds need a DispatchHolder whose target is a DetailActivity and a String in extra.
 * payload is an image name or a phone number.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final String payload;
  public final Object extra;
  public final Object host;

  public ActionClickListener(final int kind, final Object host, final Object extra, final String payload) {
    this.kind = kind;
    this.host = host;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public final void onClick(final View view) {
    final int kind = this.kind;
    switch (kind) {
      // Dials the given number when logged in, otherwise asks the user to log in first
      default: {
        final DispatchHolder dispatchHolder = (DispatchHolder)this.host;
        if (((DetailActivity)dispatchHolder.target).isLoggedIn) {
          final Intent intent = new Intent("android.intent.action.DIAL");
          // ACTION_DIAL with a tel: URI only opens the dialer prefilled, so no call permission is
          // needed.
          intent.setData(Uri.parse("tel:" + this.payload));
          ((DetailActivity)dispatchHolder.target).startActivity(intent);
          return;
        }
        ((DetailActivity)dispatchHolder.target).showToast("برای تماس با " + (String)this.extra + " وارد شوید");
        ((DetailActivity)dispatchHolder.target).startActivity(new Intent((DetailActivity)dispatchHolder.target, SendOtpActivity.class));
        ((DetailActivity)dispatchHolder.target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return;
      }
      // Opens the full-size image preview and closes the dialog
      case 0: {
        // payload is the stored image name, appended to the full-size path.
        final String imageUrl = ((AddActivity)this.host).getString(com.galvaza.petroshop.R.string.storage_url) + this.payload;
        Log.d("Preview: ", imageUrl);
        final AddActivity addActivity = (AddActivity)this.host;
        final Intent intent = new Intent(addActivity, ImageViewerActivity.class);
        intent.putExtra("IMAGE_URL", imageUrl);
        addActivity.startActivity(intent);
        addActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ((BottomSheetDialog)this.extra).dismiss();
        return;
      }
    }
  }
}
