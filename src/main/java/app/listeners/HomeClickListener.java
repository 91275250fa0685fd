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
                BottomSheetDialog rpopBottomSheetDialog = new BottomSheetDialog(activity);
                View rdialogView = LayoutInflater.from(activity).inflate(R.layout.picker_main_location, null);
                rpopBottomSheetDialog.setContentView(rdialogView);
                rpopBottomSheetDialog.setCancelable(true);
                rpopBottomSheetDialog.setCanceledOnTouchOutside(true);
                rpopBottomSheetDialog.show();
                BaseActivity.styleDialog(rpopBottomSheetDialog);

                // The sheet's views are stored on the activity so its callbacks and
                // showStatePicker can reach them after this method returns. Opening the sheet
                // again overwrites the fields of the previous one.
                activity.pickerTitle = rdialogView.findViewById(R.id.titleText);
                activity.stateContainer = rdialogView.findViewById(R.id.regionLayout);
                activity.cityContainer = rdialogView.findViewById(R.id.cityLayout);
                activity.cityHeader = rdialogView.findViewById(R.id.locationText);
                activity.stateHeader = rdialogView.findViewById(R.id.stateText);
                activity.shimmerLayout = rdialogView.findViewById(R.id.shimmerLayout);
                LinearLayout countryLayout = rdialogView.findViewById(R.id.countryLayout);
                activity.searchLayout = rdialogView.findViewById(R.id.searchLayout);
                activity.popularCityRecycler = rdialogView.findViewById(R.id.countryList);
                activity.stateRecycler = rdialogView.findViewById(R.id.stateList);
                activity.cityRecycler = rdialogView.findViewById(R.id.cityList);
                activity.cancelButton = rdialogView.findViewById(R.id.cancelButton);
                activity.confirmButton = rdialogView.findViewById(R.id.confirmButton);

                activity.applyBoldFont(activity.pickerTitle);
                activity.applyBoldFont(activity.cityHeader);
                activity.applyBoldFont(activity.stateHeader);

                activity.getApplicationContext();
                LinearLayoutManager rLinearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                activity.popularCityRecycler.setLayoutManager(rLinearLayoutManager);

                // The popular-city request always sends this fixed region code. Its callback
                // receives the sheet as well as the activity.
                String region = "IR";
                ((ApiService) ApiClient.getInstance().getService()).getPopularCityByAds(region).enqueue(new HomeCategoryCallback(activity, rpopBottomSheetDialog, 1));
                // The state picker is shown at once, before the city request has answered.
                activity.showStatePicker(rpopBottomSheetDialog);

                // The cancel and confirm listeners read the button fields assigned above, so they
                // must be set after the lookups.
                activity.cancelButton.setOnClickListener(new listeners.SheetCancelClickListener(rpopBottomSheetDialog, 1));
                activity.confirmButton.setOnClickListener(new ClickDispatcher(activity, 1, rpopBottomSheetDialog));
                rpopBottomSheetDialog.setOnKeyListener(new HomeKeyListener(activity, rpopBottomSheetDialog));
                break;
            case 1:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2:
                activity.startActivity(new Intent(activity, MyNotificationActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                activity.startActivity(new Intent(activity, MyChatGPTActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
