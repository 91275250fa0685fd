/*
 * Drives a guest's login through Robolectric, from Home's add button to the phone screen, then the
 * code screen, and checks what each outcome leaves on screen and in the app's preferences. After
 * each send, the tests read the code the test server issued for that number through
 * server.lastOtp. The code is then put into the four digit boxes with the type helper. They also
 * cover phone input the screen rejects, a refusal from the server, offline sends, a wrong code,
 * the terms links and the resend countdown.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;

import java.time.Duration;

public class LoginTest extends AppTest {
    static final String MOBILE = "09351234567";

    /** The login screen as a guest reaches it: Home's bottom-bar add. */
    static SendOtpActivity sendOtp() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btn_add).performClick();
        return next(home, SendOtpActivity.class);
    }

    /**
     * Puts one character into each box, so the code must have at least four characters, or
     * substring throws StringIndexOutOfBoundsException; characters after the fourth are ignored.
     */
    static void type(VerifyOtpActivity verify, String code) {
        verify.otpDigit1.setText(code.substring(0, 1));
        verify.otpDigit2.setText(code.substring(1, 2));
        verify.otpDigit3.setText(code.substring(2, 3));
        verify.otpDigit4.setText(code.substring(3, 4));
    }

    @Test
    public void theRightCodeStoresTheUserAndOpensProfile() {
        SendOtpActivity send = sendOtp();
        // With the phone box still empty, submit starts disabled.
        assertFalse(send.submitButton.isEnabled());
        send.phoneInput.setText(MOBILE);
        assertTrue(send.submitButton.isEnabled());
        send.submitButton.performClick();
        VerifyOtpActivity verify = next(send, VerifyOtpActivity.class);
        assertTrue(verify.messageText.getText().toString().contains(MOBILE));

        String code = server.lastOtp(MOBILE);
        // The fourth box gets a space instead of a digit, and the button must stay disabled, so a
        // blank box does not count as filled.
        type(verify, code.substring(0, 3) + " ");
        assertFalse(verify.verifyButton.isEnabled());
        // For a four-digit code, substring(3) is its last digit, which completes the boxes and
        // enables the button.
        verify.otpDigit4.setText(code.substring(3));
        assertTrue(verify.verifyButton.isEnabled());
        verify.verifyButton.performClick();
        ProfileActivity profile = next(verify, ProfileActivity.class);
        // The code screen closes itself once the profile opens.
        assertTrue(verify.isFinishing());
        assertEquals(verify.getString(R.string.login_success), lastToast());
        assertTrue(appPrefs().getBoolean("is_login", false));
        assertEquals(MOBILE, appPrefs().getString("user_mobile", null));
        // The default "" makes a missing key fail this check as well as an empty one.
        assertFalse(appPrefs().getString("user_confirm", "").isEmpty());
        // The profile asks for the account with the stored user.
        await("the account", () -> profile.phoneText.getText().toString().equals(MOBILE));
    }

    @Test
    public void badNumbersOfflineAndAWrongCode() {
        SendOtpActivity send = sendOtp();
        for (String bad : new String[]{"0935123456", "19351234567", "0935-123456"}) {
            send.phoneInput.setText(bad);
            // The number is passed as the assertion message, so a failure names the input that
            // wrongly enabled the button.
            assertFalse(bad, send.submitButton.isEnabled());
        }
        // Persian digits pass the screen's check; the server refuses the number and the button works again.
        send.phoneInput.setText("0۹۳۵۱۲۳۴۵۶۷");
        send.submitButton.performClick();
        // The loading bar going GONE marks the end of the request, so the toast and button checks
        // after it see the server's answer.
        await("the refusal", () -> send.loadingBar.getVisibility() == android.view.View.GONE);
        assertEquals("شماره موبایل نامعتبر است", lastToast());
        assertTrue(send.submitButton.isClickable());
        // The refused number opens no screen.
        assertNull(shadowOf(send).peekNextStartedActivity());
        send.phoneInput.setText(MOBILE);
        setOnline(false);
        send.submitButton.performClick();
        // Offline, the toast comes straight from the click with no await, and no screen opens.
        assertEquals(send.getString(R.string.no_internet), lastToast());
        assertNull(shadowOf(send).peekNextStartedActivity());
        setOnline(true);
        send.submitButton.performClick();
        VerifyOtpActivity verify = next(send, VerifyOtpActivity.class);

        String code = server.lastOtp(MOBILE);
        // Adds one and wraps at 10000, then pads to four digits, so the typed code always differs
        // from the right one: "0412" gives "0413", and "9999" gives 10000 % 10000 = 0, typed as
        // "0000".
        type(verify, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        verify.verifyButton.performClick();
        // Waits for both the first box to clear and the progress bar to leave, so the checks below
        // run after the whole failure has been handled.
        await("the boxes cleared", () -> verify.otpDigit1.length() == 0 && verify.progressBar.getVisibility() != android.view.View.VISIBLE);
        assertEquals("", verify.otpDigit4.getText().toString());
        assertFalse(verify.verifyButton.isEnabled());
        assertEquals("کد تایید نادرست است", lastToast());
        assertFalse(verify.isFinishing());
        assertNull(shadowOf(verify).peekNextStartedActivity());
        assertFalse(appPrefs().getBoolean("is_login", false));
    }

    @Test
    public void termsLinksAndAResendAfterThirtySeconds() {
        SendOtpActivity send = sendOtp();
        Spanned links = (Spanned) send.linksView.getText();
        String text = links.toString();
        // getSpans over the label's first character finds the ClickableSpan covering that label,
        // and [0] takes the first one; clicking it makes the link target show up as the last
        // toast.
        links.getSpans(text.indexOf("شرایط و قوانین"), text.indexOf("شرایط و قوانین") + 1, ClickableSpan.class)[0].onClick(send.linksView);
        assertEquals("https://shop.example/terms", lastToast());
        links.getSpans(text.indexOf("حریم خصوصی"), text.indexOf("حریم خصوصی") + 1, ClickableSpan.class)[0].onClick(send.linksView);
        assertEquals("https://shop.example/privacy", lastToast());

        send.phoneInput.setText(MOBILE);
        send.submitButton.performClick();
        VerifyOtpActivity verify = next(send, VerifyOtpActivity.class);
        // Moves the main looper's clock ten seconds into the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(verify.resendText.isEnabled());
        // The pattern accepts 19 or 20 seconds left, so the check holds on either side of a
        // countdown tick.
        assertTrue(verify.resendText.getText().toString().matches("ارسال کد تا (19|20) ثانیه دیگر"));
        // Ten plus twenty-one is 31 seconds, past the thirty-second wait, so resend is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(verify.resendText.isEnabled());
        assertEquals("دریافت مجدد کد تأیید", verify.resendText.getText().toString());

        verify.resendText.performClick();
        // A resend starts the countdown again, which disables the resend text until it runs out.
        await("a new countdown", () -> verify.resendText.getText().toString().startsWith("ارسال کد تا"));
        assertFalse(verify.resendText.isEnabled());
        // The resent code is the one that logs in.
        type(verify, server.lastOtp(MOBILE));
        verify.verifyButton.performClick();
        next(verify, ProfileActivity.class);
    }
}
