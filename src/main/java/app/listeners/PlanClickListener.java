/*
 * Click listener for two kinds of bottom-sheet choice; which constructor is used fixes its mode.
 * For a MembershipActivity plan, an already active plan only shows a toast. The "trial" plan sends
 * a trial payment request that MembershipCallback mode 2 handles. Any other plan opens
 * MembershipPaymentActivity with the plan's id and title. For an AddActivity image, the chosen
 * path is marked as selected and moved to the front of pendingImages. Both paths dismiss the
 * dialog afterwards.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.galvaza.petroshop.MembershipActivity;
import com.galvaza.petroshop.MembershipPaymentActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.model.MembershipPlan;

import java.util.List;

import app.base.BaseActivity;
import app.network.ApiClient;
import app.network.api.ApiService;

public final class PlanClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * Holds a List of MembershipPlan in mode 0 and an image path String in mode 1.
     */
    public final Object item;
    public final int position;
    public final BottomSheetDialog dialog;

    public PlanClickListener(MembershipActivity activity, List item, int position, BottomSheetDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    public PlanClickListener(AddActivity activity, int position, String item, BottomSheetDialog dialog) {
        this.mode = 1;
        this.activity = activity;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
                List t_0 = (List) this.item;
                MembershipActivity ea0 = (MembershipActivity) this.activity;
                if (((MembershipPlan)t_0.get(this.position)).getActive()) {
                    // The active check comes first, so an active trial plan is not requested
                    // again.
                    ea0.showToast("شما این اشتراک را فعال کرده\u200cاید");
                } else if ("trial".equals(((MembershipPlan)t_0.get(this.position)).getId())) {
                    // Offline, no trial request is made, but the sheet still closes below.
                    if (ApiClient.isNetworkAvailable(ea0)) {
                        String userId = ea0.userId;
                        String mobile = ea0.userMobile;
                        String userLocalId = ea0.userConfirm;
                        String paymentType = "trial";
                        // The trial request is sent with an empty cancellation order id.
                        String cancellationOrderId = "";
                        ApiService apiService = (ApiService) ApiClient.getInstance().getService();
                        apiService.setPaymentMembership(userId, mobile, userLocalId, paymentType, cancellationOrderId).enqueue(new MembershipCallback(ea0, 2));
                    } else {
                        ea0.showToastRes(R.string.NotInternet);
                    }
                } else {
                    Intent intent0 = new Intent(ea0, MembershipPaymentActivity.class);
                    // The payment screen reads the plan under the keys MEMBERSHIP_ID and
                    // MEMBERSHIP_NAME.
                    intent0.putExtra("MEMBERSHIP_ID", ((MembershipPlan)t_0.get(this.position)).getId());
                    intent0.putExtra("MEMBERSHIP_NAME", ((MembershipPlan)t_0.get(this.position)).getTitle());
                    ea0.startActivity(intent0);
                    ea0.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                // Dismissed on every outcome of mode 0, including the toast-only and offline
                // cases.
                this.dialog.dismiss();
                return;
            default:
                AddActivity addActivity = (AddActivity) this.activity;
                // The whole adapter is redrawn so the old selection is cleared as the new one is
                // shown.
                addActivity.imageAdapter.selectedIndex = this.position;
                addActivity.imageAdapter.notifyDataSetChanged();
                String bitmapPath = (String) this.item;
                // An earlier copy is removed before the path is inserted at 0, so it appears once
                // and first. For example, [a, b, c] with b chosen becomes [b, a, c].
                if (addActivity.pendingImages.contains(bitmapPath)) {
                    addActivity.pendingImages.remove(bitmapPath);
                }
                addActivity.pendingImages.add(0, bitmapPath);
                this.dialog.dismiss();
                return;
        }
    }
}
