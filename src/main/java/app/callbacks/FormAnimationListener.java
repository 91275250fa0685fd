/*
 * Swaps the ad form from step one to step two around the pair of animations SubmitAdClickListener
 * starts. Kind 0, on the exit animation, hides stepOneLayout when it ends, and kind 1, on the
 * enter animation, shows stepTwoLayout as it starts, so step two is visible while it slides in.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

public final class FormAnimationListener
  implements Animation.AnimationListener
{
  public final int kind;
  public final SubmitAdClickListener owner;

  public FormAnimationListener(final SubmitAdClickListener owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(final Animation animation) {
    switch (this.kind) {
      case 0: {
        this.owner.activity.stepOneLayout.setVisibility(View.GONE);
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
        this.owner.activity.stepTwoLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
