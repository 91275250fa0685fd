/*
 * Handles the two buttons of ReportActivity: kind 0 validates the description and sends the
 * report, and any other kind acts as back. A send requires hasLoaded to be true and a description
 * longer than ten characters. It calls setSubmitting(true) and then enqueues sendReport with the
 * user fields, adsSlug, the two category ids, pendingReason and the text. The reply goes to a
 * ReportCallback of kind 1.
 */
package app.callbacks;

import android.view.View;

import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.ReportActivity;

public final class ReportClickListener implements View.OnClickListener {
    public final int kind;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReportActivity reportActivity = this.activity;
                String detail = reportActivity.reasonInput.getText().toString();
                boolean isValid = true;
                // The description has to be longer than ten characters
                if (detail.length() <= 10) {
                    reportActivity.reasonLayout.setError("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062f \u00ab\u062a\u0648\u0636\u06cc\u062d\u0627\u062a\u00bb \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a.");
                    isValid = false;
                } else {
                    reportActivity.reasonLayout.setError(null);
                }
                // The error is set or cleared before this check, so the field shows its state even
                // when hasLoaded is false.
                if (reportActivity.hasLoaded && isValid) {
                    reportActivity.setSubmitting(true);
                    if (ApiClient.isNetworkAvailable(reportActivity)) {
                        ApiClient.getInstance().getService().sendReport(reportActivity.userId, reportActivity.userMobile, reportActivity.userConfirm, reportActivity.adsSlug, reportActivity.mainCategoryId, reportActivity.subCategoryId, reportActivity.pendingReason, detail).enqueue(new ReportCallback(reportActivity, 1));
                    } else {
                        // When offline, the submitting state set just above is undone at once.
                        reportActivity.setSubmitting(false);
                        reportActivity.showToastRes(R.string.no_internet);
                    }
                } else {
                    reportActivity.showToast("btnSendReport");
                }
                return;
            }
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
