/*
 * Builds a bottom sheet of a profile's contact details each time the view it is attached to is
 * clicked. The constructor only stores nine values. onClick takes the activity from the stored
 * UserProfileCallback, inflates, shows and styles the sheet, sets fonts, and fills the text views.
 * The activity's isLoggedIn flag is read on every click and decides whether the phone, mobile,
 * website and email views get the stored values or a fixed message, so logging in changes what the
 * next click shows without a new listener.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.UserProfileActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ContactDialogListener implements android.view.View.OnClickListener {

    public final String            title;
    public final String            lastActive;
    public final String            website;
    /**
     * Every string is stored as given, and a null value goes straight to setText when the sheet is
     * filled.
     */
    public final String            phone;
    public final String            subtitle;
    /**
     * Supplies the activity that serves as the dialog's context and font helper; it must not be
     * null when onClick runs, or reading its activity field throws.
     */
    public final UserProfileCallback profileCallback;
    public final String            location;
    public final String            mobile;
    public final String            email;

    /**
     * The parameter order differs from the field order: callers pass subtitle before lastActive,
     * and location before phone.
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

        // Each click creates a new dialog and inflates a fresh layout, so nothing from an earlier
        // sheet carries over.
        BottomSheetDialog dialog = new BottomSheetDialog(act);
        View sheetView = LayoutInflater.from(act).inflate(R.layout.bottom_sheet_contact, null);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        BaseActivity.styleDialog(dialog);

        // Value and label views
        TextView titleValue     = sheetView.findViewById(R.id.header);
        // Each label variable is bound to the id one row further down the layout: titleLabel holds
        // label_join_date, subtitleLabel holds label_last_active, and so on until websiteLabel
        // holds label_email.
        TextView titleLabel     = sheetView.findViewById(R.id.label_join_date);
        TextView subtitleValue  = sheetView.findViewById(R.id.value_join_date);
        TextView subtitleLabel  = sheetView.findViewById(R.id.label_last_active);
        TextView lastActiveValue = sheetView.findViewById(R.id.value_last_active);
        TextView lastActiveLabel = sheetView.findViewById(R.id.label_location);
        TextView locationValue   = sheetView.findViewById(R.id.value_location);
        TextView locationLabel   = sheetView.findViewById(R.id.label_phone);
        TextView phoneValue      = sheetView.findViewById(R.id.value_phone);
        TextView phoneLabel      = sheetView.findViewById(R.id.label_mobile);
        TextView mobileValue     = sheetView.findViewById(R.id.value_mobile);
        TextView mobileLabel     = sheetView.findViewById(R.id.label_website);
        TextView websiteValue    = sheetView.findViewById(R.id.value_website);
        TextView websiteLabel    = sheetView.findViewById(R.id.label_email);
        TextView emailValue      = sheetView.findViewById(R.id.value_email);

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
        // Seven labels get the regular font against eight bold values, because no variable here
        // holds a label for the header row.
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

        // Only the four contact fields depend on login; title, subtitle, last active and location
        // are always shown.
        if (act.isLoggedIn) {
            phoneValue.setText(this.phone);
            mobileValue.setText(this.mobile);
            websiteValue.setText(this.website);
            emailValue.setText(this.email);
        } else {
            // All four contact views get the same message, so the real values never reach the
            // views while the user is logged out.
            CharSequence hidden = "برای نمایش اطلاعات وارد شوید";
            phoneValue.setText(hidden);
            mobileValue.setText(hidden);
            websiteValue.setText(hidden);
            emailValue.setText(hidden);
        }
    }
}
