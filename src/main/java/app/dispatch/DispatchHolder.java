/*
 * Routes many unrelated Android callback roles through one class, where the int type picks the
 * role and the two untyped fields value and target hold that role's objects. Retrofit callbacks
 * fill home-screen lists, the image slider, a state label, the one-time-code flow and the ad
 * detail screen from server responses. Other methods act as a Gson body converter, Glide decode
 * and disk-key helpers, a transport backend lookup, a ViewPager bridge for a dots indicator,
 * sizing for an extended floating action button, and an animator cancel hook. Each method casts
 * value and target to fixed classes, so a holder must be built with the constructor that matches
 * the methods later called on it.
 */
package app.dispatch;


import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;


import retrofit2.Response;
import retrofit2.Converter;


import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.TypeAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.VerifyOtpActivity;
import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;
import com.galvaza.petroshop.model.Account;
import com.galvaza.petroshop.model.AdsDetails;
import com.galvaza.petroshop.model.AdsDetailsCustomData;
import com.galvaza.petroshop.model.State;
import com.otaliastudios.cameraview.CameraView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import listeners.MoreAdsClickListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.util.Pools;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.MainListAdapter;
import app.callbacks.ActionClickListener;
import app.callbacks.ContactClickListener;
import app.listeners.ActivityCallback;
import app.listeners.ClickDispatcher;
import app.listeners.ContentAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.LruCache;
import com.galvaza.petroshop.ads.SelectCityActivity;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements several library callback interfaces at once; which of them does real work depends on
 * how the holder was built, and a mismatched call fails with ClassCastException when value or
 * target is cast.
 */
