/*
 * Drives UserProfileActivity: as a refresh listener it resets paging and reloads the user's ads,
 * and as a Retrofit callback it handles three kinds of response, chosen by kind. Kind 1 fills the
 * profile header from an Account, wires the scroll and back-button listeners, loads the images
 * with Glide, and attaches a ContactDialogListener to the floating button. Kind 2 adds a page of
 * ads and switches between the error and content views, and any other kind appends later pages.
 * The activity's page, items, loading and endReached fields are shared with the code that issues
 * the requests.
 */
package app.callbacks;

import app.listeners.ScreenClickListener;
import retrofit2.Call;
import callbacks.CallbackDispatcher;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import retrofit2.Response;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.Account;

import java.util.List;

public final class UserProfileCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {

    public final UserProfileActivity activity;
    /**
     * The value 1 is the profile, 2 is a page with the error/content switch, and any other value
     * is a later page of ads.
     */
    public final int kind;

    public UserProfileCallback(UserProfileActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    // -------------------------------------------------------------------------
    // SwipeRefreshLayout.OnRefreshListener
    // -------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        UserProfileActivity act = this.activity;
        if (!ApiClient.isNetworkAvailable(act)) {
            act.showToastRes(R.string.no_internet);
        } else {
            act.shimmerLayout.setVisibility(View.VISIBLE);
            act.shimmerLayout.startShimmer();
            // loading and endReached are cleared and the list is emptied before page goes back to
            // 1 and loadUserAds runs, so the reload starts from an empty list.
            act.loading   = false;
            act.endReached = false;
            act.items.clear();
            act.page = 1;
            act.loadUserAds();
        }
        // The swipe spinner stops at once in both branches, and the shimmer started above shows
        // progress instead.
        act.swipeRefresh.setRefreshing(false);
    }

    // -------------------------------------------------------------------------
    // Callback
    // -------------------------------------------------------------------------
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            default:
                // Paginated ad list
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (activity.page == 1) break;
                if (response.isSuccessful()
                        && response.body() != null) {
                    List newAds = (List) response.body();
                    if (newAds.size() == 0) {
                        // An empty page sets loading to true, and in this file only onRefresh sets
                        // it back; for example, page 3 returning [] leaves items unchanged and
                        // loading true.
                        activity.loading = true;
                    } else {
                        if (activity.page == 1) activity.items.clear();
                        // New ads are appended to the shared items list, and then the whole
                        // adapter is refreshed.
                        activity.items.addAll(newAds);
                        activity.adsAdapter.notifyDataSetChanged();
                    }
                }
                // endReached is cleared after every response but a dropped one, successful or not.
                activity.endReached = false;
                break;

