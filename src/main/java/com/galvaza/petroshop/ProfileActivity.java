/*
 * Builds the account screen from the login state in shared prefs and from two server requests.
 * onCreate binds the views and loads banner slides with getSlider("setting") into an initially
 * empty slider adapter through CallbackDispatcher. It also wires each row and card to
 * ProfileClickListener with its own selector and sets fonts. updateLoginState switches between the
 * login and logout panels and, when logged in, asks for the account through ProfileLoginCallback.
 * onCreate and onResume both call it, and since onResume follows onCreate, the state is applied
 * twice when the screen first opens.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import callbacks.CallbackDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.api.ApiService;
import app.base.BaseActivity;
import app.listeners.ContentAdapter;
import listeners.ProfileClickListener;
import listeners.ProfileLoginCallback;
import slider.SliderPageCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

/**
 * Account screen with a banner slider, a login or logout panel, and rows and cards that open
 * account sections. Login state and credentials are read from shared prefs in onCreate and onResume.
 */
public class ProfileActivity extends BaseActivity {

    public ViewPager2 bannerPager;
    public DotsIndicator bannerDots;
    public RelativeLayout mainContainer, loginPanel, logoutPanel, profileInfoRow, addressRow, walletRow,
            ordersRow, favoritesRow, logoutRow, couponsRow, notificationsRow, supportRow;
    public TextView titleText, phoneText, greetingText, messageText, registerPromptText, cartCountText, walletTitleText,
            favoritesLabelText, addressTitleText, notificationsTitleText, couponTitleText, ordersTitleText, favoritesTitleText,
            supportTitleText, notificationsLabelText, supportLabelText, emailText, aboutLabelText,
            pendingOrdersText, deliveredOrdersText, walletBalanceText, cartBadgeText, couponCountText, orderCountText,
            reviewTitleText, couponsLabelText, addressLabelText, reviewLabelText, profileNameText, helpLabelText,
            ordersLabelText, phoneLabelText, favoriteCountText, notificationCountText, addressText, supportText,
            walletLabelText, reviewCountText;
    public CircularImageView avatarImage;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String userId, userMobile, userConfirm;
    public final static int defaultResult = 0;
    /**
     * Copy of the is_login pref, false when the key is missing. It is refreshed in onCreate and
     * onResume.
     */
    public boolean isLoggedIn;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Top cards, wired in onCreate to selectors 12, 0, 1 and 2 in that order.
     */
    public CardView ordersCard, favoritesCard, walletCard, reviewsCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRtlLayout();
        setLightStatusBar();
        highlightTab("account");
        setupTopBar(getString(R.string.account_settings));

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // onResume reads these again, so it follows a login made on another screen.
        isLoggedIn = prefs.getBoolean("is_login", false);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");

        bannerPager = findViewById(R.id.bannerPager);
        bannerDots = findViewById(R.id.bannerDots);
        mainContainer = findViewById(R.id.mainContainer);
        shimmerLayout = findViewById(R.id.profileShimmer);

        loginPanel = findViewById(R.id.loginPanel);
        logoutPanel = findViewById(R.id.logoutPanel);
        avatarImage = findViewById(R.id.avatarImage);
        greetingText = findViewById(R.id.greetingText);
        titleText = findViewById(R.id.titleText);
        phoneText = findViewById(R.id.phoneText);
        profileInfoRow = findViewById(R.id.profileInfoRow);
        messageText = findViewById(R.id.messageText);
        registerPromptText = findViewById(R.id.registerPromptText);
        cartCountText = findViewById(R.id.cartCountText);

