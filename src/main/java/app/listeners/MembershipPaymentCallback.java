/*
 * Retrofit callback for MembershipPaymentActivity. Mode 0 receives a MembershipPlan and shows its
 * four prices. It computes a one-month period from now for the start and end date texts, keeps the
 * one-month term as the note, and attaches a ScreenClickListener to the pay button. Any other mode
 * receives a Payment and, when its value is "success", opens the returned URL with an ACTION_VIEW
 * intent. A failure shows the error toast and logs the throwable.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.galvaza.petroshop.MembershipPaymentActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.MembershipPlan;
import com.galvaza.petroshop.model.Payment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MembershipPaymentCallback implements Callback {
    public final int mode;
    public final MembershipPaymentActivity activity;

    public MembershipPaymentCallback(MembershipPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch(mode) {
            case 0:
                Object planBody = response.body();
                if (response.isSuccessful() && planBody != null) {
                    MembershipPlan membershipPlan = (MembershipPlan) planBody;
                    String oneMonthPrice = membershipPlan.getOneMonthPrice();
                    String threeMonthPrice = membershipPlan.getThreeMonthPrice();
                    String sixMonthPrice = membershipPlan.getSixMonthPrice();
                    String yearlyPrice = membershipPlan.getYearlyPrice();
                    String oneMonthTerm = membershipPlan.getOneMonthTerm();
                    membershipPlan.getThreeMonthTerm();
                    membershipPlan.getSixMonthTerm();
                    membershipPlan.getYearlyTerm();
                    int oneMonthPeriod = membershipPlan.getOneMonthPeriod();
                    membershipPlan.getThreeMonthPeriod();
                    membershipPlan.getSixMonthPeriod();
                    membershipPlan.getYearlyPeriod();
                    MembershipPaymentActivity mpa0 = this.activity;
                    TextView dateTo = mpa0.endDateText;
                    // Times are in seconds since the epoch: the millisecond clock is divided by
                    // 1000 before the period is added, so the period is used as seconds. For
                    // example, now 1000000 with a period of 2592000 gives an expiryTime of
                    // 3592000.
                    long now = System.currentTimeMillis() / 1000;
                    mpa0.expiryTime = oneMonthPeriod + now;
                    // formatDate gets the same seconds values for the start text and the end text.
                    mpa0.startDateText.setText(mpa0.formatDate(now));
                    dateTo.setText(mpa0.formatDate(mpa0.expiryTime));
                    // Only the one-month term and period are used here, so the shown dates and the
                    // note start on the one-month plan.
                    mpa0.note = oneMonthTerm;
                    mpa0.oneMonthPriceText.setText(oneMonthPrice);
                    mpa0.threeMonthPriceText.setText(threeMonthPrice);
                    mpa0.sixMonthPriceText.setText(sixMonthPrice);
                    mpa0.yearlyPriceText.setText(yearlyPrice);
                    // The pay listener gets this callback as its target, not the activity.
                    mpa0.payButton.setOnClickListener(new ScreenClickListener(5, this));
                    return;
                }
                // An unsuccessful response or a null body leaves the prices, dates and pay button
                // unset.
                return;
            default:
                Object paymentBody = response.body();
                if (response.isSuccessful() && paymentBody != null) {
                    Payment payment = (Payment) paymentBody;
                    String successPayment = payment.getValue();
                    String linkPayment = payment.getUrl();
                    // Only an exact "success" opens the link; any other value, null included,
                    // shows the error toast.
                    if ("success".equals(successPayment)) {
                        MembershipPaymentActivity mpa0 = this.activity;
                        mpa0.showToast(linkPayment);
                        Log.d("Success : ", linkPayment);
                        // The payment URL opens in whichever app handles ACTION_VIEW for it, for
                        // example a browser.
                        mpa0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkPayment)));
                        return;
                    } else {
                        this.activity.showToastRes(R.string.error);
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
            default:
                this.activity.showToastRes(R.string.error);
                Log.d("Error : ", t.toString());
                break;
        }
    }
}
