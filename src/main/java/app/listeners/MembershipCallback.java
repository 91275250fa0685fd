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

/**
 * Handles three membership responses chosen by mode: 0 is the plan list, 1 is the current
 * membership, and any other value is a payment result. Failures in every mode show the generic
 * error toast and log the throwable.
 */
public final class MembershipCallback implements Callback {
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
                // A response with an unsuccessful status or a null body is ignored, and the screen
                // keeps its loading state.
                if (response.isSuccessful() && plansBody != null) {
                    List plans = (List) plansBody;
                    MembershipActivity ea0 = this.activity;
                    // An empty plan list stops the shimmer and shows the error layout in place of
                    // the list.
                    if (plans.size() == 0) {
                        ea0.shimmerLayout.stopShimmer();
                        ea0.shimmerLayout.setVisibility(View.GONE);
                        ea0.errorLayout.setVisibility(View.VISIBLE);
                        ea0.contentLayout.setVisibility(View.GONE);
                        ea0.membershipList.setVisibility(View.GONE);
                    } else {
                        ea0.errorLayout.setVisibility(View.GONE);
                        ea0.contentLayout.setVisibility(View.VISIBLE);
                        ea0.shimmerLayout.stopShimmer();
                        ea0.shimmerLayout.setVisibility(View.GONE);
                        ea0.membershipList.setVisibility(View.VISIBLE);
                        MainListAdapter mainListAdapter = new MainListAdapter(5);
                        mainListAdapter.context = ea0;
                        // The activity fills both the context and locationCode fields of the
                        // adapter.
                        mainListAdapter.locationCode = ea0;
                        mainListAdapter.items = plans;
                        ea0.membershipList.setAdapter(mainListAdapter);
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
                    MembershipActivity ea1 = this.activity;
                    // Only an active membership reveals the detail and benefit layouts. An
                    // inactive one only sets the name and leaves those layouts as they were.
                    if (isActive) {
                        ea1.membershipLayout.setVisibility(View.VISIBLE);
                        ea1.benefitLayout.setVisibility(View.VISIBLE);
                        ea1.priceValue.setText(subscriptionName);
                        ea1.durationValue.setText(premiumDuration + " روز");
                        ea1.titleValue.setText(startDate);
                        ea1.descriptionValue.setText(expirationDate);
                        return;
                    } else {
                        ea1.priceValue.setText(subscriptionName);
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
                    // Any code other than "success_already", including failures, shows the message
                    // and then reloads both the status and the plan list. "success_already" only
                    // shows the message.
                    if (!"success_already".equals(paymentCode)) {
                        MembershipActivity ea2 = this.activity;
                        ea2.showToast(paymentMessage);
                        ea2.loadMembershipStatus();
                        ea2.loadMemberships();
                        return;
                    } else {
                        this.activity.showToast(paymentMessage);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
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
