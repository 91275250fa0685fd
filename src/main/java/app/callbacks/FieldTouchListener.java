/*
 * Reacts to touches on the category, state and city fields of AddActivity. On ACTION_UP (action
 * 1), kind 0 opens the main-category picker with request code 1, kind 1 opens the state picker
 * with request code 3, and any other kind handles the city field, which only warns when no state
 * is chosen yet. Every branch returns false, so the touch is not consumed and the view's own
 * handling still runs.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.SelectMainCategoryActivity;
import com.galvaza.petroshop.ads.SelectStateActivity;

public final class FieldTouchListener
  implements View.OnTouchListener
{
  public final int kind;
  public final AddActivity activity;

  public FieldTouchListener(final AddActivity addActivity, final int kind) {
    this.kind = kind;
    this.activity = addActivity;
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent motionEvent) {
    final int kind = this.kind;
    switch (kind) {
      default:
        if (motionEvent.getAction() == 1) {
          this.activity.cityLayout.setHintEnabled(true);
          // Removing the key listener means typing on the keyboard cannot change this field.
          this.activity.cityInput.setKeyListener(null);
          // A city can only be chosen after a state
          if (TextUtils.isEmpty(this.activity.stateId)) {
            this.activity.stateLayout.setError(this.activity.getString(R.string.select_state_first));
            this.activity.stateLayout.requestFocus();
            this.activity.showToastRes(R.string.select_state_first);
          }
        }
        return false;
      case 1: {
        if (motionEvent.getAction() == 1) {
          this.activity.stateLayout.setHintEnabled(true);
          this.activity.stateInput.setKeyListener(null);
          // Request code 3 lets the result handler tell the state reply apart from the category
          // reply, which uses 1.
          this.activity.startActivityForResult(new Intent(this.activity, SelectStateActivity.class), 3);
          this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return false;
      }
      case 0: {
        if (motionEvent.getAction() == 1) {
          this.activity.categoryLayout.setHintEnabled(true);
          this.activity.categoryInput.setKeyListener(null);
          this.activity.startActivityForResult(new Intent(this.activity, SelectMainCategoryActivity.class), 1);
          this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return false;
      }
    }
  }
}
