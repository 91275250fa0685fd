package app.base;

import android.content.Intent;
import android.view.View;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.SpecialActivity;
import com.galvaza.petroshop.ads.AddActivity;

/**
 * Bottom-bar tab handler. subIndex picks the target (0 home, 1 special, 2 add, anything else
 * account), and page names the tab already showing.
 */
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
                BaseActivity baseActivity = activity;
                // Tapping the tab of the current page does nothing, so the screen is not
                // recreated.
                if (!page.equals("home")) {
                    Intent intent = new Intent(baseActivity, HomeActivity.class);
                    baseActivity.startActivity(intent);
                    // Each tab switch finishes the old screen, so tabs never stack up in the back
                    // stack.
                    baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    baseActivity.finish();
                    break;
                }
                break;
            case 1:
                BaseActivity baseActivity2 = activity;
                if (!page.equals("special")) {
                    Intent intent2 = new Intent(baseActivity2, SpecialActivity.class);
                    baseActivity2.startActivity(intent2);
                    baseActivity2.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    baseActivity2.finish();
                    break;
                }
                break;
            case 2:
                BaseActivity baseActivity3 = activity;
                // The add tab needs a login. Logged-out users are sent to SendOtpActivity instead.
                if (baseActivity3.loggedIn) {
                    if (!page.equals("add")) {
                        Intent intent3 = new Intent(baseActivity3, AddActivity.class);
                        baseActivity3.startActivity(intent3);
                        baseActivity3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        baseActivity3.finish();
                        break;
                    }
                } else {
                    Intent intent4 = new Intent(baseActivity3, SendOtpActivity.class);
                    baseActivity3.startActivity(intent4);
                    baseActivity3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // This screen is not finished here, so backing out of the OTP screen returns
                    // to it.
                    break;
                }
                break;
            default:
                BaseActivity baseActivity4 = activity;
                if (!page.equals("account")) {
                    Intent intent5 = new Intent(baseActivity4, ProfileActivity.class);
                    baseActivity4.startActivity(intent5);
                    baseActivity4.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    baseActivity4.finish();
                    break;
                }
                break;
        }
    }
}
