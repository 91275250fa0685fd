/*
 * Shows one ad and lets the user share a watermarked copy of its image. readAdsIntent takes the ad
 * id from a deep-link URI path or, for other intents, takes the ad id and image URL from extras.
 * onCreate calls it, reads the user and location values from shared preferences and binds the
 * views into public fields that other classes fill. It starts with the refresh spinner on and the
 * scroll view, app bar and content hidden, then posts an ActivityTask 500 ms later.
 * startWatermarkTask sends the image URL, logo and title to a ShareImageTask on a background
 * thread and runs again when permission request code 1 is granted; drawWatermark and
 * saveBitmapToFile compose and store such an image.
 */
package com.galvaza.petroshop.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.callbacks.DetailCallback;
import app.callbacks.ShareImageTask;
import app.network.ApiClient;
import app.tasks.ActivityTask;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.galvaza.petroshop.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {

    public static final int INITIAL_FLAG = 0;
    public ViewPager2 imagePager;
    public DotsIndicator dotsIndicator;
    public ImageView adImageView;
    /**
     * adsImageUrl comes only from the "ads_img" extra; deep-link intents leave it as it was, and
     * startWatermarkTask refuses to run while it is null or empty.
     */
    public String adsImageUrl, watermarkTitle, watermarkSubtitle;
    public boolean isWatermarking = false;
    public boolean isFavorite;
    public String adsUrl;
    // The ad owner's user id, the other side of a chat started from this ad.
    public String ownerId;
    public CircularImageView sellerAvatar;
    public TextView titleView, addressView, priceView, descriptionView, locationText, categoryView,
            phoneView, emailView, viewsCountView, dateView, modelView, yearView, commentsView,
            picCountText, typeView, subCategoryView, cityView, dateLabelView, verifiedBadge, brandView,
            adIdText, sellerView, nameView, timeView;
    public WebView webView;
    public RecyclerView customDataRecycler, horizontalList;
    public ShimmerFrameLayout loadingShimmer;
    /**
     * adsId is set by readAdsIntent; the user fields and the three location codes are read from
     * shared preferences in onCreate, with empty defaults except locationCode and countryCode,
     * which fall back to "IR".
     */
    public String adsId, userMobile, userId, userConfirm, locationCode, countryCode, stateCode, cityCode;
    public boolean isLoggedIn;
    public SharedPreferences prefs;
    public NestedScrollView scrollView;
    public MaterialButton reportButton, favoriteButton, shareButton, chatButton, callButton;
    public RelativeLayout contentLayout, phoneLayout, extraLayout;
    public SwipeRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    // The ad-detail reply (DispatchHolder) fills these; catId, subCatId and slug are kept for the
    // report screen.
    public View loadingView, goToTopText, currencyText, featuredBadge, urgentBadge, highlightBadge,
            moreAdsButton;
    public TextView ownerLastSeenText, similarAdsTitle;
    public String adTitle, catId, subCatId, slug;

    /**
     * Static, so it can be called with any DetailActivity. It gives the similar-ads list a
     * horizontal layout and requests page 1 of the latest ads for the given country, state, city
     * and categories, with the reply going to a DetailCallback built with this activity and 0.
     */
    public static void loadRelatedAds(DetailActivity detailActivity, String countryCode, String stateCode, String cityCode, String mainCategoryId, String subCategoryId) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(detailActivity, LinearLayoutManager.HORIZONTAL, false);
        detailActivity.horizontalList.setLayoutManager(linearLayoutManager);
        detailActivity.horizontalList.setNestedScrollingEnabled(true);
        ApiClient.getInstance().getService().getLatestAdsByCategory(countryCode, stateCode, cityCode, mainCategoryId, subCategoryId, 1).enqueue(new DetailCallback(detailActivity, 0));
    }

    /**
     * Converts dp to whole pixels by adding 0.5 before truncating, which rounds to nearest for
     * positive values: 20 dp at density 2.625 gives 52.5 + 0.5 = 53.0, so 53 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Deep links (ACTION_VIEW) carry the id in the URI path; any other intent carries the id and
     * image URL as extras. When the URI, its path or the extras bundle is absent, the fields keep
     * their earlier values, which matters when onNewIntent calls this on a live activity.
     */
    public final void readAdsIntent(Intent intent) {
        Bundle extras;
        Uri data;
        String path;
        String[] segments;

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            data = intent.getData();
            if (data != null) {
                path = data.getPath();
                if (path != null) {
                    // A path such as "/ads/123" splits into "", "ads" and "123", since the leading
                    // slash yields an empty first segment, so index 2 is the id; a path with fewer
                    // segments leaves adsId unchanged.
                    segments = path.split("/");
                    if (segments.length > 2) {
                        adsId = segments[2];
                    }
                }
            }
        } else {
            extras = intent.getExtras();
            if (extras != null) {
                adsId = extras.getString("ads_id");
                adsImageUrl = extras.getString("ads_img");
            }
        }
    }

    /**
     * Draws the logo, then the main bitmap over it at full size, then the wrapped text.
     * Because of this order, the logo shows only where the main bitmap is transparent. The result
     * has the main bitmap's size and config.
     */
    public final Bitmap drawWatermark(Bitmap mainBitmap, Bitmap logoBitmap, String text) {

        // -------------------- تنظیمات لوگو --------------------
        int logoMaxWidth = dpToPx(950);     // عرض و ارتفاع لوگو
        // Both sizes come from dpToPx, so on a density-1 screen the logo is a 950 px square whose
        // top sits 460 px down.
        int logoMarginBottom = dpToPx(460);  // فاصله از بالای تصویر اصلی

        Bitmap result = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), mainBitmap.getConfig());
        Canvas canvas = new Canvas(result);

        // تغییر اندازه لوگو
        Bitmap resizedLogo = Bitmap.createScaledBitmap(logoBitmap, logoMaxWidth, logoMaxWidth, false);

        // محاسبه موقعیت لوگو در وسط تصویر اصلی
        int mainWidth = mainBitmap.getWidth();
        // With a 1080 px wide image and a 950 px logo, x = (1080 - 950) / 2 = 65; if the image is
        // narrower than the logo, x is negative and the logo is clipped on both sides.
        int x = (mainWidth - logoMaxWidth) / 2; // وسط افقی

        // محاسبه موقعیت لوگو از بالای تصویر اصلی
        int y = logoMarginBottom;

        // رسم لوگو و تصویر اصلی
        canvas.drawBitmap(resizedLogo, x, y, null);
        canvas.drawBitmap(mainBitmap, 0, 0, null);

        // -------------------- متن واترمارک --------------------
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        // The text size is 160 raw pixels, not dp, so glyphs have the same pixel height on every
        // screen while the positions below scale with density.
        textPaint.setTextSize(160f);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER); // تراز وسط
        textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/iranyekanwebbold.ttf"));

        int paddingHorizontal = dpToPx(20);
        // Text may span the image width minus 20 dp on each side.
        int maxWidth = mainBitmap.getWidth() - paddingHorizontal - dpToPx(20);
        // Splitting on single spaces turns runs of spaces into empty words, which only add a space
        // to the current line.
        String[] words = text.split(" ");
        StringBuilder currentLine = new StringBuilder();
        List<String> lines = new ArrayList<>();

        // Greedy wrapping: a word joins the current line if the line plus the word still fits in
        // maxWidth; otherwise the current line is closed and the word starts the next one. A word
        // wider than maxWidth on its own is still placed on its new line, since that line is not
        // measured.
        for (String word : words) {
            // currentLine keeps a trailing space after each word, so the measured candidate
            // includes the separator before the new word.
            String testLine = currentLine + word;
            float w = textPaint.measureText(testLine);
            if (w <= maxWidth) {
                currentLine.append(word).append(" ");
            } else {
                lines.add(currentLine.toString().trim());
                currentLine = new StringBuilder(word + " ");
            }
        }

        // currentLine is empty only when text held nothing but spaces, and then nothing is drawn.
        if (!currentLine.toString().isEmpty()) {
            lines.add(currentLine.toString().trim());
        }

        String[] resultLines = lines.toArray(new String[0]);

        // مدیریت ارتفاع متن در صورت دو خطی شدن
        float startY;
        // A single line gets its baseline at 320 dp; two or more lines start higher, at 180 dp.
        if (resultLines.length == 1) {
            startY = dpToPx(320);  // مقدار پیش‌فرض
        } else {
            startY = dpToPx(180);  // برای متن چند خطی
        }

        for (String line : resultLines) {
            // With Align.CENTER the x passed is the middle of the line, here half the image width
            // using integer division.
            canvas.drawText(line, mainBitmap.getWidth() / 2, startY, textPaint);
            // Baselines are two text sizes apart: 160 px text puts lines at startY, startY + 320
            // and startY + 640 px.
            startY += textPaint.getTextSize() * 2;
        }

        return result;
    }

    public final void startWatermarkTask() {

        // The logo is decoded again on every call and handed to the background task together with
        // adTitle and watermarkSubtitle.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.drawable_watermark_logo);
        if (adsImageUrl != null && !adsImageUrl.isEmpty()) {

            // شروع ترد پس‌زمینه برای اعمال واترمارک
            Thread watermarkingTask = new Thread(new ShareImageTask(this, adsImageUrl, logoBitmap, adTitle, watermarkSubtitle));
            watermarkingTask.start();
        } else {
            showToast("adsImg_null");
        }
    }


    /**
     * Writes the bitmap as JPEG at quality 100 under a fixed file name, so each call overwrites
     * the previous image, and returns its absolute path. An IOException is only printed, and the
     * path is returned whether or not the write succeeded.
     */
    public final String saveBitmapToFile(Bitmap bitmap) {
        File imageDir;

        // انتخاب مسیر برای ذخیره
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // نسخه‌های 29+ : استفاده از Scoped Storage
            imageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "WatermarkedImages");
        } else {
            // نسخه‌های پایین‌تر: ذخیره در حافظه عمومی
            imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WatermarkedImages");
        }

        // ایجاد مسیر اگر وجود ندارد
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        // ایجاد فایل با نام ثابت
        File imageFile = new File(imageDir, "watermarked_image.jpg");

        // ذخیره تصویر در فایل
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile.getAbsolutePath();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail);
        setRtlLayout();
        setLightStatusBar();
        readAdsIntent(getIntent());
        // The user id, mobile, confirm flag and login state are read once here and are not read
        // again when a new intent arrives.
        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");
        isLoggedIn = prefs.getBoolean("is_login", false);
        locationCode = prefs.getString("location_code", "IR");
        countryCode = prefs.getString("country_code", "IR");
        stateCode = prefs.getString("state_code", "");
        cityCode = prefs.getString("city_code", "");
        scrollView = findViewById(R.id.main_scroll_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.black);
        // The spinner is turned on and the main views are hidden before anything loads, so the
        // page opens in its loading state.
        refreshLayout.setRefreshing(true);
        appBarLayout = findViewById(R.id.app_bar_layout);
        contentLayout = findViewById(R.id.content_layout);
        titleView = findViewById(R.id.txt_detail_title);
        applyRegularFont(titleView);
        scrollView.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ShimmerFrameLayout pageShimmer = findViewById(R.id.shimmer_detail);
        imagePager = findViewById(R.id.imagePager);
        dotsIndicator = findViewById(R.id.dotsIndicator);
        LinearLayout additionalInfoLayout = findViewById(R.id.additional_info_layout);
        phoneLayout = findViewById(R.id.phone_frame);
        extraLayout = findViewById(R.id.location_frame);
        priceView = findViewById(R.id.price_text);
        dateView = findViewById(R.id.date_text);
        adImageView = findViewById(R.id.ads_image_item);
        customDataRecycler = findViewById(R.id.related_viewer);
        horizontalList = findViewById(R.id.similar_list);
        loadingShimmer = findViewById(R.id.shimmer_related);
        categoryView = findViewById(R.id.category_text);
        nameView = findViewById(R.id.name_text);
        emailView = findViewById(R.id.email_text);
        addressView = findViewById(R.id.address_text);
        phoneView = findViewById(R.id.phone_text);
        viewsCountView = findViewById(R.id.views_text);
        subCategoryView = findViewById(R.id.subcategory_text);
        verifiedBadge = findViewById(R.id.status_text);
        typeView = findViewById(R.id.type_text);
        sellerView = findViewById(R.id.seller_text);
        webView = findViewById(R.id.item_web_viewer);
        WebSettings settings = webView.getSettings();
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app; JavaScript is enabled for the loaded content.
        webView.setWebViewClient(new WebViewClient());
        settings.setJavaScriptEnabled(true);
        descriptionView = findViewById(R.id.description_text);
        brandView = findViewById(R.id.brand_text);
        modelView = findViewById(R.id.model_text);
        yearView = findViewById(R.id.year_text);
        locationText = findViewById(R.id.state_text);
        adIdText = findViewById(R.id.slogan_text);
        sellerAvatar = findViewById(R.id.seller_avatar);
        dateLabelView = findViewById(R.id.date_label);
        picCountText = findViewById(R.id.likes_text);
        commentsView = findViewById(R.id.comment_text);
        timeView = findViewById(R.id.time_text);
        callButton = findViewById(R.id.call_button);
        chatButton = findViewById(R.id.chat_button);
        loadingView = findViewById(R.id.loading_layout);
        currencyText = findViewById(R.id.image_currency);
        featuredBadge = findViewById(R.id.txt_featured);
        urgentBadge = findViewById(R.id.txt_urgent);
        highlightBadge = findViewById(R.id.txt_highlight);
        ownerLastSeenText = findViewById(R.id.value_last_active);
        similarAdsTitle = findViewById(R.id.txt_section_heading);
        moreAdsButton = findViewById(R.id.see_more_text);
        // Owner name, email, address and the location frame start hidden.
        nameView.setVisibility(View.GONE);
        emailView.setVisibility(View.GONE);
        addressView.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);

        // Handler() binds to the main looper because onCreate runs on the main thread, so the task
        // runs on the UI thread half a second after setup.
        new Handler().postDelayed(new ActivityTask(24, this), 500L);
        MaterialCardView materialCardView = findViewById(R.id.loading_layout);
    }

    /**
     * The go-to-top button brings the page back to its start.
     */
    public final void bindScrollToTop(View button) {
        button.setOnClickListener(view -> scrollView.smoothScrollTo(0, 0));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; readAdsIntent then replaces
        // adsId, and the image URL for extras-based intents. Nothing is reloaded in this method.
        setIntent(intent);
        readAdsIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 leads to watermarking. Only the first result is checked: a grant runs
        // startWatermarkTask at once, and a denial shows a toast.
        if (requestCode == 1) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startWatermarkTask();
            } else {
                showToast("\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u062a\u0635\u0648\u06cc\u0631 \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u062d\u0627\u0641\u0638\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f");
            }
        }
    }
}
