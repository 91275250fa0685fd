/*
 * Shared base for the app's screens. It applies the saved language to the context before anything
 * is inflated. Then onCreate loads font, location and login state from the "com.galvaza.petroshop"
 * preferences and builds a custom toast inside a ToastHolder. Subclasses call the font helpers,
 * highlightTab and setupTopBar after their layout exists, because those look views up by id.
 * Bottom-bar and toolbar taps are handed to NavClickListener and ToolbarClickListener, which read
 * loggedIn and drive navigation. ensureAuthToken gives a TokenCallback either the stored token or
 * a guest token requested from the API.
 */
package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.api.ApiService;

import auth.SplashLoginCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvaza.petroshop.HomeActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;


import app.network.ApiClient;

import org.json.JSONObject;

import util.ToastHolder;

public abstract class BaseActivity extends AppCompatActivity {

    public EditText sh;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Font key read in onCreate, defaulting to "iranyekan". The apply*Font methods match it
     * against four names and leave the typeface untouched for any other value, including null
     * before onCreate has run.
     */
    public String font;
    /**
     * Assigned in this class only in onCreate. NavClickListener reads it at click time to choose
     * between the add screen and the OTP screen, and ensureAuthToken uses it to skip the expiry
     * check.
     */
    public boolean loggedIn;
    /**
     * Null until onCreate finishes, so showToast and showToastRes must not be called before that.
     */
    public ToastHolder toastHolder;
    public String location_code;

    public BaseActivity() {
    }

    /**
     * The string is resolved through this activity's resources, so the text follows the locale
     * chosen in attachBaseContext.
     */
    public final void showToastRes(int stringRes) {
        toastHolder.show(getString(stringRes));
    }

