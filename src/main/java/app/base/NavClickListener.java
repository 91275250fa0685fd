/*
 * Click handler for the bottom navigation bar built by BaseActivity.highlightTab. subIndex picks
 * the destination: 0 home, 1 special, 2 add, anything else profile. page, the tab currently shown,
 * blocks navigating to the same screen again. Each jump starts the target with a fade and, except
 * for the login redirect, finishes the current activity, so tabs replace each other instead of
 * stacking.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.SpecialActivity;
import com.galvaza.petroshop.ads.AddActivity;

public final class NavClickListener implements View.OnClickListener {
    public final String page;
    public final BaseActivity activity;
    public final int subIndex;

    public NavClickListener(BaseActivity activity, String page, int subIndex) {
        this.subIndex = subIndex;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        switch (subIndex) {
            case 0:
                if (!page.equals("home")) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                    break;
                }
                break;
            case 1:
                if (!page.equals("special")) {
                    Intent intent = new Intent(activity, SpecialActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                    break;
                }
                break;
            case 2:
                // Adding requires login. Guests are sent to SendOtpActivity without finishing the
                // current screen, so back from the OTP screen returns here. A logged-in user
                // already on add gets no action.
                if (activity.loggedIn) {
                    if (!page.equals("add")) {
                        Intent intent = new Intent(activity, AddActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        activity.finish();
                        break;
                    }
                } else {
                    Intent intent = new Intent(activity, SendOtpActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                }
                break;
            // Any index outside 0 to 2 opens the profile, which covers the 3 passed by
            // highlightTab.
            default:
                if (!page.equals("account")) {
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
