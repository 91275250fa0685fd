/*
 * Routes a contact tap on DetailActivity according to login state and membership. A logged-in
 * member opens NewChatActivity with the owner id and ad id as extras. A logged-in non-member opens
 * MembershipActivity. A guest gets a toast that includes ownerName and is sent to SendOtpActivity.
 * Every path uses the same fade transition.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dispatch.DispatchHolder;

import com.galvaza.petroshop.MembershipActivity;
import com.galvaza.petroshop.NewChatActivity;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.ads.DetailActivity;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * isMember and the other fields are final. A change in membership therefore only takes effect
     * through a newly built listener.
     */
    public final boolean isMember;
    public final DispatchHolder holder;
    public final String adId;
    public final String ownerName;

    public ContactClickListener(DispatchHolder holder, boolean isMember, String adId, String ownerName) {
        this.holder = holder;
        this.isMember = isMember;
        this.adId = adId;
        this.ownerName = ownerName;
    }

    @Override
    public final void onClick(View view) {
        DispatchHolder holder = this.holder;
        // holder.target must be a DetailActivity, or this cast throws ClassCastException.
        DetailActivity activity = (DetailActivity) holder.target;
        if (activity.isLoggedIn) {
            if (this.isMember) {
                // A fixed literal toast is shown before the chat screen opens.
                activity.showToast("Release_Cafebaazar");
                Intent intent = new Intent(activity, NewChatActivity.class);
                // owner_id is read from the activity at click time, while ads_id comes from the
                // value stored in this listener.
                intent.putExtra("owner_id", activity.ownerId);
                intent.putExtra("ads_id", this.adId);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                Intent intent = new Intent(activity, MembershipActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            // Chatting needs a login first
            activity.showToast("\u0628\u0631\u0627\u06cc \u0686\u062a \u0628\u0627 " + this.ownerName
                    + " \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f");
            Intent intent = new Intent(activity, SendOtpActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
