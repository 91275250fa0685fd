package listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvaza.petroshop.BlogActivity;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.MainCategoryActivity;
import com.galvaza.petroshop.MembershipActivity;
import com.galvaza.petroshop.MyAccountActivity;
import com.galvaza.petroshop.MyAdsActivity;
import com.galvaza.petroshop.MyFavoritesActivity;
import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.MyTransactionActivity;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.VideoVerificationIntroActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.base.BaseActivity;
import app.listeners.ClickDispatcher;

/**
 * The rows and cards of the account screen; kind picks the view and the screen it opens:
 * 0 favoritesCard and 8 favoritesRow: favorites; 1 walletCard: membership; 2 reviewsCard: video
 * verification; 3 logoutRow: the logout sheet; 4 profileInfoRow: my account; 5 addressRow: the
 * location screens (states, then cities); 6 walletRow: transactions; 7 ordersRow and 12 ordersCard:
 * my ads; 9 couponsRow: categories; 10 notificationsRow: notifications; 11 supportRow: the blog.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileClickListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (kind) {
            case 0:
            case 8:
                screen = MyFavoritesActivity.class;
                break;
            case 1:
                screen = MembershipActivity.class;
                break;
            case 2:
                screen = VideoVerificationIntroActivity.class;
                break;
            case 3:
                showLogoutSheet();
                return;
            case 4:
                screen = MyAccountActivity.class;
                break;
            case 5:
                // StateActivity and CityActivity end by opening the screen saved under
                // default_activity, once the new location is stored.
                activity.prefsEditor.putString("default_activity", HomeActivity.class.getName()).apply();
                screen = StateActivity.class;
                break;
            case 6:
                screen = MyTransactionActivity.class;
                break;
            case 7:
            case 12:
                screen = MyAdsActivity.class;
                break;
            case 9:
                screen = MainCategoryActivity.class;
                break;
            case 10:
                screen = MyNotificationActivity.class;
                break;
            default:
                screen = BlogActivity.class;
                break;
        }
        activity.startActivity(new Intent(activity, screen));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The sheet's button confirms the logout, which ClickDispatcher kind 2 carries out.
     */
    private void showLogoutSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_logout, null);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        BaseActivity.styleDialog(dialog);
        TextView title = sheetView.findViewById(R.id.sheet_title);
        MaterialButton confirmButton = sheetView.findViewById(R.id.btnLogoutConfirm);
        title.setText("خروج از حساب کاربری");
        confirmButton.setText("خروج");
        activity.applyBoldFont(title);
        activity.applyBoldFont(confirmButton);
        confirmButton.setOnClickListener(new ClickDispatcher(activity, 2, dialog));
    }
}
