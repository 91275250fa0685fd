package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;

import com.galvaza.petroshop.ads.UserProfileActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a bottom sheet showing contact details captured when the profile response arrived.
 */
public final class ContactDialogListener implements android.view.View.OnClickListener {

    public final String            title;
    public final String            lastActive;
    public final String            website;
    public final String            phone;
    public final String            subtitle;
    public final UserProfileCallback profileCallback;
    public final String            location;
    public final String            mobile;
    public final String            email;

    /**
     * Parameter order must match the call in UserProfileCallback; subtitle receives the Jalali
     * join date there.
     */
    public ContactDialogListener(
            UserProfileCallback callback,
            String title,
            String subtitle,
            String lastActive,
            String location,
            String phone,
            String mobile,
            String website,
            String email) {
        this.profileCallback = callback;
        this.title   = title;
        this.subtitle  = subtitle;
        this.lastActive = lastActive;
        this.location   = location;
        this.phone   = phone;
        this.mobile  = mobile;
        this.website = website;
        this.email   = email;
    }

    @Override
    public final void onClick(View v) {
        UserProfileActivity act = this.profileCallback.activity;

        BottomSheetDialog dialog = new BottomSheetDialog(act);
        View sheetView = LayoutInflater.from(act).inflate(2131427409, null);
        // Content is set before show(), and styleDialog runs only after show().
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        BaseActivity.styleDialog(dialog);

        // Value and label views
        TextView titleValue     = (TextView) sheetView.findViewById(2131231821);
        // Eight value views but only seven labels; emailValue has no label view here.
        TextView titleLabel     = (TextView) sheetView.findViewById(2131231790);
        TextView subtitleValue  = (TextView) sheetView.findViewById(2131231791);
        TextView subtitleLabel  = (TextView) sheetView.findViewById(2131231738);
        TextView lastActiveValue = (TextView) sheetView.findViewById(2131231739);
        TextView lastActiveLabel = (TextView) sheetView.findViewById(2131231744);
        TextView locationValue   = (TextView) sheetView.findViewById(2131231745);
        TextView locationLabel   = (TextView) sheetView.findViewById(2131231774);
        TextView phoneValue      = (TextView) sheetView.findViewById(2131231775);
        TextView phoneLabel      = (TextView) sheetView.findViewById(2131231754);
        TextView mobileValue     = (TextView) sheetView.findViewById(2131231755);
        TextView mobileLabel     = (TextView) sheetView.findViewById(2131231867);
        TextView websiteValue    = (TextView) sheetView.findViewById(2131231868);
        TextView websiteLabel    = (TextView) sheetView.findViewById(2131231717);
        TextView emailValue      = (TextView) sheetView.findViewById(2131231718);

        // Apply bold font to value views
        act.applyBoldFont(titleValue);
        act.applyBoldFont(subtitleValue);
        act.applyBoldFont(lastActiveValue);
        act.applyBoldFont(locationValue);
        act.applyBoldFont(phoneValue);
        act.applyBoldFont(mobileValue);
        act.applyBoldFont(websiteValue);
        act.applyBoldFont(emailValue);

        // Apply regular font to label views
        act.applyRegularFont(titleLabel);
        act.applyRegularFont(subtitleLabel);
        act.applyRegularFont(lastActiveLabel);
        act.applyRegularFont(locationLabel);
        act.applyRegularFont(phoneLabel);
        act.applyRegularFont(mobileLabel);
        act.applyRegularFont(websiteLabel);

        // Set values
        titleValue.setText(this.title);
        subtitleValue.setText(this.subtitle);
        lastActiveValue.setText(this.lastActive);
        locationValue.setText(this.location);

        // Contact fields appear only when logged in; otherwise all four show the same sign-in
        // prompt. Title, subtitle, last active and location always show.
        if (act.isLoggedIn) {
            phoneValue.setText(this.phone);
            mobileValue.setText(this.mobile);
            websiteValue.setText(this.website);
            emailValue.setText(this.email);
        } else {
            CharSequence hidden = "برای نمایش اطلاعات وارد شوید";
            phoneValue.setText(hidden);
            mobileValue.setText(hidden);
            websiteValue.setText(hidden);
            emailValue.setText(hidden);
        }
    }
}
