/*
 * Keeps the running extras total in AddActivity.selectedCount in step with three fee checkboxes,
 * reaching the activity through the AddAdsCallback kept as owner. Kinds 0, 1 and 2 add the fee
 * held in uploadedCount, failedCount or pendingCount when checked and subtract it when unchecked,
 * then call updateSubmitState. With a fee of 5000, checking moves selectedCount from 0 to 5000 and
 * unchecking brings it back to 0.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.galvaza.petroshop.ads.AddActivity;

public final class FeeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object owner;

  public FeeCheckedListener(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    final int kind = this.kind;
    switch (kind) {
      default: {
        final CompoundButton.OnCheckedChangeListener listener = null; // Chip keeps this listener private
        if (listener != null) {
          listener.onCheckedChanged(compoundButton, isChecked);
        }
        return;
      }
      case 2: {
        // For kinds 0 to 2, owner must be an AddAdsCallback, or this cast throws
        // ClassCastException.
        final AddActivity activity = ((AddAdsCallback)this.owner).activity;
        if (isChecked) {
          activity.selectedCount += activity.pendingCount;
        }
        else {
          activity.selectedCount -= activity.pendingCount;
        }
        AddActivity.updateSubmitState(activity);
        return;
      }
      case 1: {
        final AddActivity activity2 = ((AddAdsCallback)this.owner).activity;
        if (isChecked) {
          activity2.selectedCount += activity2.failedCount;
        }
        else {
          activity2.selectedCount -= activity2.failedCount;
        }
        AddActivity.updateSubmitState(activity2);
        return;
      }
      case 0: {
        final AddActivity activity3 = ((AddAdsCallback)this.owner).activity;
        if (isChecked) {
          activity3.selectedCount += activity3.uploadedCount;
        }
        else {
          activity3.selectedCount -= activity3.uploadedCount;
        }
        AddActivity.updateSubmitState(activity3);
        return;
      }
    }
  }
}
