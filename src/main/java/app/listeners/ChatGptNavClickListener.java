/*
 * Click listener that opens another screen from MyChatGPTActivity with a fade. Mode 0 starts
 * SendOtpActivity, and any other mode starts NewChatGPTActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galvaza.petroshop.MyChatGPTActivity;
import com.galvaza.petroshop.NewChatGPTActivity;
import com.galvaza.petroshop.SendOtpActivity;

public final class ChatGptNavClickListener implements View.OnClickListener {
    /**
     * Only 0 is distinguished; every other value takes the default branch.
     */
    public final int mode;
    public final MyChatGPTActivity activity;

    public ChatGptNavClickListener(MyChatGPTActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
                activity.startActivity(new Intent(activity, SendOtpActivity.class));
                // The fade is set right after startActivity so that it applies to that launch.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                activity.startActivity(new Intent(activity, NewChatGPTActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
