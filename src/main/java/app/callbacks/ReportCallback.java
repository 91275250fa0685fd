/*
 * Handles two Retrofit replies for ReportActivity. Kind 0 receives the list of report reasons and
 * builds the ReportAdapter. Any other kind receives the result of sending a report. A send result
 * whose value is "success" shows the server message and finishes the activity. Every other send
 * outcome, failures included, calls setSubmitting(false) so another attempt can start. A failure
 * while loading reasons only shows an error toast.
 */
package app.callbacks;

import android.view.View;

import app.adapters.ReportAdapter;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.ReportActivity;
import com.galvaza.petroshop.model.Report;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class ReportCallback implements Callback {
    public final int kind;
    public final ReportActivity activity;

    public ReportCallback(ReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                // Report reasons loaded
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        List list = (List) body;
                        ReportActivity reportActivity = this.activity;
                        // An empty reasons list keeps the shimmer running and the list hidden, so
                        // the screen stays in its loading look.
                        if (list.isEmpty()) {
                            reportActivity.loadingShimmer.startShimmer();
                            reportActivity.loadingShimmer.setVisibility(View.VISIBLE);
                            reportActivity.reportList.setVisibility(View.GONE);
                        } else {
                            reportActivity.loadingShimmer.stopShimmer();
                            reportActivity.loadingShimmer.setVisibility(View.GONE);
                            reportActivity.reportList.setVisibility(View.VISIBLE);
                            // The adapter's fields are assigned directly. selectedIndex starts at
                            // -1, an index that matches no row. The activity is set both as the
                            // adapter's activity and as its listener.
                            ReportAdapter reportAdapter = new ReportAdapter();
                            reportAdapter.selectedIndex = -1;
                            reportAdapter.activity = reportActivity;
                            reportAdapter.listener = reportActivity;
                            reportAdapter.reports = list;
                            reportActivity.reportList.setAdapter(reportAdapter);
                        }
                    }
                }
                // An unsuccessful status or a null body for the reasons list changes nothing on
                // screen.
                return;
            }
            default: {
                // Report sent
                boolean success = response.isSuccessful();
                ReportActivity reportActivity = this.activity;
                if (success) {
                    Object body = response.body();
                    if (body != null) {
                        Report report = (Report) body;
                        String value = report.getValue();
                        String message = report.getMessage();
                        // Only the exact value "success" closes the screen. The fade transition is
                        // requested just before finish.
                        if ("success".equals(value)) {
                            reportActivity.showToast(message);
                            reportActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            reportActivity.finish();
                            return;
                        }
                        // Any other value keeps the screen open, clears the submitting state and
                        // shows the server's message.
                        reportActivity.setSubmitting(false);
                        reportActivity.showToast(message);
                        return;
                    }
                }
                // An unsuccessful HTTP status or a null body is reported as a connection problem.
                reportActivity.setSubmitting(false);
                reportActivity.showToastRes(R.string.no_internet);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                this.activity.showToastRes(R.string.unspecified_error);
                return;
            // A send failure also clears the submitting state so another send can start.
            default: {
                ReportActivity reportActivity = this.activity;
                reportActivity.setSubmitting(false);
                reportActivity.showToastRes(R.string.no_internet);
                return;
            }
        }
    }
}
