/*
 * Stores two checkbox choices on AddActivity as the strings "1" or "0": kind 0 sets hideChat, and
 * any other kind sets hidePhone. SubmitAdClickListener later sends these two strings with the ad.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.galvaza.petroshop.ads.AddActivity;

public final class FlagCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final AddActivity activity;

  public FlagCheckListener(final AddActivity addActivity, final int kind) {
    this.kind = kind;
    this.activity = addActivity;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    final int kind = this.kind;
    switch (kind) {
      default: {
        final String extraTwo = isChecked ? "1" : "0";
        this.activity.hidePhone = extraTwo;
        return;
      }
      case 0: {
        final String extraOne = isChecked ? "1" : "0";
        this.activity.hideChat = extraOne;
        return;
      }
    }
  }
}
