/*
 * Routes callbacks from many screens through one class. The kind fixed at construction picks the
 * branch each listener method runs, and the type that target is cast to. Retrofit results arrive
 * in onResponse and onFailure, which fill lists, forms and tabs on the target activity or show an
 * error. onCitySelected stores a chosen city or returns it to the caller. The menu, token,
 * profile-installer and page methods forward or log. Callbacks nest: a kind 19 response builds a
 * kind 18 callback whose target is the kind 19 one, so a city picked in that list reaches the
 * SelectCityActivity through outer.target.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.MainCategoryActivity;
import com.galvaza.petroshop.MyAccountActivity;
import com.galvaza.petroshop.MyAdsActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SplashActivity;
import com.galvaza.petroshop.VideoVerificationActivity;
import com.galvaza.petroshop.VideoVerificationIntroActivity;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.SelectCityActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;
import com.galvaza.petroshop.model.Account;
import com.galvaza.petroshop.model.City;
import com.galvaza.petroshop.model.Notification;
import com.galvaza.petroshop.model.UploadVideo;

import app.adapters.CategoryAdapter;
import app.adapters.CitySelectListener;
import app.adapters.MainListAdapter;
import app.adapters.NotificationClickListener;
import app.adapters.TabPagerAdapter;
import app.base.BaseActivity;
import app.base.TokenCallback;
import app.dispatch.DispatchHolder;
import app.tabs.TabLayoutPageListener;
import calendar.TimestampDate;
import dateformat.DateFormatter;
import androidx.appcompat.view.menu.MenuBuilder;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.profileinstaller.ProfileInstaller;
import androidx.appcompat.widget.MenuItemHoverListener;

/**
 * Implements eight listener interfaces so one object can be handed to any of them. The methods
 * cast target without checking it, so kind and target must be built to match. A kind that a switch
 * has no case for runs that switch's default branch, and target must then fit that branch's cast
 * or a ClassCastException follows.
 */
public class ActivityCallback implements CitySelectListener, Callback, TokenCallback, MenuBuilder.Callback, MenuPresenter.Callback, MenuItemHoverListener, ProfileInstaller.DiagnosticsCallback, ViewPager.OnPageChangeListener {
    // selects which screen or component this callback serves
    public final int kind;
    /**
     * Depending on kind, this holds an activity, a DispatchHolder, a parent ActivityCallback, a
     * NotificationClickListener, a ScreenClickListener, a BaseMenuPresenter or a
     * ProfileInstallReceiver. It is public and not final, so it can also be assigned after
     * construction.
     */
    public Object target;

