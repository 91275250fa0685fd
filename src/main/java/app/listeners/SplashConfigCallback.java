/*
 * Drives the splash screen's startup. A config response is copied into the activity's
 * SharedPreferences editor, and half a second later a DeferredAction built with code 12 and this
 * callback is run. A received token is forwarded to SplashActivity.fetchSession. The same instance
 * serves as the Retrofit callback and the token callback, and both paths work through the activity
 * passed in.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SplashActivity;
import com.galvaza.petroshop.model.AppConfig;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.base.TokenCallback;
import tasks.DeferredAction;

public final class SplashConfigCallback implements TokenCallback, Callback {

    public final SplashActivity activity;

    public SplashConfigCallback(@NonNull SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        var result = response;
        Object body = response.body();

        // Only a successful response with a body is saved. Otherwise the reason is only logged,
        // with no toast, unlike a network failure in onFailure.
        if (body != null && result.isSuccessful()) {
            AppConfig data = (AppConfig) body;
            Log.d("SplashActivity", "Config fetched: " + data.toString());
            String status = data.getStatus();
            String appName = data.getAppName();
            String defaultCountry = data.getDefaultCountry();
            String detectLiveLocation = data.getDetectLiveLocation();
            String termsPageLink = data.getTermsPageLink();
            String policyPageLink = data.getPolicyPageLink();
            String appVersion = data.getAppVersion();
            String featuredFee = data.getFeaturedFee();
            String urgentFee = data.getUrgentFee();
            String highlightFee = data.getHighlightFee();
            int limitImages = data.getMaxImageUpload();
            data.getPremiumApp();

            SplashActivity act = activity;
            // Values are staged in the shared editor and written by apply below, which saves
            // asynchronously. The image limit is stored as an int and every other setting as a
            // string.
            act.prefsEditor.putString("status", status);
            act.prefsEditor.putString("app_name", appName);
            act.prefsEditor.putString("default_country", defaultCountry);
            act.prefsEditor.putString("detect_live_location", detectLiveLocation);
            act.prefsEditor.putString("terms_page_link", termsPageLink);
            // save image upload limit in Store
            act.prefsEditor.putInt("limit_images", limitImages);
            act.prefsEditor.putString("policy_page_link", policyPageLink);
            act.prefsEditor.putString("app_version", appVersion);
            act.prefsEditor.putString("featured_fee", featuredFee);
            act.prefsEditor.putString("urgent_fee", urgentFee);
            act.prefsEditor.putString("highlight_fee", highlightFee);
            act.prefsEditor.apply();

            // A Handler built with no arguments binds to the calling thread's Looper, so the
            // action runs on that thread 500 ms after the preferences were applied.
            new Handler().postDelayed(new DeferredAction(12, this), 500L);

        } else {
            // Failed to fetch config
            Log.e("SplashActivity", "Failed to fetch config: " + result.message());
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable error) {
        // A network failure shows no_internet and logs the throwable, and nothing is retried here.
        activity.showToastRes(R.string.no_internet);
        Log.e("SplashActivity", "API call failed", error);
    }

    @Override
    public void onTokenReceived(@NonNull String token) {
        Log.d("SplashActivity", "token received");
        // Hands the activity and the new token to the static fetchSession, which starts the
        // session request.
        SplashActivity.fetchSession(activity, token);
    }

}
