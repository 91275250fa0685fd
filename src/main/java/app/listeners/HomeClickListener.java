package app.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.MyChatGPTActivity;
import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SearchActivity;

import app.base.BaseActivity;
import app.network.ApiClient;
import app.network.api.ApiService;

/**
 * Home screen click handler. mode 0 opens the location picker sheet, 1 opens search, 2 opens
 * notifications, and any other value opens the chat screen.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
                HomeActivity ha0 = this.activity;
                BottomSheetDialog rpopBottomSheetDialog = new BottomSheetDialog(ha0);
                View rdialogView = LayoutInflater.from(ha0).inflate(R.layout.picker_main_location, null);
                rpopBottomSheetDialog.setContentView(rdialogView);
                rpopBottomSheetDialog.setCancelable(true);
                rpopBottomSheetDialog.setCanceledOnTouchOutside(true);
                rpopBottomSheetDialog.show();
                BaseActivity.styleDialog(rpopBottomSheetDialog);

                // The sheet's views are stored on the activity so its callbacks and
                // showStatePicker can reach them after this method returns. Opening the sheet
                // again overwrites the fields of the previous one.
                ha0.pickerTitle = rdialogView.findViewById(R.id.titleText);
                ha0.stateContainer = rdialogView.findViewById(R.id.regionLayout);
                ha0.cityContainer = rdialogView.findViewById(R.id.cityLayout);
                ha0.cityHeader = rdialogView.findViewById(R.id.locationText);
                ha0.stateHeader = rdialogView.findViewById(R.id.stateText);
                ha0.shimmerLayout = rdialogView.findViewById(R.id.shimmerLayout);
                LinearLayout countryLayout = rdialogView.findViewById(R.id.countryLayout);
                ha0.searchLayout = rdialogView.findViewById(R.id.searchLayout);
                ha0.popularCityRecycler = rdialogView.findViewById(R.id.countryList);
                ha0.stateRecycler = rdialogView.findViewById(R.id.stateList);
                ha0.cityRecycler = rdialogView.findViewById(R.id.cityList);
                ha0.cancelButton = rdialogView.findViewById(R.id.cancelButton);
                ha0.confirmButton = rdialogView.findViewById(R.id.confirmButton);

                ha0.applyBoldFont(ha0.pickerTitle);
                ha0.applyBoldFont(ha0.cityHeader);
                ha0.applyBoldFont(ha0.stateHeader);

                ha0.getApplicationContext();
                LinearLayoutManager rLinearLayoutManager = new LinearLayoutManager(ha0, LinearLayoutManager.HORIZONTAL, false);
                ha0.popularCityRecycler.setLayoutManager(rLinearLayoutManager);

                // The popular-city request always sends this fixed region code. Its callback
                // receives the sheet as well as the activity.
                String region = "IR";
                ((ApiService) ApiClient.getInstance().getService()).getPopularCityByAds(region).enqueue(new HomeCategoryCallback(ha0, rpopBottomSheetDialog, 1));
                // The state picker is shown at once, before the city request has answered.
                ha0.showStatePicker(rpopBottomSheetDialog);

                // The cancel and confirm listeners read the button fields assigned above, so they
                // must be set after the lookups.
                ha0.cancelButton.setOnClickListener(new listeners.SheetCancelClickListener(rpopBottomSheetDialog, 1));
                ha0.confirmButton.setOnClickListener(new ClickDispatcher(ha0, 1, rpopBottomSheetDialog));
                rpopBottomSheetDialog.setOnKeyListener(new HomeKeyListener(ha0, rpopBottomSheetDialog));
                break;
            case 1:
                HomeActivity ha1 = this.activity;
                ha1.startActivity(new Intent(ha1, SearchActivity.class));
                ha1.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2:
                HomeActivity ha2 = this.activity;
                ha2.startActivity(new Intent(ha2, MyNotificationActivity.class));
                ha2.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                HomeActivity ha3 = this.activity;
                ha3.startActivity(new Intent(ha3, MyChatGPTActivity.class));
                ha3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
