/*
 * Routes a click to one of several screen actions chosen by an integer kind fixed at construction,
 * so one listener class serves share buttons, bottom-sheet controls, profile clearing and list
 * rows across many activities. For row kinds 3 to 8 the target is a MainListAdapter: the clicked
 * item is read from its items list at the holder's current adapter position, and the adapter's
 * locationCode field holds the callback object that leads to the owning activity. Most actions end
 * in one of three ways: writing location or user values to the shared preferences file, returning
 * an intent as an activity result, or starting another activity with a fade transition. Every
 * branch casts target and data without checks, so each kind must be paired with the matching
 * object types.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvaza.petroshop.R;

import app.adapters.MainCategoryViewHolder;
import app.adapters.CitySelectListener;
import app.adapters.MainListAdapter;
import app.adapters.SubCategoryNameViewHolder;
import app.adapters.PopularCityViewHolder;
import app.adapters.StateViewHolder;
import app.adapters.SubCategoryCountViewHolder;
import app.adapters.CityCountViewHolder;
import app.callbacks.SelectMainCategoryCallback;
import app.callbacks.StateSelectCallback;
import app.dispatch.DispatchHolder;
import callbacks.CallbackDispatcher;
import app.network.ApiClient;

import com.galvaza.petroshop.CityActivity;
import com.galvaza.petroshop.DetailBlogActivity;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.ProfileActivity;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.AllAdsByCategoryActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.SelectCityActivity;
import com.galvaza.petroshop.ads.SelectMainCategoryActivity;
import com.galvaza.petroshop.ads.SelectStateActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.City;
import com.galvaza.petroshop.model.MainCategory;
import com.galvaza.petroshop.model.PopularCity;
import com.galvaza.petroshop.model.State;
import com.galvaza.petroshop.model.SubCategory;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which screen action this listener performs.
    public final int kind;
    /**
     * Object the action works on: an activity for kinds 0 to 2, the list adapter for kinds 3 to 8,
     * and a DispatchHolder for any other kind.
     */
    public final Object target;
    /**
     * Extra input per kind: share text for 0, the bottom sheet for 1 and 2, the clicked view
     * holder for 3 to 8, and a String for any other kind.
     */
    public final Object data;

    /**
     * Argument order is target, kind, data, unlike the field order; swapping target and data still
     * compiles but throws ClassCastException on the first click.
     */
    public ClickDispatcher(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Only the top-level kind is switched here; kinds 6 and 7 switch again on the kind of the
        // callback found in the adapter's locationCode.
        switch (kind) {
            case 0: {
                // Builds a plain-text send intent and wraps it in a system chooser, so the user
                // picks the receiving app each time instead of a remembered default.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) data);
                ((DetailBlogActivity) target).startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری مقاله"));
                break;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) data;
                HomeActivity homeActivity = (HomeActivity) target;
                // awaitingCity is set when case 7 switches the sheet to the city list; while it is
                // set, this click returns the sheet to the state picker and clears the flag, and
                // otherwise it closes the sheet.
                if (homeActivity.awaitingCity) {
                    homeActivity.showStatePicker(bottomSheetDialog);
                    homeActivity.awaitingCity = false;
                } else {
                    bottomSheetDialog.dismiss();
                }
                break;
            }
            case 2: {
                ProfileActivity profileActivity = (ProfileActivity) target;
                // Every user and location key is overwritten with an empty string rather than
                // removed, and is_login is set false, so the keys stay present but blank.
                profileActivity.prefsEditor.putString("user_id", "");
                profileActivity.prefsEditor.putString("user_mobile", "");
                profileActivity.prefsEditor.putString("user_confirm", "");
                profileActivity.prefsEditor.putString("user_status", "");
                profileActivity.prefsEditor.putString("user_first_name", "");
                profileActivity.prefsEditor.putString("user_last_name", "");
                profileActivity.prefsEditor.putString("country_code", "");
                profileActivity.prefsEditor.putString("state_code", "");
                profileActivity.prefsEditor.putString("city_code", "");
                profileActivity.prefsEditor.putString("location_code", "");
                profileActivity.prefsEditor.putString("location", "");
                profileActivity.prefsEditor.putBoolean("is_login", false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the home screen started next already sees the cleared values.
                profileActivity.prefsEditor.apply();
                Intent intent = new Intent(profileActivity, HomeActivity.class);
                profileActivity.startActivity(intent);
                // overridePendingTransition must follow startActivity to replace that launch's
                // default animation with a fade; the profile screen is then finished and the sheet
                // dismissed last.
                profileActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                profileActivity.finish();
                ((BottomSheetDialog) data).dismiss();
                break;
            }
            case 3: {
                MainListAdapter mainListAdapter = (MainListAdapter) target;
                ActivityCallback activityCallback = (ActivityCallback) mainListAdapter.locationCode;
                // The chosen MainCategory is the item at the holder's current adapter position in
                // the adapter's items list.
                MainCategory mainCategory = (MainCategory) ((List) mainListAdapter.items).get(((MainCategoryViewHolder) data).getAdapterPosition());
                // The result is unused; the call throws NullPointerException when the callback is
                // null, before any intent is built.
                activityCallback.getClass();
                SelectMainCategoryCallback selectMainCategoryCallback = (SelectMainCategoryCallback) activityCallback.target;
                // The intent names SelectSubCategoryActivity but is never started here; it only
                // carries the category name and id back to the caller.
                Intent intent = new Intent(selectMainCategoryCallback.activity, SelectSubCategoryActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", mainCategory.getName());
                intent.putExtra("MAIN_CATEGORY_ID", mainCategory.getId());
                SelectMainCategoryActivity selectMainCategoryActivity = selectMainCategoryCallback.activity;
                // -1 is Activity.RESULT_OK, so the screen that started this picker for a result
                // receives the extras once the picker finishes.
                selectMainCategoryActivity.setResult(-1, intent);
                selectMainCategoryActivity.finish();
                break;
            }
            case 4: {
                SubCategoryNameViewHolder simpleTextViewHolder = (SubCategoryNameViewHolder) data;
                MainListAdapter mainListAdapter = (MainListAdapter) target;
                ActivityCallback activityCallback = (ActivityCallback) mainListAdapter.locationCode;
                SubCategory subCategory = (SubCategory) ((List) mainListAdapter.items).get(simpleTextViewHolder.getAdapterPosition());
                activityCallback.getClass();
                // Here the adapter's callback wraps a second ActivityCallback whose target is the
                // SelectSubCategoryActivity, one level deeper than in case 3.
                ActivityCallback parentCallback = (ActivityCallback) activityCallback.target;
                // The intent names AddActivity but is only handed back through setResult, carrying
                // both category ids and names to the caller.
                Intent intent = new Intent((SelectSubCategoryActivity) parentCallback.target, AddActivity.class);
                intent.putExtra("MAIN_CATEGORY_ID", subCategory.getMainId());
                intent.putExtra("MAIN_CATEGORY_NAME", subCategory.getMainName());
                intent.putExtra("SUB_CATEGORY_ID", subCategory.getSubId());
                intent.putExtra("SUB_CATEGORY_NAME", subCategory.getName());
                SelectSubCategoryActivity selectSubCategoryActivity = (SelectSubCategoryActivity) parentCallback.target;
                selectSubCategoryActivity.setResult(-1, intent);
                selectSubCategoryActivity.finish();
                break;
            }
            case 5: {
                CityCountViewHolder holder = (CityCountViewHolder) data;
                MainListAdapter adapter = (MainListAdapter) target;
                City city = ((List<City>) adapter.items).get(holder.getAdapterPosition());
                ((CitySelectListener) adapter.locationCode).onCitySelected(city);
                break;
            }
            case 6: {
                PopularCityViewHolder holder = (PopularCityViewHolder) data;
                final MainListAdapter owner = (MainListAdapter) target;
                ActivityCallback callback = (ActivityCallback) owner.locationCode;
                PopularCity city = (PopularCity) ((List) owner.items).get(holder.getAdapterPosition());
                // Callback kind 2 reaches the home screen's bottom sheet through a
                // HomeCategoryCallback; any other kind is treated as a CallbackDispatcher over a
                // StateActivity.
                switch (callback.kind) {
                    case 2: {
                        HomeCategoryCallback cityHolder = (HomeCategoryCallback) callback.target;
                        HomeActivity activity = cityHolder.activity;
                        // The preferences file is reopened and a new editor taken before writing,
                        // replacing whatever editor the activity held.
                        activity.prefs = activity.getSharedPreferences("com.galvaza.petroshop", 0);
                        activity.prefsEditor = activity.prefs.edit();

                        // location_code gets the same city code as city_code, while state_code
                        // takes the city's state code; for state code S and city code C the three
                        // keys become C, S and C.
                        cityHolder.activity.prefsEditor.putString("location_code", city.getCityCode());
                        cityHolder.activity.prefsEditor.putString("state_code", city.getStateCode());
                        cityHolder.activity.prefsEditor.putString("city_code", city.getCityCode());
                        cityHolder.activity.prefsEditor.apply();

                        // loadLocation() is called only after the new codes are applied, and the
                        // sheet is closed after it.
                        cityHolder.activity.loadLocation();
                        cityHolder.dialog.dismiss();
                        break;
                    }
                    default: {
                        CallbackDispatcher dispatcher = (CallbackDispatcher) callback.target;
                        StateActivity stateActivity = (StateActivity) dispatcher.target;
                        // Same writes as the home branch, but the StateActivity is reached through
                        // the CallbackDispatcher, and country_code is written as well.
                        stateActivity.prefs = stateActivity.getSharedPreferences("com.galvaza.petroshop", 0);
                        stateActivity.prefsEditor = stateActivity.prefs.edit();

                        stateActivity.prefsEditor.putString("location_code", city.getCityCode());
                        // country_code comes from the dispatcher's data, not from the city.
                        stateActivity.prefsEditor.putString("country_code", (String) dispatcher.data);
                        stateActivity.prefsEditor.putString("state_code", city.getStateCode());
                        stateActivity.prefsEditor.putString("city_code", city.getCityCode());
                        stateActivity.prefsEditor.apply();
                        // defaultActivity holds a class name resolved by reflection; if no such
                        // class exists the exception is only printed, the preferences stay saved
                        // and no screen opens.
                        try {
                            final Class<?> cl = Class.forName(stateActivity.defaultActivity);
                            Intent intent = new Intent(stateActivity, cl);
                            stateActivity.startActivity(intent);
                            stateActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                break;
            }
            case 7: {
                StateViewHolder holder = (StateViewHolder) data;
                final MainListAdapter owner = (MainListAdapter) target;
                ActivityCallback callback = (ActivityCallback) owner.locationCode;
                State state = (State) ((List) owner.items).get(holder.getAdapterPosition());

                // The default branch is written between cases 0 and 8 but is still taken only for
                // callback kinds other than 0 and 8, since Java matches case labels regardless of
                // their order.
                switch (callback.kind) {
                    case 0: {
                        // The code "IR" stores a country-level choice: location_code and
                        // country_code get the code, and state_code and city_code are blanked.
                        if (state.getCode().equals("IR")) {
                            HomeCategoryCallback homeCategoryCallback = (HomeCategoryCallback) callback.target;
                            homeCategoryCallback.activity.prefs = homeCategoryCallback.activity.getSharedPreferences("com.galvaza.petroshop", 0);
                            homeCategoryCallback.activity.prefsEditor = homeCategoryCallback.activity.prefs.edit();

                            homeCategoryCallback.activity.prefsEditor.putString("location_code", state.getCode());
                            homeCategoryCallback.activity.prefsEditor.putString("country_code", state.getCode());
                            homeCategoryCallback.activity.prefsEditor.putString("state_code", "");
                            homeCategoryCallback.activity.prefsEditor.putString("city_code", "");
                            homeCategoryCallback.activity.prefsEditor.apply();

                            homeCategoryCallback.activity.loadLocation();
                            ((HomeCategoryCallback) callback.target).dialog.dismiss();
                        } else {
                            HomeCategoryCallback homeCategoryCallback = (HomeCategoryCallback) callback.target;
                            // Any other state shows its code in a toast, then the same sheet
                            // switches to cities instead of closing.
                            homeCategoryCallback.activity.showToast("nextCity " + state.getCode());
                            BottomSheetDialog dialog = homeCategoryCallback.dialog;
                            String code = state.getCode();
                            // Switch the picker from the state list to the city list of the chosen state.
                            HomeActivity homeActivity = homeCategoryCallback.activity;
                            homeActivity.pickerTitle.setText("انتخاب شهر");
                            // Setting awaitingCity makes the case 1 click go back to the state
                            // list rather than dismiss the sheet.
                            homeActivity.awaitingCity = true;
                            homeActivity.cityHeader.setVisibility(View.VISIBLE);
                            homeActivity.stateHeader.setVisibility(View.GONE);
                            homeActivity.stateContainer.setVisibility(View.GONE);
                            homeActivity.cityContainer.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(homeActivity, R.anim.slid_up);
                            homeActivity.cityContainer.startAnimation(animation);
                            // A fresh vertical LinearLayoutManager is set each time this runs, and
                            // nested scrolling is turned off for the city list inside the sheet.
                            LinearLayoutManager manager = new LinearLayoutManager(homeActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                            homeActivity.cityRecycler.setLayoutManager(manager);
                            homeActivity.cityRecycler.setNestedScrollingEnabled(false);
                            // Cities for the chosen state load asynchronously; the DispatchHolder
                            // with kind 23 receives the activity and dialog and handles the
                            // response after this click returns.
                            ApiClient.getInstance().getService().getCityByStateCode(code).enqueue(new DispatchHolder(23, homeActivity, dialog, false));
                        }
                        break;
                    }
                    default: {
                        StateSelectCallback stateSelectCallback = (StateSelectCallback) callback.target;
                        SelectStateActivity selectStateActivity = stateSelectCallback.activity;
                        // Picker screens get the state back as a result naming SelectCityActivity,
                        // with STATE_ID and STATE_NAME, and the picker finishes; nothing is saved
                        // to preferences.
                        Intent intent = new Intent(selectStateActivity, SelectCityActivity.class);
                        intent.putExtra("STATE_ID", state.getCode());
                        intent.putExtra("STATE_NAME", state.getName());
                        stateSelectCallback.activity.setResult(-1, intent);
                        stateSelectCallback.activity.finish();
                        break;
                    }
                    case 8: {
                        // Callback kind 8 mirrors kind 0 on a screen reached through
                        // StateResultHandler: "IR" saves a country-level location and opens the
                        // default activity, while any other state opens CityActivity.
                        if (state.getCode().equals("IR")) {
                            StateResultHandler resultHandler = (StateResultHandler) callback.target;
                            resultHandler.activity.prefs = resultHandler.activity.getSharedPreferences("com.galvaza.petroshop", 0);
                            resultHandler.activity.prefsEditor = resultHandler.activity.prefs.edit();

                            resultHandler.activity.prefsEditor.putString("location_code", state.getCode());
                            resultHandler.activity.prefsEditor.putString("country_code", state.getCode());
                            resultHandler.activity.prefsEditor.putString("state_code", "");
                            resultHandler.activity.prefsEditor.putString("city_code", "");
                            resultHandler.activity.prefsEditor.apply();

                            // As in case 6, a missing class name only prints the stack trace after
                            // the preferences are saved.
                            try {
                                final Class<?> cl = Class.forName(resultHandler.activity.defaultActivity);
                                Intent intent = new Intent(resultHandler.activity, cl);
                                resultHandler.activity.startActivity(intent);
                                resultHandler.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            StateResultHandler handler = (StateResultHandler) callback.target;
                            handler.activity.prefs = handler.activity.getSharedPreferences("com.galvaza.petroshop", 0);
                            handler.activity.prefsEditor = handler.activity.prefs.edit();

                            // Only state_code is saved before CityActivity opens with the state
                            // code in its location extra; the country, city and location codes
                            // keep their old values.
                            Intent intent = new Intent(handler.activity, CityActivity.class);
                            intent.putExtra("location", state.getCode());
                            handler.activity.prefsEditor.putString("state_code", state.getCode());
                            handler.activity.prefsEditor.apply();
                            handler.activity.startActivity(intent);
                            handler.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                        break;
                    }
                }
                break;
            }
            case 8: {
                SubCategoryCountViewHolder countHolder = (SubCategoryCountViewHolder) data;
                final MainListAdapter adapter = (MainListAdapter) target;
                ActivityCallback activity = (ActivityCallback) adapter.locationCode;

                // The chosen SubCategory is the item at the holder's current adapter position in
                // the adapter's items list.
                SubCategory subCategory = (SubCategory) ((List) adapter.items).get(countHolder.getAdapterPosition());

                activity.getClass();
                // The test asks whether the name occurs inside the fixed string, not whether the
                // two are equal, so any name that is part of it also takes the toast branch
                // instead of opening the ad list.
                if ("\u0647\u0645\u0647\u0654".contains(subCategory.getName())) {
                    SubCategoryCallback dispatcher = (SubCategoryCallback) activity.target;
                    dispatcher.activity.showToast(subCategory.getName());
                } else {
                    SubCategoryCallback callback = (SubCategoryCallback) activity.target;
                    // Other sub-categories open AllAdsByCategoryActivity with the name and both
                    // ids, then show the main id, name and sub id in a toast joined with " | ".
                    Intent intent = new Intent(callback.activity, AllAdsByCategoryActivity.class);
                    intent.putExtra("CATEGORY_NAME", subCategory.getName());
                    intent.putExtra("MAIN_CATEGORY_ID", subCategory.getMainId());
                    intent.putExtra("SUB_CATEGORY_ID", subCategory.getSubId());
                    ((SubCategoryCallback) activity.target).activity.startActivity(intent);
                    ((SubCategoryCallback) activity.target).activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    ((SubCategoryCallback) activity.target).activity.showToast(subCategory.getMainId() + " | " + subCategory.getName() + " | " + subCategory.getSubId());
                }
                break;
            }
            default: {
                // For the default kind, target must be a DispatchHolder whose target is the
                // DetailActivity, and data is the user id String sent to the profile screen.
                DispatchHolder callback = (DispatchHolder) target;
                // The profile screen opens on top of the detail screen, which is not finished, so
                // going back returns to it.
                Intent intent = new Intent((DetailActivity) callback.target, UserProfileActivity.class);
                intent.putExtra("USER_ID", (String) data);
                ((DetailActivity) callback.target).startActivity(intent);
                ((DetailActivity) callback.target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
        }
    }

}