    /**
     * Leaves target null, so target must be assigned before any method that reads it runs, or a
     * NullPointerException follows.
     */
    public ActivityCallback(int kind) {
        this.kind = kind;
    }
    public ActivityCallback() {
        this.kind = 27;
        // access-ordered map
        this.target = new LinkedHashMap<>(0, 0.75F, true);
    }
    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onCitySelected(City city) {
        // Kind 1 saves the city into the home screen's preferences; every other kind hands it back
        // as an activity result.
        switch (kind) {
            case 1: {
                // For kind 1, target is a DispatchHolder: its target holds the HomeActivity and its value
                // holds the bottom sheet to close.
                HomeActivity homeActivity = (HomeActivity) ((DispatchHolder) this.target).target;
                // The preferences and editor are stored in the activity's own fields, replacing
                // what it held, so later code on HomeActivity uses the same objects. Mode 0 is
                // Context.MODE_PRIVATE.
                homeActivity.prefs = homeActivity.getSharedPreferences("com.galvaza.petroshop", 0);
                HomeActivity homeActivity2 = (HomeActivity) ((DispatchHolder) this.target).target;
                homeActivity2.prefsEditor = homeActivity2.prefs.edit();
                ((HomeActivity) ((DispatchHolder) this.target).target).prefsEditor.putString("location_code", city.getId());
                ((HomeActivity) ((DispatchHolder) this.target).target).prefsEditor.putString("city_code", city.getId());
                // The city's state goes with it, as the popular-city pick stores it, so the feed does
                // not pair the new city with the state picked before.
                ((HomeActivity) ((DispatchHolder) this.target).target).prefsEditor.putString("state_code", city.getStateId());
                ((HomeActivity) ((DispatchHolder) this.target).target).prefsEditor.apply();
                ((HomeActivity) ((DispatchHolder) this.target).target).loadLocation();
                ((BottomSheetDialog) ((DispatchHolder) this.target).value).dismiss();
                return;
            }
            default: {
                // Here target is the parent callback, and the parent's target is the
                // SelectCityActivity. In case 19 below, that parent is the kind 19 callback that
                // built this one.
                ActivityCallback outer = (ActivityCallback) this.target;
                // The intent only carries the result back; AddActivity is named in it, but nothing
                // is started here.
                Intent intent = new Intent((SelectCityActivity) outer.target, AddActivity.class);
                intent.putExtra("STATE_ID", city.getStateId());
                intent.putExtra("STATE_NAME", city.getStateName());
                intent.putExtra("CITY_ID", city.getId());
                intent.putExtra("CITY_NAME", city.getName());
                intent.putExtra("CITY_LATITUDE", city.getLatitude());
                intent.putExtra("CITY_LONGITUDE", city.getLongitude());
                ((SelectCityActivity) outer.target).setResult(-1, intent);
                ((SelectCityActivity) outer.target).finish();
                return;
            }
        }
    }