public final class DispatchHolder
        implements Downsampler.DecodeCallbacks, Callback, Converter, BaseDotsIndicator.Pager,
        CancellationSignal.OnCancelListener, SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onResponse, onFailure and toString, and the containers made by the
     * type-only constructor. It is final, so a holder keeps one role for its whole life.
     */
    public final int type;
    /**
     * Its class depends on the role, for example a MainListAdapter for type 22, a ContentAdapter
     * for 25 and the detail default, a MaterialButton for 24, the mobile number String for 26, a
     * Context for 19 and a CameraLogger for 0.
     */
    public Object value;
    /**
     * Usually the screen or view the callbacks act on. It is not final, because createBackend
     * swaps in a backend map on first use.
     */
    public Object target;

    /**
     * Leaves value null. Roles that write value later, such as addOnPageChangeListener, or that
     * never read it, can use this constructor.
     */
    public DispatchHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Same three fields as the (value, type, target) constructor below, but with the arguments in
     * the order type, target, value.
     */
    public DispatchHolder(int type, Object target, Object value, boolean marker) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    public DispatchHolder(Object value, int type, Object target) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    /**
     * Fills in defaults by type. Type 3 gets an LruCache with room for 1000 entries, since each
     * entry counts as size 1 by default; computeDigest uses it. Type 12 gets a name list plus a
     * name-to-list map for getListFor. Type 15 gets two sorted maps for evaluateSequence. Any
     * other type gets an empty HashMap in target and leaves value null.
     */
    public DispatchHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                value = new LruCache(1000L);
                return;
            case 11:
                value = new Rect();
                target = new Rect();
                return;
            case 12:
                value = new ArrayList<>();
                target = new HashMap<>();
                return;
            case 15:
                value = new TreeMap<>();
                target = new TreeMap<>();
                return;
            default:
                target = new HashMap<>();
                return;
        }
    }

    /**
     * Stores only the registry and the key; the contract argument is not kept.
     */
    public DispatchHolder(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        type = 16;
        this.target = registry;
        this.value = key;
    }

    /**
     * A copy-on-write list lets readers iterate safely while other code adds or removes listeners.
     */
    public DispatchHolder(FragmentManager fragmentManager) {
        type = 18;
        value = new CopyOnWriteArrayList<>();
        this.target = fragmentManager;
    }

    /**
     * Target must start null here, because createBackend only builds its backend map when target
     * is null. The type-only constructor would put a HashMap in target instead.
     */
    public DispatchHolder(Context context) {
        type = 19;
        target = null;
        this.value = context;
    }

    /**
     * Builds gradient stops with one color and one position per index, and colors.size() sets the
     * length. Positions must have at least as many elements, or get throws
     * IndexOutOfBoundsException. Elements must be Integer and Float; a null element throws
     * NullPointerException when unboxed. For example, colors [c1, c2] with positions [0.2, 0.8]
     * gives int[]{c1, c2} and float[]{0.2, 0.8}.
     */
    public DispatchHolder(ArrayList colors, ArrayList positions) {
        type = 1;
        int size = colors.size();
        value = new int[size];
        target = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) value)[i] = (Integer) colors.get(i);
            ((float[]) target)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two-color gradient with stops at both ends, 0.0 and 1.0.
     */
    public DispatchHolder(int startColor, int endColor) {
        type = 1;
        value = new int[]{startColor, endColor};
        target = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-color gradient with the center color placed exactly halfway, at 0.5.
     */
    public DispatchHolder(int startColor, int centerColor, int endColor) {
        type = 1;
        value = new int[]{startColor, centerColor, endColor};
        target = new float[]{0.0F, 0.5F, 1.0F};
    }

    public DispatchHolder(EditText editText) {
        type = 14;
        this.value = editText;
        // Lazily create the shared editable factory once
    }

    /**
     * The logger tag is the simple class name, so every dispatch log line from the camera role
     * carries "DispatchHolder".
     */
    public DispatchHolder(CameraView cameraView) {
        type = 0;
        this.target = cameraView;
        value = CameraLogger.create(DispatchHolder.class.getSimpleName());
    }

    /**
     * Retrofit success callback; Retrofit on Android delivers it on the main thread, so views can
     * be touched directly. Target is cast to the screen that owns the type, and a 4xx or 5xx reply
     * still arrives here with isSuccessful() false.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            // Type 8 ignores the reply completely.
            case 8:
                break;
            case 22:
                // For the main list, a failed status or a null body changes nothing, so the
                // shimmer keeps running until another call ends it.
                if (response.isSuccessful()) {
                    List itemList = (List) response.body();
                    if (itemList != null) {
                        // An empty list hides both the shimmer and the recycler. Otherwise the
                        // items are appended to the activity's list and the adapter held in value
                        // is told that everything changed.
                        if (itemList.isEmpty()) {
                            ((HomeActivity) target).mainListShimmer.stopShimmer();
                            ((HomeActivity) target).mainListShimmer.setVisibility(View.GONE);
                            ((HomeActivity) target).mainListRecycler.setVisibility(View.GONE);
                        } else {
                            ((HomeActivity) target).mainListShimmer.stopShimmer();
                            ((HomeActivity) target).mainListShimmer.setVisibility(View.GONE);
                            ((HomeActivity) target).mainListRecycler.setVisibility(View.VISIBLE);
                            ((HomeActivity) target).mainListItems.addAll(itemList);
                            ((MainListAdapter) value).notifyDataSetChanged();
                        }
                    }
                }
                // Leaves type 22 without touching the city section handled by type 23.
                break;
            case 23:
                // City list for type 23. On success with a non-empty body a new adapter is
                // installed on every call, replacing any earlier one.
                if (response.isSuccessful()) {
                    List secondaryList = (List) response.body();
                    if (secondaryList != null) {
                        if (secondaryList.isEmpty()) {
                            ((HomeActivity) target).cityRecycler.setVisibility(View.GONE);
                        } else {
                            ((HomeActivity) target).cityRecycler.setVisibility(View.VISIBLE);
                            // View kind 2, and clicks are wrapped in ActivityCallback kind 1 with
                            // this holder, so item taps come back through this object.
                            RecyclerView.Adapter adapter = new MainListAdapter(((HomeActivity) target), secondaryList, new ActivityCallback(1, this), 2);
                            ((HomeActivity) target).cityRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 24:
                // Type 24 checks for a body before checking the status. value is the button and
                // target the input field, and both show the state name after a fixed prefix.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        State stateResponse = (State) response.body();
                        String strClick = "استان " + stateResponse.getName();
                        ((MaterialButton) value).setText(strClick);
                        // The hint has one extra leading space compared with the button text.
                        String strHint = " استان " + stateResponse.getName();
                        ((EditText) target).setHint(strHint);
                    }
                }
                break;
            case 25:
                android.util.Log.d("Slider", "API call successful");
                // A reply passes only with a success status and a non-null body; anything else
                // hides the whole slider container.
                if (response.isSuccessful() && response.body() != null) {
                    List sliderList = (List) response.body();
                    android.util.Log.d("Slider", "Slider list size: " + sliderList.size());

                    // An empty list hides the container and stops the shimmer; the pager and dots
                    // stay in whatever state they were in.
                    if (sliderList.size() == 0) {
                        android.util.Log.d("Slider", "Slider list is empty");
                        ((HomeActivity) target).sliderContainer.setVisibility(View.GONE);
                        ((HomeActivity) target).sliderShimmer.stopShimmer();
                    } else {
                        android.util.Log.d("Slider", "Slider list has items");
                        ((HomeActivity) target).sliderShimmer.stopShimmer();
                        ((HomeActivity) target).sliderShimmer.setVisibility(View.GONE);
                        ((HomeActivity) target).sliderPager.setVisibility(View.VISIBLE);
                        ((HomeActivity) target).sliderDots.setVisibility(View.VISIBLE);

                        // The adapter's items must be an ArrayList because of the cast. Clearing
                        // before addAll replaces the slides instead of piling up duplicates across
                        // refreshes.
                        ContentAdapter adapterSlider = (ContentAdapter) value;
                        ((ArrayList) adapterSlider.items).clear();
                        ((ArrayList) adapterSlider.items).addAll(sliderList);
                        adapterSlider.notifyDataSetChanged();
                        ((HomeActivity) target).sliderPager.setCurrentItem(0);
                        // A new auto-scroller tied to the pager and the activity lifecycle is made
                        // on every non-empty reply; no reference to it is kept here.
                        new slider.SliderAutoScroller(((HomeActivity) target).sliderPager, ((HomeActivity) target).getLifecycle());
                    }
                } else {
                    android.util.Log.d("Slider", "Response not successful or body is null");
                    ((HomeActivity) target).sliderContainer.setVisibility(View.GONE);
                }
                break;
            case 26:
                if (response.isSuccessful() && response.body() != null) {
                    // Type 26 sends a one-time code. value holds the mobile number, which is
                    // passed on as the "mobile_no" extra.
                    Account accountResponse = (Account) response.body();
                    String status = accountResponse.getValue();
                    accountResponse.getMessage();

                    // Only the exact text "success" counts. Comparing from the literal side also
                    // makes a null status count as failure without a NullPointerException.
                    boolean isSuccess = "success".equals(status);
                    if (isSuccess) {
                        // Opens the verify screen with fade animations, then finishes this one so
                        // Back does not return to the send step.
                        Intent intent = new Intent(((SendOtpActivity) target), VerifyOtpActivity.class);
                        intent.putExtra("mobile_no", ((String) value));
                        ((SendOtpActivity) target).startActivity(intent);
                        ((SendOtpActivity) target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        ((SendOtpActivity) target).finish();
                    }
                    // The exact opposite of the test above, so exactly one of the two blocks runs.
                    if (!isSuccess) {
                        ((SendOtpActivity) target).setLoading(false);
                        ((SendOtpActivity) target).showToast(accountResponse.getMessage());
                    }
                } else {
                    ((SendOtpActivity) target).setLoading(false);
                    ((SendOtpActivity) target).showToastRes(R.string.no_internet);
                }
                break;
            default:
                // Any type not listed above is the ad detail screen: target is a DetailActivity,
                // and value is the ContentAdapter behind its image pager. A failed status or null
                // body does nothing here.
                if (response.body() != null && response.isSuccessful()) {
                    AdsDetails adsResponse = (AdsDetails) response.body();
                    String status = adsResponse.getValue();
                    boolean isSuccess = "success".equals(status);
                    // A body whose status is not "success" shows a not-found toast and leaves the
                    // screen through onBackPressed.
                    if (isSuccess) {
                        ((DetailActivity) target).refreshLayout.setRefreshing(false);
                        ((DetailActivity) target).refreshLayout.setEnabled(false);
                        ((DetailActivity) target).loadingView.setVisibility(View.GONE);
                        ((DetailActivity) target).scrollView.setVisibility(View.VISIBLE);
                        ((DetailActivity) target).contentLayout.setVisibility(View.VISIBLE);
                        ((DetailActivity) target).appBarLayout.setVisibility(View.VISIBLE);
                        // Must not be null, because it is passed to addAll further down, which
                        // throws NullPointerException on null.
                        List<String> images = adsResponse.getImages();
                        ((DetailActivity) target).adTitle = adsResponse.getTitle();
                        String price = adsResponse.getPrice();
                        String id = adsResponse.getId();
                        String slug = adsResponse.getSlug();
                        String catId = adsResponse.getCatId();
                        String subCatId = adsResponse.getSubCatId();
                        // kept on the screen for the report button (DetailFabClickListener kind 2)
                        ((DetailActivity) target).catId = catId;
                        ((DetailActivity) target).subCatId = subCatId;
                        ((DetailActivity) target).slug = slug;
                        String category = adsResponse.getCategory();
                        String subCategory = adsResponse.getSubCategory();
                        String createdAt = adsResponse.getCreatedAt();
                        String view = adsResponse.getView();
                        String stateName = adsResponse.getStateName();
                        String cityName = adsResponse.getCityName();
                        String description = adsResponse.getDescription();
                        adsResponse.getLatitude();
                        adsResponse.getLongitude();
                        String ownerName = adsResponse.getOwnerName();
                        String ownerFamily = adsResponse.getOwnerFamily();
                        String ownerImage = adsResponse.getOwnerImage();
                        String ownerLastSeen = adsResponse.getOwnerLastSeen();
                        String ownerMobile = adsResponse.getOwnerMobile();
                        String ownerId = adsResponse.getOwnerId();
                        String ownerStatus = adsResponse.getOwnerStatus();
                        boolean checkMembership = adsResponse.getCheckMembership();
                        int picCount = adsResponse.getPicCount();
                        ((DetailActivity) target).isFavorite = adsResponse.getFavorite();
                        List<AdsDetailsCustomData> customDataList = adsResponse.getCustomData();
                        // Custom fields appear only for a non-null, non-empty list. Each reply
                        // gets a fresh ContentAdapter of kind 1 that holds the list itself,
                        // together with a vertical layout manager.
                        if (customDataList != null && customDataList.size() > 0) {
                            ((DetailActivity) target).customDataRecycler.setVisibility(View.VISIBLE);
                            ContentAdapter recyclerViewAdapter = new ContentAdapter(1);
                            recyclerViewAdapter.context = ((DetailActivity) target);
                            recyclerViewAdapter.items = customDataList;
                            ((DetailActivity) target).customDataRecycler.setAdapter(recyclerViewAdapter);
                            ((DetailActivity) target).customDataRecycler.setLayoutManager(new LinearLayoutManager(((DetailActivity) target), RecyclerView.VERTICAL, false));
                        } else {
                            ((DetailActivity) target).customDataRecycler.setVisibility(View.GONE);
                        }
                        // The button row and cover view go only to the scroll listener. The button
                        // views are saved on activity fields so the click listeners and later code
                        // can reach them.
                        LinearLayout fabLayout = ((DetailActivity) target).findViewById(R.id.floating_buttons);
                        View coverView = ((DetailActivity) target).findViewById(R.id.cover_view);
                        ((DetailActivity) target).goToTopText = ((DetailActivity) target).findViewById(R.id.gotoTop);
                        ((DetailActivity) target).shareButton = ((DetailActivity) target).findViewById(R.id.share);
                        ((DetailActivity) target).reportButton = ((DetailActivity) target).findViewById(R.id.report);
                        ((DetailActivity) target).favoriteButton = ((DetailActivity) target).findViewById(R.id.favorite);
                        ((DetailActivity) target).bindScrollToTop(((DetailActivity) target).goToTopText);
                        // Favorite state sets both the icon shape and its tint: filled red when
                        // true, outlined gray when false.
                        if (((DetailActivity) target).isFavorite) {
                            ((DetailActivity) target).favoriteButton.setIconResource(R.drawable.ic_favorite);
                            ((DetailActivity) target).favoriteButton.setIconTintResource(R.color.colorRed);
                        } else {
                            ((DetailActivity) target).favoriteButton.setIconResource(R.drawable.ic_favorite_border);
                            ((DetailActivity) target).favoriteButton.setIconTintResource(R.color.colorGray);
                        }
                        ((DetailActivity) target).scrollView.setOnScrollChangeListener(new listeners.DetailScrollListener(((DetailActivity) target), fabLayout, coverView));
                        ((DetailActivity) target).shareButton.setOnClickListener(new listeners.DetailFabClickListener(((DetailActivity) target), 0));
                        ((DetailActivity) target).favoriteButton.setOnClickListener(new listeners.DetailFabClickListener(((DetailActivity) target), 1));
                        ((DetailActivity) target).reportButton.setOnClickListener(new listeners.DetailFabClickListener(((DetailActivity) target), 2));

                        ((DetailActivity) target).titleView.setText(((DetailActivity) target).adTitle);
                        // Price is compared as text, so only exactly "0" shows the fixed
                        // negotiable label and hides the currency. "00" or "0.0" would be shown as
                        // a number with the currency.
                        if ("0".equals(price)) {
                            ((DetailActivity) target).priceView.setText("قیمت توافقی");
                            ((DetailActivity) target).currencyText.setVisibility(View.GONE);
                        } else {
                            ((DetailActivity) target).priceView.setText(price);
                            ((DetailActivity) target).currencyText.setVisibility(View.VISIBLE);
                        }
                        // Only an owner status of "1" shows the verified badge; any other value,
                        // null included, hides it.
                        if ("1".equals(ownerStatus)) {
                            ((DetailActivity) target).verifiedBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).verifiedBadge.setVisibility(View.GONE);
                        }
                        ((DetailActivity) target).categoryView.setText(category + "، " + subCategory);
                        ((DetailActivity) target).dateView.setText(createdAt);
                        ((DetailActivity) target).viewsCountView.setText(view);
                        ((DetailActivity) target).locationText.setText(stateName + "، " + cityName);

                        String fontFile = "<html><head><style type='text/css'>" +
                                "@font-face {" +
                                "    font-family: 'MyCustomFont';" +
                                "    src: url('file:///android_asset/fonts/iranyekanwebregular.ttf');" +
                                "}" +
                                "body { font-family: 'MyCustomFont', Arial, sans-serif; font-size: 14px; line-height: 2.4; text-align: justify; }" +
                                "body[dir='rtl'] { direction: rtl; }" +
                                "p { margin-bottom: 10px; }" + // Add some margin to paragraph tags
                                "img { max-width: 100%; height: auto; }" + // Make sure images are responsive
                                "</style></head><body dir='rtl'>";
                        // The description is placed between the header and the closing tags as
                        // markup, so its tags render. The page is loaded with a null base URL.
                        String htmlContent = fontFile + description + "</body></html>";

                        ((DetailActivity) target).webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

                        ((DetailActivity) target).adIdText.setText("شناسه آگهی: " + slug);
                        // A count of 0 shows a fixed no-photo label. Any other count, such as 3,
                        // shows the number followed by a fixed word.
                        if (picCount == 0) {
                            ((DetailActivity) target).picCountText.setText("بدون عکس");
                        } else {
                            ((DetailActivity) target).picCountText.setText(picCount + " عکس");
                        }
                        // Replaces the pager's images in place. The dots indicator is then bound
                        // to the image pager and shown from the first page, and an auto-scroller
                        // is started for it.
                        ContentAdapter adapterSlider = (ContentAdapter) value;
                        ((ArrayList) adapterSlider.items).clear();
                        ((ArrayList) adapterSlider.items).addAll(images);
                        adapterSlider.notifyDataSetChanged();
                        ((DetailActivity) target).dotsIndicator.setViewPager2(((DetailActivity) target).imagePager);
                        ((DetailActivity) target).imagePager.setCurrentItem(0);
                        new slider.SliderAutoScroller(((DetailActivity) target).imagePager, ((DetailActivity) target).getLifecycle());

                        // Featured, urgent and highlight flags each show their badge only when the
                        // text is exactly "1".
                        if ("1".equals(adsResponse.getFeatured())) {
                            ((DetailActivity) target).featuredBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).featuredBadge.setVisibility(View.GONE);
                        }
                        if ("1".equals(adsResponse.getUrgent())) {
                            ((DetailActivity) target).urgentBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).urgentBadge.setVisibility(View.GONE);
                        }

                        if ("1".equals(adsResponse.getHighlight())) {
                            ((DetailActivity) target).highlightBadge.setVisibility(View.VISIBLE);
                        } else {
                            ((DetailActivity) target).highlightBadge.setVisibility(View.GONE);
                        }
                        // Glide shows the placeholder while loading and the same drawable on
                        // error, so a failed or missing owner image URL still leaves the avatar
                        // filled.
                        Glide.with(((DetailActivity) target))
                                .load(ownerImage).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(((DetailActivity) target).sellerAvatar);
                        ((DetailActivity) target).sellerView.setText(ownerName + ' ' + ownerFamily);
                        ((DetailActivity) target).ownerLastSeenText.setText("آخرین فعالیت " + ownerLastSeen);
                        ((DetailActivity) target).adsUrl = "https://shop.example/ads/" + slug;
                        // Read by the chat button (ContactClickListener) and the share sheet's story image.
                        ((DetailActivity) target).ownerId = ownerId;
                        ((DetailActivity) target).watermarkTitle = adsResponse.getTitle();
                        ((DetailActivity) target).watermarkSubtitle = slug;
                        ((DetailActivity) target).chatButton.setOnClickListener(new ContactClickListener(this, checkMembership, id, ownerName));
                        ((DetailActivity) target).callButton.setOnClickListener(new ActionClickListener(1, this, ownerName, ownerMobile));
                        ((DetailActivity) target).sellerAvatar.setOnClickListener(new ClickDispatcher(this, 9, ownerId));
                        ((DetailActivity) target).moreAdsButton.setOnClickListener(new MoreAdsClickListener(this, catId, subCatId, slug));
                        // Related ads follow the screen's locationCode. Exactly "IR" searches with
                        // empty state and city, a code starting with "IR." adds the state code,
                        // and any other code adds both state and city codes. For example, "IR.07"
                        // takes the middle branch. A null locationCode throws NullPointerException
                        // here.
                        if (((DetailActivity) target).locationCode.equals("IR")) {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در همه ایران");
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryCode, "", "", catId, subCatId);
                        } else if (((DetailActivity) target).locationCode.startsWith("IR.")) {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در استان " + stateName);
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryCode, ((DetailActivity) target).stateCode, "", catId, subCatId);
                        } else {
                            ((DetailActivity) target).similarAdsTitle.setText("آگهی\u200cهای مشابه " + category + " در شهر " + cityName);
                            DetailActivity.loadRelatedAds(((DetailActivity) target), ((DetailActivity) target).countryCode, ((DetailActivity) target).stateCode, ((DetailActivity) target).cityCode, catId, subCatId);
                        }
                    } else {
                        ((DetailActivity) target).showToast("آگهی یافت نشد");
                        ((DetailActivity) target).onBackPressed();
                    }
                }
                // Ends the detail branch.
                break;
        }
    }

    /**
     * Retrofit calls this when no reply arrived or the body could not be converted. Types 8 and 24
     * ignore it.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (type) {
            case 8:
                break;
            case 22:
                // The main list also writes the throwable to the debug log besides the short
                // toast.
                Toast.makeText(((HomeActivity) target), R.string.unspecified_error, Toast.LENGTH_SHORT).show();
                Log.d("Error : ", th.toString());
                break;
            case 23:
                ((HomeActivity) target).showToastRes(R.string.unspecified_error);
                break;
            case 24:
                break;
            case 25:
                // Hiding the container also hides the shimmer and pager inside it, so no loading
                // placeholder is left on screen.
                android.util.Log.e("Slider", "API call failed: " + th.getMessage());
                ((HomeActivity) target).showToastRes(R.string.unspecified_error);
                ((HomeActivity) target).sliderContainer.setVisibility(View.GONE);
                break;
            // Turning loading off lets the user send the code again.
            case 26:
                ((SendOtpActivity) target).setLoading(false);
                ((SendOtpActivity) target).showToastRes(R.string.no_internet);
                break;
            // The detail screen only shows a toast and stays open, unlike a not-found reply, which
            // leaves the screen.
            default:
                ((DetailActivity) target).showToastRes(R.string.no_internet);
                break;
        }
    }

    private final void ignoreFailure(Call call, Throwable th) {
    }

    public void propagateActive(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagatePreAttached(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateAttached(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateCreated(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateDestroyed(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateDetached(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagatePaused(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateReady(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateResumed(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateSaved(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateShown(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateStarted(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void propagateStopped(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Looks up a transport backend by name and returns a new instance of the class registered for
     * it, or null. The name map is built once, on the first call, from meta-data of the
     * TransportBackendDiscovery service component, and cached in target.
     */
    public Object createBackend(String name) {
        if (((Map) target) == null) {
            Context context = (Context) value;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                    // would be empty.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, "com.google.android.datatransport.runtime.backends.TransportBackendDiscovery"), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // Starts empty, so any failure above still leaves a map to cache.
            Map unmodifiableMap = Collections.emptyMap();
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                HashMap hashMap = new HashMap();
                for (String metaKey : bundle.keySet()) {
                    Object metaValue = bundle.get(metaKey);
                    // Only String values under keys starting with "backend:" register backends;
                    // other meta-data is skipped.
                    if ((metaValue instanceof String) && metaKey.startsWith("backend:")) {
                        // A value may list several names separated by commas. The limit -1 keeps
                        // empty pieces, which the emptiness check then drops: "a,,b," yields a and
                        // b only.
                        for (String backend : ((String) metaValue).split(",", -1)) {
                            String trim = backend.trim();
                            if (!trim.isEmpty()) {
                                // substring(8) removes the 8-character "backend:" prefix. Key
                                // "backend:x.Y" with value "a, b" maps both a and b to class name
                                // "x.Y". A name listed under two keys keeps whichever key was read
                                // last.
                                hashMap.put(trim, metaKey.substring(8));
                            }
                        }
                    }
                }
                unmodifiableMap = hashMap;
            }
            // Cached even when empty, so a failed discovery is not retried on later calls.
            this.target = unmodifiableMap;
        }
        // A name with no registration returns null without touching reflection.
        String className = (String) ((Map) this.target).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Requires a public or otherwise reachable no-argument constructor. The five
            // reflective failures below are logged and turned into null; other throwables, such as
            // errors thrown while the class initializes, propagate to the caller.
            return Class.forName(className).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        }
    }

    public Object pollRecycled(Object key) {
        HashMap hashMap = (HashMap) target;
        // Glide's LinkedEntry and Poolable are private, so the entry stays an Object here
        Object entry = hashMap.get(key);
        if (entry == null) {
            hashMap.put(key, entry);
        } else {
        }
        // Unlink the entry and relink it right after the head
        return null;
    }

    /**
     * Locking the whole holder keeps the name list and the map consistent with each other. A name
     * is recorded once, in first-seen order, and the same mutable list is returned on every call
     * for that name; the first call creates and stores an empty one.
     */
    public synchronized List getListFor(String str) {
        if (!((ArrayList) value).contains(str)) {
            ((ArrayList) value).add(str);
        }
        List list = (List) ((HashMap) target).get(str);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) target).put(str, list);
        }
        return list;
    }

    public synchronized ArrayList findSubtypes(Class dataClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList();
        for (String str : (ArrayList<String>) value) {
            List list = (List) ((HashMap) this.target).get(str);
            if (list != null) {
                for (Object entry : (List<Object>) list) {
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns a lowercase hex digest string for a Glide key, caching results in the LruCache in
     * value. Target must hold a Pools.Pool of MessageDigest instances. The cache is locked only
     * around get and put, so two threads that miss on the same key both compute it and the later
     * put wins with an equal string.
     */
    public String computeDigest(Key key) {
        String str;
        synchronized (((LruCache) value)) {
            str = (String) ((LruCache) value).get(key);
        }
        if (str == null) {
            MessageDigest container = (MessageDigest) ((Pools.Pool) target).acquire();
            try {
                // The key writes its own bytes into the digest; MessageDigest.digest() then resets
                // the instance, so the one released back to the pool starts clean.
                key.updateDiskCacheKey(container);
                byte[] digest = container.digest();
                // Hex-encode the digest into the shared buffer
                char[] hexBuffer = new char[64];
                synchronized (hexBuffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int index = i * 2;
                        char[] hexDigits = "0123456789abcdef".toCharArray();
                        // The & 0xff turns a signed byte into 0..255 before the shift. For byte
                        // 0xA7 (-89 as a Java byte), 167 >>> 4 is 10, giving 'a', and 167 & 0xf is
                        // 7, giving '7', so the pair is "a7".
                        hexBuffer[index] = hexDigits[(b & 0xff) >>> 4];
                        hexBuffer[index + 1] = hexDigits[b & 0xf];
                    }
                    str = new String(hexBuffer);
                }
            } finally {
                ((Pools.Pool) target).release(container);
            }
        }
        // Stored on both hit and miss, so an entry that was just read is written back with the
        // same value.
        synchronized (((LruCache) value)) {
            ((LruCache) value).put(key, str);
        }
        return str;
    }

    public void propagateHidden(boolean onlyRecursive) {
        Fragment parent = null; // FragmentManager keeps its parent fragment private
        if (parent != null) {
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onPreviewSizeChanged() {
        CameraView cameraView = (CameraView) this.target;
        // the preview stream size is private to CameraView's engine
    }

    public void putValue(Object key, Object obj) {
        HashMap hashMap = (HashMap) target;
        Object entry = hashMap.get(key);
        if (entry == null) {
            // Link the new entry in just before the head
            hashMap.put(key, entry);
        } else {
        }
    }

    public Object takeLast() {
        // Glide's LinkedEntry list is private, so there is nothing to walk here
        return null;
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 4:
                // Type 4 prints value and target as lower and upper bounds. String concatenation
                // prints a null field as "null".
                return "Bounds{lower=" + value + " upper=" + target + "}";
            default:
                return super.toString();
        }
    }

    public void dispatchError(CameraException error) {
        CameraLogger logger = (CameraLogger) this.value;
        // Camera errors are only logged at info level through the logger made in the camera
        // constructor; nothing else reacts to them here.
        logger.i("dispatchError", error);
    }

    public void dispatchFocusEnd(Gesture gesture, boolean success, PointF pointF) {
        CameraLogger logger = (CameraLogger) this.value;
        logger.i("dispatchOnFocusEnd", gesture, Boolean.valueOf(success), pointF);
    }

    public void dispatchFrame(Frame frame) {
        CameraLogger logger = (CameraLogger) this.value;
        // Logs the frame time at verbose level, then releases the frame, so no code may use the
        // frame after this method returns.
        logger.v("dispatchFrame:", frame.getTime());
            frame.release();
    }

    // ExtendedFloatingActionButton's Size interface is package-private, so these implement nothing
    public int getWidth() {
        // Width for the extended button. Target is the button and value is another holder that
        // supplies a fallback width by running this same method on its own target. The fallback is
        // used when the button has no View parent or the parent wraps its content (-2). Otherwise
        // the parent's width minus its horizontal padding and the button's horizontal margins is
        // returned: width 1080, padding 16 + 16 and margins 24 + 24 give 1000.
        View fab = (ExtendedFloatingActionButton) this.target;
        boolean hasParent = fab.getParent() instanceof View;
        DispatchHolder size = (DispatchHolder) this.value;
        if (!hasParent) {
            return size.getWidth();
        }
        View view = (View) fab.getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return size.getWidth();
        }
        int horizontalPadding = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.MarginLayoutParams marginParams;
        int horizontalMargin;
        if (fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            horizontalMargin = 0;
        }
        return view.getWidth() - horizontalMargin - horizontalPadding;
    }

    /**
     * Height for the extended button, led by its own layout height. MATCH_PARENT (-1) yields the
     * parent's height minus vertical padding and margins, unless the parent is missing or wraps
     * its content. 0 or WRAP_CONTENT (-2) yields the measured height of the view held in value's
     * target. Any positive size, such as 56, is returned as is. The button must already have
     * layout params, or the read throws NullPointerException.
     */
    public int getHeight() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.target;
        // the button's original height is private; its layout height is the public value it comes from
        int i = fab.getLayoutParams().height;
        View view = (View) ((DispatchHolder) this.value).target;
        if (i == -1) {
            if (!(fab.getParent() instanceof View)) {
                return view.getMeasuredHeight();
            }
            View parent = (View) fab.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return view.getMeasuredHeight();
            }
            int verticalPadding = parent.getPaddingBottom() + parent.getPaddingTop();
            ViewGroup.MarginLayoutParams marginParams;
            int verticalMargin;
            if (fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
                verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                verticalMargin = 0;
            }
            return parent.getHeight() - verticalMargin - verticalPadding;
        } else if (i == 0 || i == -2) {
            return view.getMeasuredHeight();
        } else {
            return i;
        }
    }

    /**
     * Always full width (-1). A layout height of 0 becomes WRAP_CONTENT (-2) and every other
     * height is kept: 0 gives -2, 48 gives 48, -1 gives -1.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        int i = ((ExtendedFloatingActionButton) this.target).getLayoutParams().height;
        return new ViewGroup.LayoutParams(-1, i == 0 ? -2 : i);
    }

    public int getPaddingStart() {
        // Padding getters pass straight through to the button so callers can size around it.
        return ((ExtendedFloatingActionButton) this.target).getPaddingStart();
    }

    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getPaddingEnd();
    }

    /**
     * Called when the cancellation signal fires. end() jumps the animator held in value to its
     * final values at once and runs its end listeners. The log level 2 is Log.VERBOSE, so the
     * message only appears when verbose logging is enabled for that tag.
     */
    @Override
    public void onCancel() {
        ((Animator) value).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + target + " has been canceled.");
        }
    }

    /**
     * Retrofit body converter: the Gson instance in value makes the reader and the TypeAdapter in
     * target reads one value. Anything left after that value makes the conversion fail instead of
     * silently dropping data. The body is closed in the finally block whether reading succeeds or
     * throws.
     */
    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        java.io.Reader reader = responseBody.charStream();
        Gson gson = (Gson) this.value;
        JsonReader jsonReader = gson.newJsonReader(reader);
        Object result;
        try {
            result = ((TypeAdapter) target).read(jsonReader);
            // 10 marks the end of the JSON document
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }

    public Object get() {
        // datatransport's scheduler, clocks and event store are not on the class path
        throw new UnsupportedOperationException("datatransport is not on the class path");
    }

    /**
     * Keeps the view's current padding and returns the insets unchanged, so they still reach later
     * listeners and children. The view's layout params must be MarginLayoutParams, or the cast
     * throws ClassCastException.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // BottomSheetBehavior keeps its inset flags and paddings private: the view keeps its own padding
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        if (changed) {
            view.setLayoutParams(marginParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        return insets;
    }

    public void cleanupRequest() {
        // ActivityResultRegistry keeps its key maps and unregister(String) package-private
        String str = (String) value;
    }

    @Override
    public void removeOnPageChangeListener() {
        // Removes the listener that addOnPageChangeListener stored in value; before any add, value
        // is null and nothing happens.
        ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) value;
        if (listener != null) {
            ViewPager viewPager = (ViewPager) this.target;
                viewPager.removeOnPageChangeListener(listener);
        }
    }

    public void evaluateSequence(Object scope, Object event) {
        Iterator it = ((TreeMap) value).keySet().iterator();
        while (true) {
            boolean matched = true;
            if (it.hasNext()) {
                Integer num = (Integer) it.next();
                // running a rule needs the measurement library's internals, so no result is read
                int i = -1;
                if (i != 2) {
                    if (i != -1) {
                        matched = false;
                    }
                }
                if (matched) {
                }
            } else {
                Iterator targetIterator = ((TreeMap) this.target).keySet().iterator();
                while (targetIterator.hasNext()) {
                    targetIterator.next();
                }
                return;
            }
        }
    }

    @Override
    public int getCount() {
        // A pager with no adapter reports 0 pages instead of throwing.
        return ((ViewPager) this.target).getAdapter() != null ? ((ViewPager) this.target).getAdapter().getCount() : 0;
    }

    @Override
    public int getCurrentItem() {
        return ((ViewPager) this.target).getCurrentItem();
    }

    @Override
    public void onRefresh() {
        // kind 28 is also SelectCityActivity's pull-to-refresh: it reloads the cities of the state
        if (this.target instanceof SelectCityActivity) {
            ((SelectCityActivity) this.target).loadCities((String) value, "");
            // Needed so a city screen never reaches the subcategory cast below, which would throw
            // ClassCastException. value holds the parent id passed as the first argument.
            return;
        }
        int mode = SelectSubCategoryActivity.NO_FLAGS;
        ((SelectSubCategoryActivity) this.target).loadSubCategories((String) value, "");
    }

    /**
     * Wraps the indicator's helper in a ViewPager listener that forwards only position and offset;
     * the pixel offset is dropped. The wrapper is stored in value so it can be removed later.
     * Adding twice overwrites value, so only the newest wrapper can then be removed through this
     * holder.
     */
    @Override
    public void addOnPageChangeListener(final OnPageChangeListenerHelper onPageChangeListenerHelper) {
        // Rejects a null helper at once with an exception naming the parameter, instead of failing
        // later inside the pager.
        Intrinsics.checkNotNullParameter(onPageChangeListenerHelper, "onPageChangeListenerHelper");
        ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) (value = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPageChangeListenerHelper.onPageScrolled(position, positionOffset);
            }
        });
        ViewPager viewPager = (ViewPager) this.target;
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Glide decode callback. Target is the stream wrapper that records an IOException hidden
     * during reading. If one was recorded, the decoded bitmap goes back to the pool and the
     * exception is rethrown; if not, the bitmap is left to the caller.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException io = ((ExceptionCatchingInputStream) this.target).getException();
            if (io != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw io;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original exception itself; the throw keyword only tells the
            // compiler this path does not return.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isNotEmpty() {
        ViewPager viewPager = (ViewPager) this.target;
        // A null pager throws here instead of returning false.
        Intrinsics.checkNotNullParameter(viewPager, "<this>");
        // True only when an adapter exists and has at least one page.
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        ViewPager viewPager = (ViewPager) this.target;
        // With no pager or no adapter this returns false, so isEmpty and isNotEmpty can both be
        // false at once.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount() == 0;
        }
        return false;
    }

    @Override
    public void onObtainBounds() {
        // Locks the buffered stream in value before fixMarkLimit, which caps the mark limit at the
        // current buffer size so reading the image bounds does not keep growing the buffer.
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.value;
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    @Override
    public void setCurrentItem(int i, boolean smoothScroll) {
        ViewPager viewPager = (ViewPager) this.target;
        // smoothScroll chooses between an animated page change and an instant jump.
        viewPager.setCurrentItem(i, smoothScroll);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and a checked exception such
        // as IOException leaves a method that does not declare it. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