            case 1:
                // Profile details
                // On failure or a null body only a toast appears, and no view is touched.
                if (!response.isSuccessful()
                        || response.body() == null) {
                    activity.showToastRes(R.string.no_internet);
                    return;
                }
                Account account = (Account) response.body();
                // The getter results are used under other names: getStatus feeds the avatar check,
                // getUserName the @ handle, getCity both the status text and the location, and
                // getTotalActiveAds the phoneText view.
                String userId            = account.getStatus();
                String name              = account.getName();
                String family            = account.getFamily();
                String image             = account.getImage();
                String city              = account.getUserName();
                String joinDate          = account.getCreatedAt();
                String state             = account.getState();
                String bio               = account.getCity();
                String adCount           = account.getTotalActiveAds();
                String toolbarTitle = "پروفایل " + name + " " + family;
                // These views are looked up only when a profile arrives, so these activity fields
                // stay unset until then.
                activity.footerLayout = activity.findViewById(R.id.layout_footer);
                activity.divider      = activity.findViewById(R.id.view_divider);
                activity.emailText    = activity.findViewById(R.id.header);
                activity.firstButton  = activity.findViewById(R.id.backBtn);
                activity.secondButton = activity.findViewById(R.id.btnNotification);
                activity.findViewById(R.id.btnFake).setVisibility(View.GONE);
                activity.applyBoldFont(activity.emailText);
                activity.scrollView.setOnScrollChangeListener(
                        new CallbackDispatcher(29, activity, toolbarTitle, false));
                activity.firstButton.setOnClickListener(
                        new ScreenClickListener(19, activity));
                activity.fullNameText.setText(name + " " + family);
                activity.subtitleText.setText("@" + city);
                activity.phoneText.setText(adCount);
                activity.addressText.setText(joinDate);
                activity.statusText.setText(bio);
                // Only the exact string "1" shows avatarImage; null or any other value hides it.
                if ("1".equals(userId)) {
                    activity.avatarImage.setVisibility(View.VISIBLE);
                } else {
                    activity.avatarImage.setVisibility(View.GONE);
                }
                // The same image is loaded twice, into blurBackground and into avatar, each with
                // the same resource id passed to placeholder and error.
                RequestBuilder blurRequest = (RequestBuilder) Glide.with(activity).load(image).placeholder(R.drawable.placeholder);
                RequestBuilder blurWithFallback = (RequestBuilder) blurRequest.error(R.drawable.placeholder);
                blurWithFallback.into(activity.blurBackground);
                RequestBuilder avatarRequest = (RequestBuilder) Glide.with(activity).load(image).placeholder(R.drawable.placeholder);
                RequestBuilder avatarWithFallback = (RequestBuilder) avatarRequest.error(R.drawable.placeholder);
                avatarWithFallback.into(activity.avatar);
                String contactTitle = "تماس با " + name + " " + family;
                String jalaliJoinDate = account.getJalaliCreatedAt();
                // The state and the getCity value are joined with a separator, so "A" and "B" give
                // "A ، B", and a null part appears as "null".
                String location      = state + " ، " + bio;
                String mobile        = account.getMobile();
                String lastActive    = account.getLastActive();
                String phone         = account.getPhone();
                String website       = account.getWebsite();
                String email         = account.getEmail();
                // Each profile response replaces the button's listener with one that holds this
                // response's contact values.
                activity.fab.setOnClickListener(
                        new ContactDialogListener(
                                this,
                                contactTitle,
                                jalaliJoinDate,
                                lastActive,
                                location,
                                phone,
                                mobile,
                                website,
                                email));
                break;

            case 2:
                // Paginated list that also switches the empty, loading and content views
                if (response.isSuccessful()
                        && response.body() != null) {
                    List newItems = (List) response.body();
                    if (newItems.size() == 0) {
                        activity.loading = true;
                        // An empty page shows the error layout and hides the content, while the
                        // shimmer is left as it was.
                        activity.errorLayout.setVisibility(View.VISIBLE);
                        activity.contentLayout.setVisibility(View.GONE);
                    } else {
                        activity.contentLayout.setVisibility(View.VISIBLE);
                        activity.errorLayout.setVisibility(View.GONE);
                        activity.shimmerLayout.stopShimmer();
                        activity.shimmerLayout.setVisibility(View.GONE);
                        activity.adsList.setVisibility(View.VISIBLE);
                        // When page is 1 the old items are cleared first, so a first page replaces
                        // the list instead of extending it.
                        if (activity.page == 1) activity.items.clear();
                        activity.items.addAll(newItems);
                        activity.adsAdapter.notifyDataSetChanged();
                    }
                }
                activity.endReached = false;
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 1 failures only toast; kind 2 shows the error view, and every kind clears endReached.
        switch (this.kind) {
            // A failed profile request shows a toast and leaves endReached and the views as they
            // were.
            case 1:
                this.activity.showToastRes(R.string.no_internet);
                return;

            case 2:
                activity.showToastRes(R.string.unspecified_error);
                activity.endReached = false;
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.GONE);
                return;

            default:
                // A later page: the ads already listed stay, and the page is asked for again next time.
                activity.showToastRes(R.string.unspecified_error);
                activity.endReached = false;
                // page drops by one, so 4 becomes 3.
                activity.page--;
                activity.errorLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
