/*
 * Lets the user report an ad by picking a reason from a server list and typing details. onCreate
 * reads the user values from shared preferences and takes the category ids, slug and name of the
 * ad from the intent extras. It then sets the title and asks loadReports for the reasons of the
 * main category. onResume, which also follows onCreate, loads them again each time the screen
 * returns. Submit and cancel go to ReportClickListener with 0 and 1, and setSubmitting switches
 * the submit button between its idle and sending states.
 */
package com.galvaza.petroshop.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReportView;
import app.base.BaseActivity;
import app.callbacks.ReportClickListener;
import app.callbacks.ReportCallback;
import app.network.ApiClient;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvaza.petroshop.R;

public class ReportActivity extends BaseActivity implements ReportView {

    public TextView titleView, reasonLabelView, typeLabelView, detailLabelView, hintView;
    public TextInputLayout reasonLayout;
    public TextInputEditText reasonInput;
    public ShimmerFrameLayout loadingShimmer;
    public MaterialButton cancelButton, submitButton;
    public RecyclerView reportList;
    public String mainCategoryId, subCategoryId, adsSlug, adsName;
    public SharedPreferences prefs;
    public String userId, userMobile, userConfirm, pendingReason;
    public boolean hasLoaded = false;
    public ProgressBar progressBar;

    /**
     * Offline, the list is hidden, a toast is shown and no request is made. Online, the list gets
     * a vertical layout and the reasons for the given main category go to a ReportCallback built
     * with this activity and 0; a null id is passed on as it is.
     */
    public final void loadReports(String mainCategoryId) {
        if (ApiClient.isNetworkAvailable(this)) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            reportList.setLayoutManager(layoutManager);
            reportList.setNestedScrollingEnabled(true);
            ApiClient.getInstance().getService().getReport(mainCategoryId).enqueue(new ReportCallback(this, 0));
        } else {
            // اگر اینترنت وصل نیست
            showToastRes(R.string.no_internet);   // پیام خطای اینترنت
            reportList.setVisibility(View.GONE);// لیست را مخفی کن
        }
    }

    public final void setSubmitting(boolean isLoading) {

        // While sending, the label is cleared so the progress bar shows in its place, and the
        // button is made unclickable so further taps cannot start another submission from it.
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setText("");
            submitButton.setClickable(false);
        } else {
            progressBar.setVisibility(View.GONE);
            // Restores the fixed label, hides the progress bar and makes the button tappable
            // again.
            submitButton.setText("ارسال گزارش");
            submitButton.setClickable(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_tab);
        setRtlLayout();
        setLightStatusBar();

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        titleView = findViewById(R.id.header);
        cancelButton = findViewById(R.id.exit_button);
        loadingShimmer = findViewById(R.id.shimmer_report);
        reportList = findViewById(R.id.report_viewer);
        reasonLayout = findViewById(R.id.input_layout);
        reasonInput = findViewById(R.id.input_field);
        reasonLabelView = findViewById(R.id.label);
        typeLabelView = findViewById(R.id.label_type);
        detailLabelView = findViewById(R.id.label_detail);
        hintView = findViewById(R.id.label_hint);
        submitButton = findViewById(R.id.submit_button);
        progressBar = findViewById(R.id.submit_progress);

        Intent intent = getIntent();
        // Without an intent, the title stays as laid out and nothing loads here, but onResume
        // still calls loadReports with a null id.
        if (intent != null) {
            // گرفتن شناسه‌ها و نام آگهی
            mainCategoryId = intent.getStringExtra("MAIN_CAT_ID");
            subCategoryId = intent.getStringExtra("SUB_CAT_ID");
            adsSlug = intent.getStringExtra("ADS_SLUG");
            adsName = intent.getStringExtra("ADS_NAME");
            titleView.setText("گزارش آگهی " + adsName);
            loadReports(mainCategoryId);
        }

        submitButton.setOnClickListener(new ReportClickListener(this, 0));
        cancelButton.setOnClickListener(new ReportClickListener(this, 1));

        applyInputFont(reasonLayout);
        applyRegularFont(reasonInput);
        applyRegularFont(typeLabelView);
        applyRegularFont(hintView);
        applyBoldFont(titleView);
        applyBoldFont(reasonLabelView);
        applyBoldFont(detailLabelView);
        applyBoldFont(submitButton);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate as well as on each return to the screen, reloading the reason list
        // each time.
        loadReports(mainCategoryId);
    }
}
