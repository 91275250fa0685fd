/*
 * Shows one user's profile and a paged list of their active ads, for the user id passed in the
 * Intent. onCreate binds the views, reads the login flag, and requests the profile and the first
 * ads page. Responses and the refresh gesture go to UserProfileCallback instances built with
 * different integer arguments. onResume resets the paging state and reloads from page 1, so
 * returning to the screen rebuilds the list. The adapter and this activity share the items list,
 * and loadUserAds checks whether that list is empty to decide if it must build a fresh adapter.
 */
package com.galvaza.petroshop.ads;

import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.customview.BlurImageView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callbacks.UserProfileCallback;
import app.listeners.ContentAdapter;

public class UserProfileActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public BlurImageView blurBackground;
    public LinearLayout contentLayout, errorLayout, footerLayout;
    public RecyclerView adsList;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView avatarImage;
    public CircularImageView avatar;
    public TextView titleText, fullNameText, subtitleText, phoneText, statusText, addressText, bioText, cityText, joinDateText;
    public MaterialButton firstButton, secondButton;
    public ExtendedFloatingActionButton fab;
    public NestedScrollView scrollView;
    public View emptyView;
    // The top-bar divider and title, looked up by UserProfileCallback once the profile arrives.
    public View divider;
    public TextView emailText;
    public String userId;
    /**
     * The ads page to request next. It starts at 1 and onResume sets it back to 1.
     */
    public int page = 1;
    public boolean isLoggedIn;
    /**
     * Paging flags, both cleared by onResume before a reload.
     */
    public boolean loading = false, endReached = false;
    public ContentAdapter adsAdapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Handed to the adapter as the same object, so its contents are what the list shows. Its
     * emptiness also tells loadUserAds to build a new adapter.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_profile);
        setRtlLayout();
        setLightStatusBar();

        // A missing flag reads as logged out.
        isLoggedIn = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE).getBoolean("is_login", false);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.nestedScrollView);
        contentLayout = findViewById(R.id.contentLayout);
        errorLayout = findViewById(R.id.errorLayout);
        shimmerLayout = findViewById(R.id.userShimmerLayout);
        adsList = findViewById(R.id.adsList);
        fullNameText = findViewById(R.id.fullNameText);
        subtitleText = findViewById(R.id.usernameText);
        phoneText = findViewById(R.id.phoneText);
        bioText = findViewById(R.id.bioText);
        addressText = findViewById(R.id.addressText);
        cityText = findViewById(R.id.cityText);
        statusText = findViewById(R.id.statusText);
        joinDateText = findViewById(R.id.joinDateText);
        avatarImage = findViewById(R.id.avatarImage);
        blurBackground = findViewById(R.id.blurBackground);
        avatar = findViewById(R.id.avatar);
        fab = findViewById(R.id.fab);
        // Moves the avatar to the top of its parent's drawing order, so it draws over any sibling
        // it overlaps.
        avatar.bringToFront();

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("USER_ID");

            // Offline, only a toast is shown here. loadUserAds below still runs and switches the
            // screen to the error layout.
            if (ApiClient.isNetworkAvailable(this)) {
                ApiClient.getInstance().getService().getUserProfile(userId).enqueue(new UserProfileCallback(this, 1));
            } else {
                showToastRes(R.string.no_internet);
            }

            loadUserAds();

            // The same callback class, built with a different argument, also serves as the
            // swipe-refresh listener.
            swipeRefresh.setOnRefreshListener(new UserProfileCallback(this, 0));
        }

        applyBoldFont(fullNameText);
        applyBoldFont(phoneText);
        applyBoldFont(addressText);
        applyBoldFont(statusText);
        applyBoldFont(fab);
        applyRegularFont(subtitleText);
        applyRegularFont(bioText);
        applyRegularFont(cityText);
        applyRegularFont(joinDateText);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ApiClient.isNetworkAvailable(this)) {
            // The shimmer shows while the first page reloads.
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            endReached = false;
            loading = false;
            // Clearing items makes loadUserAds build a new layout manager and adapter, so earlier
            // rows are dropped. Page is reset alongside it, so the reload asks for page 1 again.
            items.clear();
            page = 1;
            loadUserAds();
        } else {
            showToastRes(R.string.no_internet);
        }
    }

    /**
     * Requests the current page of this user's active ads. Offline, it shows the error layout and
     * hides the content.
     */
    public final void loadUserAds() {
        if (ApiClient.isNetworkAvailable(this)) {
            // The adapter is set up only once, for the first page
            if (items.isEmpty()) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                adsList.setLayoutManager(layoutManager);
                adsList.setNestedScrollingEnabled(true);
                adsAdapter = new ContentAdapter(7);
                adsAdapter.context = this;
                adsAdapter.items = items;
                adsList.setAdapter(adsAdapter);
            }
            // The request carries the current page. With page 1 and a userId of "42", it asks for
            // the first page of that user's "active" ads. Nothing in this method advances page.
            ApiClient.getInstance().getService().getProfileAds(userId, "active", page).enqueue(new UserProfileCallback(this, 2));
        } else {
            showToastRes(R.string.no_internet);
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