        addressRow = findViewById(R.id.addressRow);
        addressTitleText = findViewById(R.id.addressTitleText);
        walletTitleText = findViewById(R.id.walletTitleText);
        walletRow = findViewById(R.id.walletRow);
        couponTitleText = findViewById(R.id.couponTitleText);
        ordersTitleText = findViewById(R.id.ordersTitleText);
        couponsRow = findViewById(R.id.couponsRow);
        supportTitleText = findViewById(R.id.supportTitleText);
        couponsLabelText = findViewById(R.id.couponsLabelText);
        walletLabelText = findViewById(R.id.walletLabelText);
        ordersRow = findViewById(R.id.ordersRow);
        favoritesTitleText = findViewById(R.id.favoritesTitleText);
        addressLabelText = findViewById(R.id.addressLabelText);
        supportRow = findViewById(R.id.supportRow);
        notificationsTitleText = findViewById(R.id.notificationsTitleText);
        reviewTitleText = findViewById(R.id.reviewTitleText);
        favoritesRow = findViewById(R.id.favoritesRow);
        favoritesLabelText = findViewById(R.id.favoritesLabelText);
        ordersLabelText = findViewById(R.id.ordersLabelText);
        notificationsRow = findViewById(R.id.notificationsRow);
        supportLabelText = findViewById(R.id.supportLabelText);
        reviewLabelText = findViewById(R.id.reviewLabelText);
        cartBadgeText = findViewById(R.id.cartBadgeText);
        // Held only as locals, so no other method of this class can reach these two rows.
        RelativeLayout settingsRow = findViewById(R.id.settingsRow);
        notificationsLabelText = findViewById(R.id.notificationsLabelText);
        profileNameText = findViewById(R.id.profileNameText);
        RelativeLayout aboutRow = findViewById(R.id.aboutRow);
        emailText = findViewById(R.id.emailText);
        phoneLabelText = findViewById(R.id.phoneLabelText);
        logoutRow = findViewById(R.id.logoutRow);
        aboutLabelText = findViewById(R.id.aboutLabelText);
        helpLabelText = findViewById(R.id.helpLabelText);

        ordersCard = findViewById(R.id.ordersCard);
        favoritesCard = findViewById(R.id.favoritesCard);
        walletCard = findViewById(R.id.walletCard);
        reviewsCard = findViewById(R.id.reviewsCard);

        orderCountText = findViewById(R.id.orderCountText);
        favoriteCountText = findViewById(R.id.favoriteCountText);
        notificationCountText = findViewById(R.id.notificationCountText);
        walletBalanceText = findViewById(R.id.walletBalanceText);
        addressText = findViewById(R.id.addressText);
        couponCountText = findViewById(R.id.couponCountText);
        supportText = findViewById(R.id.supportText);
        reviewCountText = findViewById(R.id.reviewCountText);
        pendingOrdersText = findViewById(R.id.pendingOrdersText);
        deliveredOrdersText = findViewById(R.id.deliveredOrdersText);

        // The slider starts with an empty list. The dispatcher created below gets this same
        // adapter, so the slider response can fill it.
        ContentAdapter sliderAdapter = new ContentAdapter(this, new ArrayList<>());
        bannerPager.setAdapter(sliderAdapter);
        // The dots are bound after the adapter is set, so they follow this pager and the pages of
        // that adapter.
        bannerDots.setViewPager2(bannerPager);
        // Register the page change callback on the banner pager
        bannerPager.registerOnPageChangeCallback(new SliderPageCallback(2));
        if (ApiClient.isNetworkAvailable(this)) {
            ApiService apiService = ApiClient.getInstance().getService();
            apiService.getSlider("setting").enqueue(new CallbackDispatcher(26, this, sliderAdapter, false));
        } else {
            // When offline, the whole main container is hidden and no slides are requested, but
            // the login state below is still applied.
            showToastRes(R.string.check_internet);
            mainContainer.setVisibility(View.GONE);
        }

        // Update login panel
        updateLoginState(isLoggedIn);

        // Set click listeners for each profile card
        profileInfoRow.setOnClickListener(new ProfileClickListener(this, 4));
        // Rows take selectors 4 to 11, the cards take 12 and 0 to 2, and logout takes 3. Each of
        // the 13 selectors from 0 to 12 is used exactly once here.
        addressRow.setOnClickListener(new ProfileClickListener(this, 5));
        walletRow.setOnClickListener(new ProfileClickListener(this, 6));
        ordersRow.setOnClickListener(new ProfileClickListener(this, 7));
        favoritesRow.setOnClickListener(new ProfileClickListener(this, 8));
        couponsRow.setOnClickListener(new ProfileClickListener(this, 9));
        notificationsRow.setOnClickListener(new ProfileClickListener(this, 10));
        supportRow.setOnClickListener(new ProfileClickListener(this, 11));

