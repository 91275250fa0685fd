/*
 * Fills the profile screen from the account reply. The shimmer placeholder is hidden in every
 * outcome, and an unsuccessful or empty reply only shows the check_internet toast. A good reply
 * stores the names first, then sets the texts and the avatar.
 */
package listeners;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of get_my_account.php for the logged-in account screen: fills the name, contact lines, ad
 * counts and avatar, and keeps the first and last name in prefs, where the video verification
 * screens read them.
 */
public final class ProfileLoginCallback implements Callback<Account> {
    public final ProfileActivity activity;

    public ProfileLoginCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Account> call, Response<Account> response) {
        ProfileActivity a = activity;
        // The placeholder is hidden before the body is checked, so it also goes away on an error
        // reply.
        a.shimmerLayout.stopShimmer();
        a.shimmerLayout.setVisibility(View.GONE);
        Account account = response.body();
        if (!response.isSuccessful() || account == null) {
            a.showToastRes(R.string.check_internet);
            return;
        }
        // Both names go through one shared editor and a single apply, which writes them in the
        // background.
        a.prefsEditor.putString("user_first_name", account.getName());
        a.prefsEditor.putString("user_last_name", account.getFamily());
        a.prefsEditor.apply();

        // String concatenation turns a null name or family into the text null.
        a.titleText.setText(account.getName() + " " + account.getFamily());
        a.profileNameText.setText(account.getUserName());
        a.phoneText.setText(account.getMobile());
        a.emailText.setText(account.getEmail());
        a.addressText.setText(account.getAddress());
        a.orderCountText.setText(account.getTotalAds());
        a.favoriteCountText.setText(account.getFavoriteAds());
        a.pendingOrdersText.setText(account.getTotalPendingAds());
        a.deliveredOrdersText.setText(account.getTotalActiveAds());
        // These two counters become visible only after a successful reply.
        a.pendingOrdersText.setVisibility(View.VISIBLE);
        a.deliveredOrdersText.setVisibility(View.VISIBLE);
        // ic_user_pic shows while the image loads and again if loading fails.
        Glide.with(a).load(account.getImage()).placeholder(R.drawable.ic_user_pic)
                .error(R.drawable.ic_user_pic).into(a.avatarImage);
    }

    @Override
    public void onFailure(Call<Account> call, Throwable t) {
        Log.d("Error : ", t.toString());
        // A transport failure ends the same way as a bad reply: placeholder hidden, same toast.
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.showToastRes(R.string.check_internet);
    }
}