    /**
     * Page selection and scroll-state changes are ignored by every kind.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        // Each case casts target to one screen and reads the body type that screen's call returns.
        // Kinds with no case fall to default, which expects a SelectSubCategoryActivity.
        switch (kind) {
            case 3:
                // An unsuccessful response, or a null body, returns without stopping the shimmer
                // or showing a message.
                if (apiResponse.isSuccessful()) {
                    List categories = (List) apiResponse.body();
                    if (categories != null) {
                        // An empty list hides both the shimmer and the recycler, so neither stays
                        // visible.
                        if (categories.size() == 0) {
                            ((MainCategoryActivity) this.target).shimmerLayout.stopShimmer();
                            ((MainCategoryActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                            ((MainCategoryActivity) this.target).categoryRecycler.setVisibility(View.GONE);
                            return;
                        } else {
                            ((MainCategoryActivity) this.target).shimmerLayout.stopShimmer();
                            ((MainCategoryActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                            ((MainCategoryActivity) this.target).categoryRecycler.setVisibility(View.VISIBLE);
                            // Adapter type 1 gets the activity, the list and the mode-0
                            // preferences file before it is attached to the recycler.
                            CategoryAdapter categoryAdapter = new CategoryAdapter(1);
                            categoryAdapter.activity = (MainCategoryActivity) this.target;
                            categoryAdapter.items = categories;
                            categoryAdapter.prefs = ((MainCategoryActivity) this.target).getSharedPreferences("com.galvaza.petroshop", 0);
                            ((MainCategoryActivity) this.target).categoryRecycler.setAdapter(categoryAdapter);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                // A failed status and a null body both end the loading state and show
                // error_handle.
                if (apiResponse.isSuccessful()) {
                    Account account = (Account) apiResponse.body();
                    if (account != null) {
                        account.getValue();
                        account.getMessage();
                        account.getUserName();
                        String mobileTxt = account.getMobile();
                        account.getStatus();
                        String nameTxt = account.getName();
                        String familyTxt = account.getFamily();
                        String imageUrl = account.getImage();
                        String email = account.getEmail();
                        String website = account.getWebsite();
                        account.getSex();
                        // Placeholder and error both use ic_user_pic, so the default picture shows
                        // while loading and whenever the URL fails to load.
                        Glide.with((MyAccountActivity) this.target).load(imageUrl).placeholder(R.drawable.ic_user_pic).error(R.drawable.ic_user_pic).into(((MyAccountActivity) this.target).profileImage);
                        ((MyAccountActivity) this.target).nameInput.setText(nameTxt);
                        ((MyAccountActivity) this.target).familyInput.setText(familyTxt);
                        ((MyAccountActivity) this.target).phoneInput.setText(mobileTxt);
                        ((MyAccountActivity) this.target).emailInput.setText(email);
                        ((MyAccountActivity) this.target).addressInput.setText(website);
                        ((MyAccountActivity) this.target).setLoading(false);
                        // One listener instance, built with kind 0 and the activity, is shared by
                        // all five inputs.
                        AccountTouchListener touchListener = new AccountTouchListener(0, (MyAccountActivity) this.target);
                        ((MyAccountActivity) this.target).nameInput.setOnTouchListener(touchListener);
                        ((MyAccountActivity) this.target).familyInput.setOnTouchListener(touchListener);
                        ((MyAccountActivity) this.target).phoneInput.setOnTouchListener(touchListener);
                        ((MyAccountActivity) this.target).emailInput.setOnTouchListener(touchListener);
                        ((MyAccountActivity) this.target).addressInput.setOnTouchListener(touchListener);
                        return;
                    }
                    ((MyAccountActivity) this.target).setLoading(false);
                    ((MyAccountActivity) this.target).showToastRes(R.string.error_handle);
                    return;
                }
                ((MyAccountActivity) this.target).setLoading(false);
                ((MyAccountActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 5:
                if (apiResponse.isSuccessful()) {
                    Account account2 = (Account) apiResponse.body();
                    if (account2 != null) {
                        String totalActiveAds = account2.getTotalActiveAds();
                        String totalPendingAds = account2.getTotalPendingAds();
                        String totalRejectedAds = account2.getTotalRejectedAds();
                        String totalExpireAds = account2.getTotalExpireAds();
                        String totalAds = account2.getTotalAds();
                        ((MyAdsActivity) this.target).adCounts[0] = Integer.parseInt(totalAds);
                        ((MyAdsActivity) this.target).adCounts[1] = Integer.parseInt(totalActiveAds);
                        ((MyAdsActivity) this.target).adCounts[2] = Integer.parseInt(totalPendingAds);
                        ((MyAdsActivity) this.target).adCounts[3] = Integer.parseInt(totalRejectedAds);
                        ((MyAdsActivity) this.target).adCounts[4] = Integer.parseInt(totalExpireAds);
                        // The starting tab comes from the launching intent's selected_tab extra,
                        // or 0 when it is absent. It is applied at the very end, after the tab
                        // listener is registered.
                        int intExtra = ((MyAdsActivity) this.target).getIntent().getIntExtra("selected_tab", 0);
                        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(((MyAdsActivity) this.target).getSupportFragmentManager());
                        // There are five titles, one for each count slot. Tab i shows titles[i]
                        // and adCounts[i], so more than five tabs would index past this array.
                        tabPagerAdapter.titles = new String[]{"\u0647\u0645\u0647", "\u0641\u0639\u0627\u0644",
                                "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631",
                                "\u0631\u062f \u0634\u062f\u0647", "\u0645\u0646\u0642\u0636\u06cc"};
                        ((MyAdsActivity) this.target).viewPager.setAdapter(tabPagerAdapter);
                        ((MyAdsActivity) this.target).tabLayout.setupWithViewPager(((MyAdsActivity) this.target).viewPager);
                        for (int tabIndex = 0; tabIndex < ((MyAdsActivity) this.target).tabLayout.getTabCount(); tabIndex++) {
                            TabLayout.Tab tabAt = ((MyAdsActivity) this.target).tabLayout.getTabAt(tabIndex);
                            if (tabAt != null) {
                                // Each tab gets a freshly inflated layout_custom_tab holding a
                                // title view and a count view. Both views get the activity's font.
                                View tabView = LayoutInflater.from((MyAdsActivity) this.target).inflate(R.layout.layout_custom_tab, null);
                                TextView titleView = (TextView) tabView.findViewById(R.id.txtTabTitle);
                                TextView countView = (TextView) tabView.findViewById(R.id.txtTabItem);
                                titleView.setText(tabPagerAdapter.titles[tabIndex]);
                                countView.setText(String.valueOf(((MyAdsActivity) this.target).adCounts[tabIndex]));
                                ((MyAdsActivity) this.target).applyFont(titleView);
                                ((MyAdsActivity) this.target).applyFont(countView);
                                // The test matches the first title string, so only the first tab
                                // starts highlighted. Its indicator and title turn BTNBlue, and
                                // its count shows white text on a BTNBlue tint.
                                if ("\u0647\u0645\u0647".equals(titleView.getText().toString())) {
                                    int accentColor = ContextCompat.getColor((MyAdsActivity) this.target, R.color.BTNBlue);
                                    int whiteColor = ContextCompat.getColor((MyAdsActivity) this.target, R.color.WHITE);
                                    ((MyAdsActivity) this.target).tabLayout.setSelectedTabIndicatorColor(accentColor);
                                    titleView.setTextColor(accentColor);
                                    countView.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                                    countView.setTextColor(whiteColor);
                                }
                                tabAt.setCustomView(tabView);
                                TabLayout.TabView tabViewListener = tabAt.view;
                                if (tabViewListener != null) {
                                }
                            }
                        }
                        // The listener is given the tab layout and the activity before it is
                        // registered.
                        TabLayoutPageListener tabLayoutPageListener = new TabLayoutPageListener();
                        tabLayoutPageListener.tabLayout = ((MyAdsActivity) this.target).tabLayout;
                        tabLayoutPageListener.activity = (MyAdsActivity) this.target;
                        ((MyAdsActivity) this.target).tabLayout.addOnTabSelectedListener(tabLayoutPageListener);
                        ((MyAdsActivity) this.target).viewPager.setCurrentItem(intExtra);
                        return;
                    }
                    ((MyAdsActivity) this.target).showToastRes(R.string.error_handle);
                    return;
                }
                ((MyAdsActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 10:
                if (apiResponse.isSuccessful()) {
                    UploadVideo uploadVideo = (UploadVideo) apiResponse.body();
                    if (uploadVideo != null) {
                        // Whatever the value flag holds, a non-null body shows the server's own
                        // message as the toast.
                        uploadVideo.getValue();
                        ((BaseActivity) ((VideoVerificationActivity) this.target)).showToast(uploadVideo.getMessage());
                        return;
                    }
                    ((BaseActivity) ((VideoVerificationActivity) this.target)).showToastRes(R.string.generalError);
                    return;
                }
                ((BaseActivity) ((VideoVerificationActivity) this.target)).showToastRes(R.string.generalError);
                return;
            case 11:
                if (apiResponse.isSuccessful()) {
                    UploadVideo uploadVideo = (UploadVideo) apiResponse.body();
                    if (uploadVideo != null) {
                        boolean value = uploadVideo.getValue();
                        uploadVideo.getMessage();
                        uploadVideo.getId();
                        String status = uploadVideo.getStatus();
                        uploadVideo.getVideoUrl();
                        long createdAt = uploadVideo.getCreatedAt();
                        // createdAt is multiplied by 1000 before the date is built; for example,
                        // 1,700,000 becomes 1,700,000,000. The long product would overflow only
                        // above about 9.2e15.
                        String sentDate = DateFormatter.format(new TimestampDate(Long.valueOf(createdAt * 1000)), "l Y/m/d H:i:s", 2);
                        // When value is true, the status text is shown, and the button is
                        // relabelled and rewired to a kind 14 ScreenClickListener whose target is
                        // this callback. When value is false, the flow goes straight to
                        // updateIntroUi.
                        if (value) {
                            ((VideoVerificationIntroActivity) this.target).statusText.setVisibility(View.VISIBLE);
                            ((VideoVerificationIntroActivity) this.target).continueButton.setText("\u0628\u0631\u06af\u0634\u062a");
                            ((VideoVerificationIntroActivity) this.target).continueButton.setOnClickListener(new ScreenClickListener(14, this));
                            // Statuses 0, 1 and 2 each set a message around sentDate with its own
                            // text colour and tint. Only status 2 also calls updateIntroUi.
                            if ("0".equals(status)) {
                                ((VideoVerificationIntroActivity) this.target).statusText.setText("\u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + sentDate
                                        + " \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u067e\u0627\u0633\u062e \u067e\u0634\u062a\u06cc\u0628\u0627\u0646 \u0628\u0627\u0634\u06cc\u062f.");
                                ((VideoVerificationIntroActivity) this.target).statusText.setTextColor(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_PENDING_TXT));
                                ((VideoVerificationIntroActivity) this.target).statusText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_PENDING)));
                                return;
                            } else if ("1".equals(status)) {
                                ((VideoVerificationIntroActivity) this.target).statusText.setText("\u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + sentDate
                                        + " \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u0648\u06cc\u062f\u06cc\u0648 \u0634\u0645\u0627 \u0645\u0648\u0631\u062f \u062a\u0627\u06cc\u06cc\u062f \u067e\u0634\u062a\u06cc\u0627\u0646 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a.");
                                ((VideoVerificationIntroActivity) this.target).statusText.setTextColor(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_DETAIL_TXT));
                                ((VideoVerificationIntroActivity) this.target).statusText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_DETAIL_BACK)));
                                return;
                            } else if ("2".equals(status)) {
                                ((VideoVerificationIntroActivity) this.target).statusText.setText("\u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + sentDate
                                        + " \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u0648\u06cc\u062f\u06cc\u0648 \u0634\u0645\u0627 \u0631\u062f \u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                                ((VideoVerificationIntroActivity) this.target).statusText.setTextColor(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_RETUARN_TXT));
                                ((VideoVerificationIntroActivity) this.target).statusText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((VideoVerificationIntroActivity) this.target, R.color.CP_RETUARN)));
                                VideoVerificationIntroActivity.updateIntroUi((VideoVerificationIntroActivity) this.target);
                                return;
                            } else {
                                // Any other status returns after the button change and leaves
                                // statusText visible, with no new text or colours.
                                return;
                            }
                        }
                        // Reached only when value is false.
                        VideoVerificationIntroActivity.updateIntroUi((VideoVerificationIntroActivity) this.target);
                        return;
                    }
                    ((VideoVerificationIntroActivity) this.target).showToastRes(R.string.error_handle);
                    return;
                }
                ((VideoVerificationIntroActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 14:
                if (apiResponse.isSuccessful()) {
                    Map<String, String> map = (Map) apiResponse.body();
                    if (map != null) {
                        // Only the exact string success counts. A missing value key gives null,
                        // which the literal's equals treats as unequal, so that reply shows the
                        // message instead.
                        if ("success".equals(map.get("value"))) {
                            ((Notification) ((NotificationClickListener) this.target).adapter.notifications.get(((NotificationClickListener) this.target).position)).setSeen("1");
                            ((NotificationClickListener) this.target).adapter.notifyItemRangeChanged(((NotificationClickListener) this.target).position, 1);
                            return;
                        }
                        ((NotificationClickListener) this.target).adapter.activity.showToast(map.get("message"));
                        return;
                    }
                    ((NotificationClickListener) this.target).adapter.activity.showToastRes(R.string.generalError);
                    return;
                }
                ((NotificationClickListener) this.target).adapter.activity.showToastRes(R.string.generalError);
                return;
            case 19:
                if (apiResponse.isSuccessful()) {
                    List cities = (List) apiResponse.body();
                    if (cities != null) {
                        // An empty list hides both the shimmer and the city list.
                        if (cities.size() == 0) {
                            ((SelectCityActivity) this.target).loadingShimmer.stopShimmer();
                            ((SelectCityActivity) this.target).loadingShimmer.setVisibility(View.GONE);
                            ((SelectCityActivity) this.target).cityList.setVisibility(View.GONE);
                        } else {
                            ((SelectCityActivity) this.target).loadingShimmer.stopShimmer();
                            ((SelectCityActivity) this.target).loadingShimmer.setVisibility(View.GONE);
                            ((SelectCityActivity) this.target).cityList.setVisibility(View.VISIBLE);
                            // Rows get a kind 18 callback whose target is this kind 19 callback.
                            // onCitySelected's default branch follows that link back to the
                            // activity. The adapter is created with type 2.
                            MainListAdapter taskListAdapter = new MainListAdapter((SelectCityActivity) this.target, cities, new ActivityCallback(18, this), 2);
                            ((SelectCityActivity) this.target).cityList.setAdapter(taskListAdapter);
                        }
                    }
                }
                ((SelectCityActivity) this.target).refreshLayout.setRefreshing(false);
                return;
            default:
                // Every kind without its own case comes here, so target must be a
                // SelectSubCategoryActivity.
                if (apiResponse.isSuccessful()) {
                    List subCategories = (List) apiResponse.body();
                    if (subCategories != null) {
                        if (subCategories.size() == 0) {
                            ((SelectSubCategoryActivity) this.target).shimmerLayout.stopShimmer();
                            ((SelectSubCategoryActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                            ((SelectSubCategoryActivity) this.target).recyclerView.setVisibility(View.GONE);
                        } else {
                            ((SelectSubCategoryActivity) this.target).shimmerLayout.stopShimmer();
                            ((SelectSubCategoryActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                            ((SelectSubCategoryActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
                            // Rows get a kind 22 callback targeting this one. It is stored in the
                            // adapter field named locationCode.
                            ActivityCallback itemCallback = new ActivityCallback(22, this);
                            MainListAdapter mainListAdapter3 = new MainListAdapter(1);
                            mainListAdapter3.context = (SelectSubCategoryActivity) this.target;
                            mainListAdapter3.items = subCategories;
                            mainListAdapter3.locationCode = itemCallback;
                            ((SelectSubCategoryActivity) this.target).recyclerView.setAdapter(mainListAdapter3);
                        }
                    }
                }
                ((SelectSubCategoryActivity) this.target).swipeRefresh.setRefreshing(false);
                return;
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, passing false to MenuBuilder.close.
        if (menuBuilder instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menuBuilder).getRootMenu().close(false);
        }
        // The event then goes on to the presenter's own callback, and is skipped when none is set.
        MenuPresenter.Callback menuPresenterCallback = ((BaseMenuPresenter) this.target).getCallback();
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItemData) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenter.Callback menuPresenterCallback;
        ((SubMenuBuilder) menuBuilder).getItem().getClass();
        ((BaseMenuPresenter) this.target).getClass();
        // Returns false when the presenter has no callback; otherwise it returns whatever that
        // callback returns.
        return (menuPresenterCallback = ((BaseMenuPresenter) this.target).getCallback()) != null && menuPresenterCallback.onOpenSubMenu(menuBuilder);
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        // Mirrors onResponse: each kind reports on the same screen, and kinds without a case again
        // assume a SelectSubCategoryActivity.
        switch (kind) {
            case 3:
                ((MainCategoryActivity) this.target).showToastRes(R.string.generalError);
                // Only kind 3, kind 19 and the default branch log the throwable, under the tag
                // "Error : ".
                Log.d("Error : ", throwable.toString());
                return;
            case 4:
                ((MyAccountActivity) this.target).setLoading(false);
                ((MyAccountActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 5:
                ((MyAdsActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 10:
                ((BaseActivity) ((VideoVerificationActivity) this.target)).showToastRes(R.string.generalError);
                return;
            case 11:
                ((VideoVerificationIntroActivity) this.target).showToastRes(R.string.error_handle);
                return;
            case 14:
                ((NotificationClickListener) this.target).adapter.activity.showToastRes(R.string.generalError);
                return;
            case 19:
                ((SelectCityActivity) this.target).refreshLayout.setRefreshing(false);
                ((SelectCityActivity) this.target).showToastRes(R.string.generalError);
                Log.d("Error : ", throwable.toString());
                return;
            default:
                ((SelectSubCategoryActivity) this.target).swipeRefresh.setRefreshing(false);
                ((SelectSubCategoryActivity) this.target).showToastRes(R.string.generalError);
                Log.d("Error : ", throwable.toString());
                return;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        MenuBuilder.Callback actionMenuBridge = null; // ActionMenuView keeps its menu builder callback package-private
        if (actionMenuBridge != null) {
            actionMenuBridge.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener menuDataSource = null; // package-private in ActionMenuView; the menu providers it reads are not on the class path
        if (menuDataSource != null) {
            // the first menu provider that handles the item consumes it
            // The iterator walks a CopyOnWriteArrayList snapshot, so providers added or removed
            // during the loop do not affect it. The menuItem argument is not passed to the
            // providers.
        }
        return false;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItemData) {
        // A null token removes every pending post, so each hover cancels the previous scheduled
        // open, even when this menu is not found below.
        // When the menu is not among the showing menus, nothing new is posted.
        // The entry after this menu, or null when this menu is the last one showing.
        // The open is delayed 200 ms of uptime. For example, at uptime 5,000 it runs at 5,200. It
        // is tagged with menuBuilder so cancelPendingItem can drop it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
    }

    @Override
    public void onTokenReceived(String token) {
        // Here target is a ScreenClickListener, and its target is the SplashActivity. The token is
        // passed on unchanged to fetchSession.
        SplashActivity.fetchSession((SplashActivity) ((ScreenClickListener) this.target).target, token);
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // code and data are ignored, so every diagnostic logs the same compressed-profile message.
        onCompressedProfile();
    }

    public void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int resultCode, Object arguments) {
        // The cast throws ClassCastException unless arguments is Serializable or null.
        onInstallResult(resultCode, (Serializable) arguments);
    }

    public void onInstallResult(int resultCode, Serializable arguments) {
        // The message starts empty, so a code with no case, such as 0 or 9, logs an empty message
        // at debug level.
        StringBuilder sb = new StringBuilder("");
        switch (resultCode) {
            case 1:
                sb = new StringBuilder("RESULT_INSTALL_SUCCESS");
                break;
            case 2:
                sb = new StringBuilder("RESULT_ALREADY_INSTALLED");
                break;
            case 3:
                sb = new StringBuilder("RESULT_UNSUPPORTED_ART_VERSION");
                break;
            case 4:
                sb = new StringBuilder("RESULT_NOT_WRITABLE");
                break;
            case 5:
                sb = new StringBuilder("RESULT_DESIRED_FORMAT_UNSUPPORTED");
                break;
            case 6:
                sb = new StringBuilder("RESULT_BASELINE_PROFILE_NOT_FOUND");
                break;
            case 7:
                sb = new StringBuilder("RESULT_IO_EXCEPTION");
                break;
            case 8:
                sb = new StringBuilder("RESULT_PARSE_EXCEPTION");
                break;
            case 10:
                sb = new StringBuilder("RESULT_INSTALL_SKIP_FILE_SUCCESS");
                break;
            case 11:
                sb = new StringBuilder("RESULT_DELETE_SKIP_FILE_SUCCESS");
                break;
        }
        // Codes 6, 7 and 8 log at error level with arguments as the throwable, so for those codes
        // arguments must be a Throwable or null. Every other code logs at debug level; for
        // example, code 2 logs RESULT_ALREADY_INSTALLED.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", sb.toString());
        } else {
            Log.e("ProfileInstaller", sb.toString(), (Throwable) arguments);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Drops the pixel offset and forwards to the two-argument form, which does nothing.
        onPageScrolled(position, positionOffset);
    }

    public void onPageScrolled(int position, float positionOffset) {
    }
}