        ordersCard.setOnClickListener(new ProfileClickListener(this, 12));
        favoritesCard.setOnClickListener(new ProfileClickListener(this, 0));
        walletCard.setOnClickListener(new ProfileClickListener(this, 1));
        reviewsCard.setOnClickListener(new ProfileClickListener(this, 2));
        // updateLoginState hides this row while logged out, so its listener only matters when
        // logged in.
        logoutRow.setOnClickListener(new ProfileClickListener(this, 3));

        // This group gets the bold face and the next group the regular face. A view left out of
        // both keeps the font its layout gives it.
        applyBoldFont(titleText);
        applyBoldFont(messageText);
        applyBoldFont(addressTitleText);
        applyBoldFont(couponTitleText);
        applyBoldFont(favoritesLabelText);
        applyBoldFont(supportLabelText);
        applyBoldFont(favoritesTitleText);
        applyBoldFont(supportTitleText);
        applyBoldFont(notificationsTitleText);
        applyBoldFont(notificationsLabelText);
        applyBoldFont(emailText);
        applyBoldFont(aboutLabelText);
        applyBoldFont(addressText);
        applyBoldFont(couponCountText);
        applyBoldFont(supportText);
        applyBoldFont(reviewCountText);
        applyBoldFont(pendingOrdersText);
        applyBoldFont(deliveredOrdersText);

        applyRegularFont(greetingText);
        applyRegularFont(phoneText);
        applyRegularFont(registerPromptText);
        applyRegularFont(walletTitleText);
        applyRegularFont(couponsLabelText);
        applyRegularFont(walletLabelText);
        applyRegularFont(ordersTitleText);
        applyRegularFont(addressLabelText);
        applyRegularFont(reviewTitleText);
        applyRegularFont(ordersLabelText);
        applyRegularFont(reviewLabelText);
        applyRegularFont(profileNameText);
        applyRegularFont(phoneLabelText);
        applyRegularFont(helpLabelText);
        applyRegularFont(orderCountText);
        applyRegularFont(favoriteCountText);
        applyRegularFont(notificationCountText);
        applyRegularFont(walletBalanceText);
        applyRegularFont(cartCountText);
        applyRegularFont(cartBadgeText);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A login or logout on a screen opened from here shows when the user comes back.
        isLoggedIn = prefs.getBoolean("is_login", false);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");
        // Reapplying the state here also requests the account again each time a logged-in user
        // comes back to this screen.
        updateLoginState(isLoggedIn);
    }

    public final void updateLoginState(boolean loggedIn) {
        // When logged in, the account is requested first and then the panels switch. The panels
        // still switch when offline, where a toast takes the place of the request.
        if (loggedIn) {
            if (ApiClient.isNetworkAvailable(this)) {
                ApiService apiService = ApiClient.getInstance().getService();
                // ProfileLoginCallback receives this activity. The stored credentials are sent as
                // read, so empty-string defaults go out unchanged.
                apiService.getMyAccount(userId, userMobile, userConfirm).enqueue(new ProfileLoginCallback(this));
            } else {
                showToastRes(R.string.check_internet);
            }

            // لاگین شده
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
            // BottomSheetBehavior.from needs the bottomSheet view to be a child of a
            // CoordinatorLayout with this behavior, and throws otherwise. The collapsed state
            // shows the sheet at its peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // 520 dp is converted to pixels for the current screen, for example 1560 px at a
            // density of 3.0. The sheet is touched only in this branch, so the logged-out branch
            // leaves it in its last state.
            bottomSheetBehavior.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 520, getResources().getDisplayMetrics()));
            loginPanel.setVisibility(View.GONE);
            logoutPanel.setVisibility(View.VISIBLE);
            logoutRow.setVisibility(View.VISIBLE);
            // Both texts come from string resources, not from the account response.
            messageText.setText(getString(R.string.account_settings));
            registerPromptText.setText(getString(R.string.level_log_in));
        } else {
            // لاگین نشده
            loginPanel.setVisibility(View.VISIBLE);
            // When logged out, the login panel takes the place of the logout panel and the logout
            // row disappears.
            logoutPanel.setVisibility(View.GONE);
            logoutRow.setVisibility(View.GONE);

            // Count and badge texts are hidden for a guest. This branch sets no text on them.
            cartCountText.setVisibility(View.GONE);
            pendingOrdersText.setVisibility(View.GONE);
            deliveredOrdersText.setVisibility(View.GONE);
            cartBadgeText.setVisibility(View.GONE);
        }
    }
}
