/*
 * Click handler for the top-bar buttons that BaseActivity.setupTopBar wires up. Index 0 acts as
 * back through the activity's onBackPressed. Any other index opens MyNotificationActivity and
 * finishes the current screen.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.galvaza.petroshop.MyNotificationActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int subIndex;

    public ToolbarClickListener(BaseActivity activity, int subIndex) {
        this.subIndex = subIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (subIndex) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent = new Intent(activity, MyNotificationActivity.class);
                activity.startActivity(intent);
                activity.finish();
        }
    }
}
