/*
 * Retrofit callback for MembershipActivity whose response handling is picked by mode. Mode 0 takes
 * a list of plans: an empty list shows the error layout, and otherwise a new MainListAdapter is
 * installed over the plans. Mode 1 fills the current-membership fields. Any other mode handles a
 * payment result, and unless its code is "success_already" it reloads both the membership status
 * and the plan list. Every failure shows the error toast and logs the throwable.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.galvaza.petroshop.MembershipActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.MembershipCurrent;
import com.galvaza.petroshop.model.Payment;

import java.util.List;

import app.adapters.MainListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MembershipCallback implements Callback {
    /**
     * 0 means plans, 1 means the current membership, and anything else a payment result;
     * PlanClickListener uses 2.
     */
    public final int mode;
    public final MembershipActivity activity;

    public MembershipCallback(MembershipActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch(mode) {
            case 0:
                Object plansBody = response.body();
                // An unsuccessful response or a null body leaves the layouts as they were.
                if (response.isSuccessful() && plansBody != null) {
                    List plans = (List) plansBody;
                    MembershipActivity membershipActivity = this.activity;
                    // Both branches stop and hide the shimmer; they differ only in which of
                    // errorLayout, contentLayout and the list is visible.
                    if (plans.size() == 0) {
                        membershipActivity.shimmerLayout.stopShimmer();
                        membershipActivity.shimmerLayout.setVisibility(View.GONE);
                        membershipActivity.errorLayout.setVisibility(View.VISIBLE);
                        membershipActivity.contentLayout.setVisibility(View.GONE);
                        membershipActivity.membershipList.setVisibility(View.GONE);
                    } else {
                        membershipActivity.errorLayout.setVisibility(View.GONE);
                        membershipActivity.contentLayout.setVisibility(View.VISIBLE);
                        membershipActivity.shimmerLayout.stopShimmer();
                        membershipActivity.shimmerLayout.setVisibility(View.GONE);
                        membershipActivity.membershipList.setVisibility(View.VISIBLE);
                        // Each successful load builds a fresh adapter instead of updating an
                        // existing one.
                        MainListAdapter mainListAdapter = new MainListAdapter(5);
                        mainListAdapter.context = membershipActivity;
                        mainListAdapter.locationCode = membershipActivity;
                        mainListAdapter.items = plans;
                        membershipActivity.membershipList.setAdapter(mainListAdapter);
                    }
                }
                return;
            case 1:
                Object currentBody = response.body();
                if (response.isSuccessful() && currentBody != null) {
                    MembershipCurrent currentMembership = (MembershipCurrent) currentBody;
                    boolean isActive = currentMembership.getPremiumMembership();
                    String subscriptionName = currentMembership.getCurrentMembership();
                    String premiumDuration = currentMembership.getDaysMembership();
                    String startDate = currentMembership.getStartMembership();
                    String expirationDate = currentMembership.getExpireMembership();
                    MembershipActivity membershipActivity = this.activity;
                    // Only an active membership shows the membership and benefit layouts and fills
                    // the duration and dates. An inactive one sets only the name.
                    if (isActive) {
                        membershipActivity.membershipLayout.setVisibility(View.VISIBLE);
                        membershipActivity.benefitLayout.setVisibility(View.VISIBLE);
                        membershipActivity.priceValue.setText(subscriptionName);
                        // The day count gets a Persian unit suffix, so "30" is shown as "30 روز".
                        membershipActivity.durationValue.setText(premiumDuration + " روز");
                        membershipActivity.titleValue.setText(startDate);
                        membershipActivity.descriptionValue.setText(expirationDate);
                        return;
                    } else {
                        membershipActivity.priceValue.setText(subscriptionName);
                        return;
                    }
                }
                return;
            default:
                Object paymentBody = response.body();
                if (response.isSuccessful() && paymentBody != null) {
                    Payment pay = (Payment) paymentBody;
                    String paymentCode = pay.getValue();
                    String paymentMessage = pay.getMessage();
                    // Any code other than "success_already", null included, counts as a new
                    // payment. The message is shown, and both the status and the plan list are
                    // requested again so the screen matches the server.
                    if (!"success_already".equals(paymentCode)) {
                        MembershipActivity membershipActivity = this.activity;
                        membershipActivity.showToast(paymentMessage);
                        membershipActivity.loadMembershipStatus();
                        membershipActivity.loadMemberships();
                        return;
                    } else {
                        // An already active membership only shows the server's message, with no
                        // reload.
                        this.activity.showToast(paymentMessage);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Every mode shows the same error toast and logs the throwable under one tag.
        switch(mode) {
            case 0:
                this.activity.showToastRes(R.string.error);
                Log.d("Error : ", t.toString());
                break;
            case 1:
                this.activity.showToastRes(R.string.error);
                Log.d("Error : ", t.toString());
                break;
            default:
                this.activity.showToastRes(R.string.error);
                Log.d("Error : ", t.toString());
                break;
        }
    }
}
