package app.callbacks;

import app.listeners.ScreenClickListener;
import retrofit2.Call;
import callbacks.CallbackDispatcher;
import retrofit2.Callback;
import app.network.ApiClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import retrofit2.Response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.UserProfileActivity;
import com.galvaza.petroshop.model.Account;

import java.util.List;

/**
 * kind picks the handler: 1 fills profile details, 2 a paginated list that also switches the empty
 * and content views, any other value a paginated list only.
 */
public final class UserProfileCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {

    public final UserProfileActivity activity;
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
            // Paging state is reset before reloading: flags cleared, items emptied, page set back
            // to 1. This makes loadUserAds start again from the first page.
            act.loading   = false;
            act.endReached = false;
            act.items.clear();
            act.page = 1;
            act.loadUserAds();
        }
        // Runs on both branches, so the swipe indicator stops even when offline.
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
                UserProfileActivity act0 = this.activity;
                // A later page answered after a refresh went back to page 1 belongs to the old list.
                if (act0.page == 1) break;
                if (response.isSuccessful()
                        && response.body() != null) {
                    List newAds = (List) response.body();
                    // An empty page sets loading to true; in this class only onRetry sets it back
                    // to false.
                    if (newAds.size() == 0) {
                        act0.loading = true;
                    } else {
                        // Page 1 replaces the items and later pages append, e.g. page 1 with 10
                        // ads then page 2 with 10 gives 20.
                        if (act0.page == 1) act0.items.clear();
                        act0.items.addAll(newAds);
                        act0.adsAdapter.notifyDataSetChanged();
                    }
                }
                // endReached is cleared after every response but a dropped one, successful or not.
                act0.endReached = false;
                break;

            case 1:
                // Profile details
                UserProfileActivity act1 = this.activity;
                // On failure or a null body only a toast appears, and no view is touched.
                if (!response.isSuccessful()
                        || response.body() == null) {
                    act1.showToastRes(R.string.no_internet);
                    return;
                }
                Account account = (Account) response.body();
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
                // Views are looked up again on every profile response, before listeners are
                // attached to them.
                act1.footerLayout = act1.findViewById(R.id.layout_footer);
                act1.divider      = act1.findViewById(R.id.view_divider);
                act1.emailText    = act1.findViewById(R.id.header);
                act1.firstButton  = act1.findViewById(R.id.backBtn);
                act1.secondButton = act1.findViewById(R.id.btnNotification);
                act1.findViewById(R.id.btnFake).setVisibility(View.GONE);
                act1.applyBoldFont(act1.emailText);
                // The scroll listener receives the toolbar title built from name and family.
                act1.scrollView.setOnScrollChangeListener(
                        new CallbackDispatcher(29, act1, toolbarTitle, false));
                act1.firstButton.setOnClickListener(
                        new ScreenClickListener(19, act1));
                act1.fullNameText.setText(name + " " + family);
                act1.subtitleText.setText("@" + city);
                act1.phoneText.setText(adCount);
                act1.addressText.setText(joinDate);
                act1.statusText.setText(bio);
                // avatarImage is shown only when the value from getStatus equals "1".
                if ("1".equals(userId)) {
                    act1.avatarImage.setVisibility(View.VISIBLE);
                } else {
                    act1.avatarImage.setVisibility(View.GONE);
                }
                // The same image is loaded twice, into blurBackground and into avatar, each with
                // the same resource id passed to placeholder and error.
                RequestBuilder i1 = (RequestBuilder) Glide.with(act1).load(image).placeholder(R.drawable.placeholder);
                RequestBuilder i2 = (RequestBuilder) i1.error(R.drawable.placeholder);
                i2.into(act1.blurBackground);
                RequestBuilder i3 = (RequestBuilder) Glide.with(act1).load(image).placeholder(R.drawable.placeholder);
                RequestBuilder i4 = (RequestBuilder) i3.error(R.drawable.placeholder);
                i4.into(act1.avatar);
                String contactTitle = "تماس با " + name + " " + family;
                String jalaliJoinDate = account.getJalaliCreatedAt();
                // State and bio are joined by " ، ", e.g. "A" and "B" give "A ، B".
                String location      = state + " ، " + bio;
                String mobile        = account.getMobile();
                String lastActive    = account.getLastActive();
                String phone         = account.getPhone();
                String website       = account.getWebsite();
                String email         = account.getEmail();
                // The listener captures these values now; a later profile response replaces it
                // with fresh ones.
                act1.fab.setOnClickListener(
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
                UserProfileActivity act2 = this.activity;
                if (response.isSuccessful()
                        && response.body() != null) {
                    List newItems = (List) response.body();
                    // An empty page shows errorLayout, hides the content and sets loading.
                    if (newItems.size() == 0) {
                        act2.loading = true;
                        act2.errorLayout.setVisibility(View.VISIBLE);
                        act2.contentLayout.setVisibility(View.GONE);
                    } else {
                        act2.contentLayout.setVisibility(View.VISIBLE);
                        act2.errorLayout.setVisibility(View.GONE);
                        // With data, the content is shown, the shimmer is stopped and hidden, and
                        // the list is shown before the new items are merged.
                        act2.shimmerLayout.stopShimmer();
                        act2.shimmerLayout.setVisibility(View.GONE);
                        act2.adsList.setVisibility(View.VISIBLE);
                        if (act2.page == 1) act2.items.clear();
                        act2.items.addAll(newItems);
                        act2.adsAdapter.notifyDataSetChanged();
                    }
                }
                act2.endReached = false;
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 1 failures only toast; kind 2 shows the error view, and every kind clears endReached.
        switch (this.kind) {
            case 1:
                this.activity.showToastRes(R.string.no_internet);
                return;

            case 2:
                UserProfileActivity act = this.activity;
                act.showToastRes(R.string.unspecified_error);
                act.endReached = false;
                act.errorLayout.setVisibility(View.VISIBLE);
                act.contentLayout.setVisibility(View.GONE);
                return;

            default:
                // A later page: the ads already listed stay, and the page is asked for again next time.
                UserProfileActivity act0 = this.activity;
                act0.showToastRes(R.string.unspecified_error);
                act0.endReached = false;
                act0.page--;
                act0.errorLayout.setVisibility(View.GONE);
                act0.contentLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
