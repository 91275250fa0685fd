/*
 * Click handler for MyNotificationActivity, where kind picks the action: 0 opens a bottom-sheet
 * filter dialog, and any other kind starts SendOtpActivity. The dialog inflates its layout, is
 * shown and styled, applies the activity's fonts to its title and options, then checks the radio
 * button that matches the activity's current filterType.
 */
package app.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseActivity;

import com.galvaza.petroshop.MyNotificationActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SendOtpActivity;

public final class MyNotificationClickListener implements View.OnClickListener {
    /**
     * 0 is the filter action; every other value opens the OTP screen.
     */
    public final int kind;
    public final MyNotificationActivity activity;
    
    public MyNotificationClickListener(MyNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MyNotificationActivity activity = this.activity;
        switch (kind) {
            case 0:
                // filter dialog with the current filter preselected
                final BottomSheetDialog bsFilter = new BottomSheetDialog(activity);
                // Inflated with a null parent because the view has no container yet;
                // setContentView places it in the sheet.
                final View lsFilter = LayoutInflater.from(activity).inflate(R.layout.filter_notification, null);
                bsFilter.setContentView(lsFilter);
                bsFilter.setCancelable(true);
                bsFilter.setCanceledOnTouchOutside(true);
                bsFilter.show();
                BaseActivity.styleDialog(bsFilter);
                
                final TextView textTitleCh = (TextView) lsFilter.findViewById(R.id.textTitleCh);
                final RadioGroup rgFilter = (RadioGroup) lsFilter.findViewById(R.id.rgFilter);
                final RadioButton rbAll = (RadioButton) lsFilter.findViewById(R.id.rbAll);
                final RadioButton rbUnread = (RadioButton) lsFilter.findViewById(R.id.rbUnread);
                final RadioButton rbRead = (RadioButton) lsFilter.findViewById(R.id.rbRead);

                activity.applyBoldFont(textTitleCh);
                activity.applyRegularFont(rbAll);
                activity.applyRegularFont(rbUnread);
                activity.applyRegularFont(rbRead);

                final String currentFilter = activity.filterType;
                // A switch on a String calls equals on it, so filterType must not be null or this
                // throws NullPointerException. Any value other than "unread" or "read", such as
                // "all", checks rbAll.
                switch (currentFilter) {
                    case "unread":
                        rbUnread.setChecked(true);
                        break;
                    case "read":
                        rbRead.setChecked(true);
                        break;
                    default:
                        rbAll.setChecked(true);
                        break;
                }
                break;
            default:
                // Started on top of this activity without finishing it, so Back returns here.
                activity.startActivity(new Intent(activity, SendOtpActivity.class));
                break;
        }
    }
}
