/*
 * Does the reverse swap of FormAnimationListener on AddActivity: kind 0 hides stepTwoLayout when
 * its animation ends, and any other kind shows stepOneLayout when its animation starts. Step one
 * is thus visible throughout its entry, and step two stays visible until its exit finishes.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.galvaza.petroshop.ads.AddActivity;

public final class PanelAnimationListener implements Animation.AnimationListener {
  public final int kind;
  public final AddActivity activity;

  public PanelAnimationListener(final AddActivity addActivity, final int kind) {
    this.kind = kind;
    this.activity = addActivity;
  }

  @Override
  public final void onAnimationEnd(final Animation animation) {
    switch (this.kind) {
      case 0: {
        this.activity.stepTwoLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onAnimationRepeat(final Animation animation) {
    switch (this.kind) {}
  }

  @Override
  public final void onAnimationStart(final Animation animation) {
    switch (this.kind) {
      case 0:
        break;
      default: {
        this.activity.stepOneLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
