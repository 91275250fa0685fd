package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapters.PhotoAdapter;
import app.dispatch.DispatchHolder;
import app.network.ApiClient;

import com.galvaza.petroshop.GalleryViewerActivity;
import com.galvaza.petroshop.ImageViewerActivity;
import com.galvaza.petroshop.MembershipPaymentActivity;
import com.galvaza.petroshop.MyAccountActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SendOtpActivity;
import com.galvaza.petroshop.SpecialActivity;
import com.galvaza.petroshop.SplashActivity;
import com.galvaza.petroshop.StateActivity;
import com.galvaza.petroshop.StoryViewerActivity;
import com.galvaza.petroshop.VerifyOtpActivity;
import com.galvaza.petroshop.VideoVerificationActivity;
import com.galvaza.petroshop.VideoVerificationIntroActivity;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.SelectStateActivity;
import com.galvaza.petroshop.ads.UserProfileActivity;

/**
 * The app's small click handlers in one class. kind picks the handler and target is what it works
 * on:
 * 3, 4, 10 close the gallery, the image viewer and the story viewer; 19 is the back button of a
 * user's profile; 14 is the back button of the video-verification intro (target is its
 * ActivityCallback).
 * 5 pays for the membership plan with the term of the checked option.
 * 6 asks for the login code; 11 checks it; 12 asks for it again (target is the resend timer).
 * 7 opens the location picker, which comes back to the special-ads screen.
 * 8 tries the splash start-up again.
 * 9 and 18 find the user's city from the device location, asking for the permission first.
 * 13 goes on from the video-verification intro: to the recording screen when the profile is
 * complete, else to the account screen.
 * 15 is the add-photo tile of the ad form (target is its PhotoAdapter).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((GalleryViewerActivity) target).finish();
                break;
            case 4:
                ((ImageViewerActivity) target).finish();
                break;
            case 10:
                ((StoryViewerActivity) target).finish();
                break;
            case 19:
                ((UserProfileActivity) target).onBackPressed();
                break;
            case 14:
                ((VideoVerificationIntroActivity) ((ActivityCallback) target).target).onBackPressed();
                break;
            case 5: {
                MembershipPaymentActivity a = ((MembershipPaymentCallback) target).activity;
                // The options are the one-, three-, six- and twelve-month terms, in that order.
                String interval = a.secondRadio.isChecked() ? "three-month"
                        : a.thirdRadio.isChecked() ? "six-month"
                        : a.fourthRadio.isChecked() ? "yearly" : "one-month";
                if (ApiClient.isNetworkAvailable(a)) {
                    ApiClient.getInstance().getService()
                            .setPaymentMembership(a.userId, a.userMobile, a.userConfirm, a.membershipId, interval)
                            .enqueue(new MembershipPaymentCallback(a, 1));
                } else {
                    a.showToastRes(R.string.no_internet);
                }
                break;
            }
            case 6: {
                SendOtpActivity a = (SendOtpActivity) target;
                String mobile = a.phoneInput.getText().toString();
                if (ApiClient.isNetworkAvailable(a)) {
                    a.setLoading(true);
                    ApiClient.getInstance().getService()
                            .sendOtp(mobile)
                            .enqueue(new DispatchHolder(26, a, mobile, false));
                } else {
                    a.showToastRes(R.string.no_internet);
                }
                break;
            }
            case 11: {
                VerifyOtpActivity a = (VerifyOtpActivity) target;
                String code = a.otpDigit1.getText().toString().trim() + a.otpDigit2.getText().toString().trim()
                        + a.otpDigit3.getText().toString().trim() + a.otpDigit4.getText().toString().trim();
                if (ApiClient.isNetworkAvailable(a)) {
                    a.setLoading(true);
                    ApiClient.getInstance().getService()
                            .verifyOtp(a.mobileNo, code)
                            .enqueue(new OtpVerifyCallback(a, 0));
                } else {
                    a.showToastRes(R.string.no_internet);
                }
                break;
            }
            case 12: {
                VerifyOtpActivity a = ((OtpResendTimer) target).activity;
                if (ApiClient.isNetworkAvailable(a)) {
                    a.resendText.setEnabled(false);
                    ApiClient.getInstance().getService()
                            .sendOtp(a.mobileNo)
                            .enqueue(new OtpVerifyCallback(a, 1));
                } else {
                    a.showToastRes(R.string.no_internet);
                }
                break;
            }
            case 7: {
                SpecialActivity a = (SpecialActivity) target;
                // StateActivity opens the default_activity screen once a place is picked.
                a.getSharedPreferences("com.galvaza.petroshop", 0).edit()
                        .putString("default_activity", SpecialActivity.class.getName()).apply();
                a.startActivity(new Intent(a, StateActivity.class));
                a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                a.finish();
                break;
            }
            case 8: {
                SplashActivity a = (SplashActivity) target;
                // ActivityCallback.onTokenReceived reads this listener's target as the splash screen.
                a.ensureAuthToken(new ActivityCallback(8, this));
                break;
            }
            case 9: {
                StateActivity a = (StateActivity) target;
                if (hasLocationPermission(a)) {
                    a.requestLocation();
                } else {
                    askLocationPermission(a);
                }
                break;
            }
            case 18: {
                SelectStateActivity a = (SelectStateActivity) target;
                if (hasLocationPermission(a)) {
                    a.detectLocation();
                } else {
                    askLocationPermission(a);
                }
                break;
            }
            case 13: {
                VideoVerificationIntroActivity a = (VideoVerificationIntroActivity) target;
                Class<?> next = a.isProfileComplete ? VideoVerificationActivity.class : MyAccountActivity.class;
                a.startActivity(new Intent(a, next));
                a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 15: {
                AddActivity a = ((PhotoAdapter) target).activity;
                if (a.uploading) {
                    break;
                }
                if (a.selectedImages.size() >= a.imageLimit) {
                    a.showToast("محدودیت تصویر");
                    break;
                }
                String permission = Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED) {
                    a.openImagePicker();
                } else {
                    ActivityCompat.requestPermissions(a, new String[]{permission}, 102);
                }
                break;
            }
        }
    }

    private static boolean hasLocationPermission(android.app.Activity a) {
        return ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // Code 1001 is the one the location screens handle in onRequestPermissionsResult.
    private static void askLocationPermission(android.app.Activity a) {
        ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
    }
}
