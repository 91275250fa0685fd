/*
 * Click handler for HomeActivity whose action is picked by mode. Mode 0 builds the location-picker
 * bottom sheet. It stores the sheet's views in the activity's fields and requests popular cities
 * for a fixed region through a HomeCategoryCallback. It then shows the state picker and wires the
 * sheet's cancel, confirm and key handling. Modes 1 and 2 open SearchActivity and
 * MyNotificationActivity, and any other mode opens MyChatGPTActivity, each with a fade transition.
 */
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
                BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                // Inflated with no parent because setContentView on the dialog supplies the
                // container.
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.picker_main_location, null);
                sheetDialog.setContentView(sheetView);
                // The sheet can be closed with the back key or by touching outside it.
                sheetDialog.setCancelable(true);
                sheetDialog.setCanceledOnTouchOutside(true);
                sheetDialog.show();
                BaseActivity.styleDialog(sheetDialog);

                // The sheet's widgets are kept in the activity's own fields, so activity methods
                // can reach them. Each new sheet overwrites the views of any earlier one.
                activity.pickerTitle = sheetView.findViewById(R.id.titleText);
                activity.stateContainer = sheetView.findViewById(R.id.regionLayout);
                activity.cityContainer = sheetView.findViewById(R.id.cityLayout);
                activity.cityHeader = sheetView.findViewById(R.id.locationText);
                activity.stateHeader = sheetView.findViewById(R.id.stateText);
                activity.shimmerLayout = sheetView.findViewById(R.id.shimmerLayout);
                LinearLayout countryLayout = sheetView.findViewById(R.id.countryLayout);
                activity.searchLayout = sheetView.findViewById(R.id.searchLayout);
                activity.popularCityRecycler = sheetView.findViewById(R.id.countryList);
                activity.stateRecycler = sheetView.findViewById(R.id.stateList);
                activity.cityRecycler = sheetView.findViewById(R.id.cityList);
                activity.cancelButton = sheetView.findViewById(R.id.cancelButton);
                activity.confirmButton = sheetView.findViewById(R.id.confirmButton);

                activity.applyBoldFont(activity.pickerTitle);
                activity.applyBoldFont(activity.cityHeader);
                activity.applyBoldFont(activity.stateHeader);

                activity.getApplicationContext();
                // Popular cities are laid out in a single horizontal row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                activity.popularCityRecycler.setLayoutManager(layoutManager);

                String region = "IR";
                // The request runs asynchronously. The callback receives both the activity and the
                // sheet, and its mode is 1.
                ApiClient.getInstance().getService().getPopularCityByAds(region).enqueue(new HomeCategoryCallback(activity, sheetDialog, 1));
                // This runs before the popular cities arrive, because the request above only
                // enqueues.
                activity.showStatePicker(sheetDialog);

                // The cancel listener, the confirm listener and the key listener each receive the
                // same sheet instance.
                activity.cancelButton.setOnClickListener(new listeners.SheetCancelClickListener(sheetDialog, 1));
                activity.confirmButton.setOnClickListener(new ClickDispatcher(activity, 1, sheetDialog));
                sheetDialog.setOnKeyListener(new HomeKeyListener(activity, sheetDialog));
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
