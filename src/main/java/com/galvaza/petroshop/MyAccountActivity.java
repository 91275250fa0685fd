/*
 * Shows the signed-in user's profile in read-only input fields, loaded from the server with the
 * stored credentials. onCreate binds the views, makes every input non-focusable and applies fonts.
 * It then puts the save button into its loading state and sends getMyAccount with an
 * ActivityCallback in mode 4, which receives this activity. The view fields and setLoading are
 * public.
 */
package com.galvaza.petroshop;

import app.network.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.listeners.ActivityCallback;


import app.base.BaseActivity;

public class MyAccountActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public CircularImageView profileImage;public TextInputLayout nameLayout,familyLayout,emailLayout,phoneLayout,addressLayout;public TextInputEditText nameInput,familyInput,emailInput,phoneInput,addressInput;public TextView editLabel;public MaterialButton saveButton;public ProgressBar progressBar;public String userMobile, userId, userConfirm; public SharedPreferences prefs;

    /**
     * With true, the progress bar shows, the button text is cleared and the button stops taking
     * clicks. With false, the progress bar hides, the label comes back from R.string.login and
     * clicks are allowed again. Only the clickable flag is touched here, never the enabled flag.
     */
    public final void setLoading(boolean loading) {
        if (loading) { progressBar.setVisibility(View.VISIBLE); saveButton.setText(""); saveButton.setClickable(false); }
        else { progressBar.setVisibility(View.GONE); saveButton.setText(getString(R.string.login)); saveButton.setClickable(true); }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_myaccount); setRtlLayout(); setLightStatusBar();setupTopBar(getString(R.string.myaccount));
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);SharedPreferences.Editor editor = prefs.edit(); boolean isLogin = prefs.getBoolean("is_login", false);userId = prefs.getString("user_id", "");userMobile = prefs.getString("user_mobile", "");userConfirm = prefs.getString("user_confirm", "");

        profileImage=findViewById(R.id.profileImage);nameLayout=findViewById(R.id.nameLayout);familyLayout=findViewById(R.id.familyLayout);emailLayout=findViewById(R.id.emailLayout);phoneLayout=findViewById(R.id.phoneLayout);addressLayout=findViewById(R.id.addressLayout);
        nameInput=findViewById(R.id.nameInput);familyInput=findViewById(R.id.familyInput);emailInput=findViewById(R.id.emailInput);phoneInput=findViewById(R.id.phoneInput);addressInput=findViewById(R.id.addressInput);
        editLabel=findViewById(R.id.editLabel);saveButton=findViewById(R.id.saveButton);progressBar=findViewById(R.id.progressBar);

        // A non-focusable field cannot take the keyboard, so the values can be read here but not
        // typed into.
        nameInput.setFocusable(false);
        familyInput.setFocusable(false);
        emailInput.setFocusable(false);
        phoneInput.setFocusable(false);
        addressInput.setFocusable(false);

        applyBoldFont(saveButton);
        applyBoldFont(editLabel);

        applyRegularFont(nameInput);applyRegularFont(familyInput);applyRegularFont(emailInput);applyRegularFont(phoneInput);applyRegularFont(addressInput);
        applyInputFont(nameLayout);applyInputFont(familyLayout);applyInputFont(emailLayout);applyInputFont(phoneLayout);applyInputFont(addressLayout);

        // setEnabled(false) is separate from the clickable flag that setLoading changes, so the
        // button stays disabled until something calls setEnabled(true). Offline, setLoading(false)
        // restores the label and a toast explains why nothing loads.
        if (ApiClient.isNetworkAvailable(this)) { saveButton.setEnabled(false); setLoading(true); ApiClient.getInstance().getService().getMyAccount(userId, userMobile, userConfirm).enqueue(new ActivityCallback(4, this)); }
        else { setLoading(false); showToastRes(R.string.no_internet); }
    }
}