    public final void showToast(String message) {
        toastHolder.show(message);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // This runs before onCreate, so the prefs field is not set yet. It reads "language_key"
        // from the default shared preferences, a different file from the one onCreate opens, and
        // falls back to "en" when no key is saved.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        Locale locale = new Locale(prefs.getString("language_key", "en"));
        // Setting the JVM default also changes locale-dependent formatting elsewhere in the
        // process, such as String.format called without an explicit locale.
        Locale.setDefault(locale);
        Resources resources = base.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The wrapped context carries the chosen locale, so every resource lookup in this activity
        // returns strings for that language.
        Context context = base.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    /**
     * If this activity is the only one in its task and sits on top, back would leave the app. For
     * the five listed screens that is allowed. Any other screen instead opens HomeActivity and
     * finishes itself, so a lone inner screen leads back to home rather than out of the app.
     */
    @Override
    public void onBackPressed() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);
        if (runningTasks.get(0).numActivities == 1 &&
                runningTasks.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            // Matching uses contains on the class name relative to the package, so any name that
            // includes one of these strings also counts.
            if (getLocalClassName().contains("HomeActivity")
                    || getLocalClassName().contains("SplashActivity")
                    || getLocalClassName().contains("SubCategoryActivity")
                    || getLocalClassName().contains("NotificationsActivity")
                    || getLocalClassName().contains("SettingActivity")) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ApiClient is set up before anything else, ahead of any ensureAuthToken call a subclass
        // makes after super.onCreate.
        ApiClient.init(this);
        prefs = getApplicationContext().getSharedPreferences("com.galvaza.petroshop", 0);
        font = prefs.getString("font", "iranyekan");
        location_code = prefs.getString("location_code", "IR");
        loggedIn = prefs.getBoolean("is_login", false);
        // The holder is filled in on a local variable and stored in the field only at the end, so
        // the field stays null until the toast view is fully built.
        ToastHolder toastHolder = new ToastHolder(9);
        toastHolder.activity = this;

        Toast toast = new Toast(this);
        toastHolder.toast = toast;
        toast.setGravity(87, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toast_container));
        toastHolder.messageView = (TextView) inflate.findViewById(R.id.header);
        toastHolder.layout = (ConstraintLayout) inflate.findViewById(R.id.toast_container);
        toastHolder.card = (CardView) inflate.findViewById(R.id.toastCardview);
        // font was read a few lines earlier, so the toast text already gets the chosen regular
        // face.
        applyRegularFont((TextView) toastHolder.messageView);
        toast.setView(inflate);
        this.toastHolder = toastHolder;
    }

    /**
     * The current layout must contain the bottom-bar ids; otherwise findViewById returns null and
     * the calls below throw. Every title gets the regular font. Only the tab matching page
     * switches to its active icon and colorSecondary. An unrecognised page leaves all tabs in
     * their default look.
     */
    public final void highlightTab(String page) {
        RelativeLayout homeBtn = findViewById(R.id.btn_home);
        ImageView homeIcon = findViewById(R.id.homeImage);
        TextView homeTitle = findViewById(R.id.homeTxt);

        RelativeLayout specialBtn = findViewById(R.id.btn_special);
        ImageView specialIcon = findViewById(R.id.specialImage);
        TextView specialTitle = findViewById(R.id.specialTxt);

        RelativeLayout addBtn = findViewById(R.id.btn_add);
        ImageView addIcon = findViewById(R.id.addImage);
        TextView addTitle = findViewById(R.id.addTxt);
        RelativeLayout chatBtn = findViewById(R.id.btn_chat);
        ImageView chatImage = findViewById(R.id.chatImage);
        TextView chatTitle = findViewById(R.id.chatTxt);
        RelativeLayout profileBtn = findViewById(R.id.btn_profile);
        ImageView profileIcon = findViewById(R.id.profileImage);
        TextView profileTitle = findViewById(R.id.profileTxt);

        applyRegularFont(homeTitle);
        applyRegularFont(specialTitle);
        applyRegularFont(addTitle);
        applyRegularFont(chatTitle);
        applyRegularFont(profileTitle);
        switch (page) {
            case "special":
                specialIcon.setImageResource(R.drawable.ic_special_active);
                specialIcon.setColorFilter(getResources().getColor(R.color.colorSecondary));
                specialTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
                break;
            case "account":
                profileIcon.setImageResource(R.drawable.ic_profile_active);
                profileIcon.setColorFilter(getResources().getColor(R.color.colorSecondary));
                profileTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
                break;
            case "add":
                addIcon.setImageResource(R.drawable.ic_add_active);
                addIcon.setColorFilter(getResources().getColor(R.color.colorSecondary));
                addTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
                break;
            case "chat":
                chatImage.setImageResource(R.drawable.ic_chat_active);
                chatImage.setColorFilter(getResources().getColor(R.color.colorSecondary));
                chatTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
                break;
            case "home":
                homeIcon.setImageResource(R.drawable.ic_home_active);
                homeIcon.setColorFilter(getResources().getColor(R.color.colorSecondary));
                homeTitle.setTextColor(getResources().getColor(R.color.colorSecondary));
                break;
        }

        // Each listener gets the current page, so tapping the tab of the screen already shown does
        // nothing. The index picks the destination in NavClickListener, and 3 falls through to its
        // default branch, the profile.
        homeBtn.setOnClickListener(new NavClickListener(this, page, 0));
        specialBtn.setOnClickListener(new NavClickListener(this, page, 1));
        addBtn.setOnClickListener(new NavClickListener(this, page, 2));
        profileBtn.setOnClickListener(new NavClickListener(this, page, 3));
    }

    /**
     * Bold counterpart of applyRegularFont. The font key picks one of four files under
     * assets/fonts, so it must have been read in onCreate first.
     */
    public final void applyBoldFont(TextView tv) {
        if (("iranyekan").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/iranyekanwebbold.ttf"));
        } else if (("iransans").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/iransanswebbold.ttf"));
        } else if (("vazir").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vazirbold.ttf"));
        } else if (("yekanbakh").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/yekanbakhbold.ttf"));
        }
    }

    public final void applyRegularFont(TextView tv) {
        if (("iranyekan").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/iranyekanwebregular.ttf"));
        } else if (("iransans").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/iransanswebregular.ttf"));
        } else if (("vazir").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vazirregular.ttf"));
        } else if (("yekanbakh").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/yekanbakhregular.ttf"));
        }
    }

    /**
     * Same mapping as applyRegularFont, applied to a TextInputLayout so its labels use the chosen
     * face. Assets are read through the activity here rather than the application context.
     */
    public final void applyInputFont(TextInputLayout tv) {
        if (("iranyekan").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/iranyekanwebregular.ttf"));
        } else if (("iransans").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/iransanswebregular.ttf"));
        } else if (("vazir").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vazirregular.ttf"));
        } else if (("yekanbakh").equals(font)) {
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/yekanbakhregular.ttf"));
        }
    }

    public final void setRtlLayout() {
        Window window = this.getWindow();
        // The direction is set on the decor view, so every child view that inherits its layout
        // direction follows it.
        window.getDecorView().setLayoutDirection(1);
    }

    // Other names callers use for the members above.
    public final void applyRtlLayout() { setRtlLayout(); }

    public final void applyTitleFont(TextView tv) { applyBoldFont(tv); }

    public final void applyFont(TextView tv) { applyRegularFont(tv); }

    public static void applyDialogStyle(BottomSheetDialog dialog) { styleDialog(dialog); }

    /**
     * A white status bar is paired with the light-status-bar flag so the status icons are drawn
     * dark and stay visible. Passing only this flag to setSystemUiVisibility replaces any system
     * UI flags set before.
     */
    public final void setLightStatusBar() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The toolbar ids must exist in the current layout. Back goes through ToolbarClickListener
     * index 0 to onBackPressed, so the single-activity-task redirect to HomeActivity also applies
     * to the toolbar button.
     */
    public final void setupTopBar(String title) {
        MaterialButton btnNotification = findViewById(R.id.btnNotification);
        MaterialButton back = findViewById(R.id.backBtn);
        MaterialButton btnFake = findViewById(R.id.btnFake);
        TextView header = findViewById(R.id.header);
        applyBoldFont(header);
        header.setText(title);
        back.setOnClickListener(new ToolbarClickListener(this, 0));

        // On the notification screen itself the bell is hidden, and btnFake is shown in its place
        // without a listener.
        if (getLocalClassName().contains("MyNotificationActivity")) {
            btnFake.setVisibility(View.VISIBLE);
            btnNotification.setVisibility(View.GONE);
        } else {
            btnNotification.setVisibility(View.VISIBLE);
            btnNotification.setOnClickListener(new ToolbarClickListener(this, 1));
        }
    }

    /**
     * Gives callback a token either right away or through the network request. A logged-in user
     * gets the stored token as it is, even when it is null. A guest gets the stored token while it
     * is unexpired; otherwise a guest token is requested using the device's ANDROID_ID. With no
     * network only a toast is shown, and callback is not called here.
     */
    public final void ensureAuthToken(TokenCallback callback) {
        // This replaces the prefs field with "auth_prefs". Later reads through prefs no longer see
        // "com.galvaza.petroshop".
        prefs = getApplicationContext().getSharedPreferences("auth_prefs", 0);
        String token = prefs.getString("token", null);

        if (!loggedIn) {
            boolean isValidToken = false;

            // Reuse the stored JWT as long as its payload's "exp" has not passed
            if (token != null) {
                // Any failure in decoding or parsing lands in the catch and leaves isValidToken
                // false, so the guest-token request below runs. Examples are a token with no "exp"
                // claim or a payload that is not JSON.
                try {
                    String[] parts = token.split("\\.");
                    if (parts.length >= 2) {
                        // The second dot-separated segment is the payload, base64url-encoded.
                        // Example: with exp 1000, a now of 999 or 1000 keeps the token, while 1001
                        // triggers a new request.
                        String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
                        JSONObject json = new JSONObject(payload);
                        long exp = json.getLong("exp");
                        // Dividing milliseconds by 1000 gives seconds, the unit the exp claim is
                        // compared in.
                        long now = System.currentTimeMillis() / 1000L;

                        if (exp >= now) {
                            isValidToken = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (isValidToken) {
                callback.onTokenReceived(token);
            } else {
                if (ApiClient.isNetworkAvailable(this)) {
                    String userId = Settings.Secure.getString(getContentResolver(), "android_id");
                    ApiService apiService = ApiClient.getInstance().getService();
                    // The request is asynchronous, and callback is passed along to
                    // SplashLoginCallback instead of being called here.
                    apiService.guestToken(userId).enqueue(new SplashLoginCallback((SplashActivity) this, callback));
                } else {
                    showToastRes(R.string.internetNotAvailable);
                }
            }
        } else {
            callback.onTokenReceived(token);
        }
    }

    /**
     * Takes effect only on Build.VERSION_CODES.R and later. It sets a sliding window animation and
     * swaps the dim-behind flag for a colored background drawable. On older versions the dialog is
     * left unchanged.
     */
    public static void styleDialog(BottomSheetDialog dialog) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.slidingWindowAnimations;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
