/*
 * Checks what every screen takes from the shared screen setup: language and font from saved
 * preferences, the styled toast, the bottom bar marking its own tab, and the top bar's
 * notification button. It also checks back, which goes Home when the screen is alone in its task
 * and only closes the screen when another lies below. Preferences are written before Home starts,
 * so the first screen already reads them.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.HomeTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class EveryScreenTest extends AppTest {

    static String font(View view) {
        // Reads the font asset path that Robolectric's legacy typeface shadow recorded for a
        // TextView's typeface; the view must be a TextView.
        return ((ShadowLegacyTypeface) Shadow.extract(((TextView) view).getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void aScreenTakesLocaleFontToastAndBars() {
        // Language goes to the default shared preferences and font to the app's own preferences,
        // both committed before Home is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language_key", "fa").commit();
        appPrefs().edit().putString("font", "vazir").commit();
        HomeActivity home = startHome();
        HomeActivity.lastBackPressTime = 0; // as in a fresh process
        // The first back press only shows the exit toast, a custom view that uses the chosen font,
        // placed at the bottom at full width with a y offset of 200.
        home.onBackPressed();
        Toast shown = ShadowToast.getLatestToast();
        assertEquals(home.getString(R.string.message_exit), lastToast());
        assertEquals("fonts/vazirregular.ttf", font(shown.getView().findViewById(R.id.header)));
        assertEquals(200, shown.getYOffset());
        assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, shown.getGravity());

        home.findViewById(R.id.btn_profile).performClick();
        ProfileActivity profile = next(home, ProfileActivity.class);
        // The saved language applies to the configuration of the next screen.
        assertEquals("fa", profile.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView header = profile.findViewById(R.id.header);
        assertEquals(profile.getString(R.string.account_settings), header.getText().toString());
        // Headers use the bold face of the chosen font, and other text uses the regular face.
        assertEquals("fonts/vazirbold.ttf", font(header));
        // The bottom bar marks the screen's own tab, which does nothing when tapped.
        TextView own = profile.findViewById(R.id.profileTxt);
        assertEquals("fonts/vazirregular.ttf", font(own));
        assertEquals(profile.getColor(R.color.colorSecondary), own.getCurrentTextColor());
        assertNotEquals(profile.getColor(R.color.colorSecondary), ((TextView) profile.findViewById(R.id.homeTxt)).getCurrentTextColor());
        profile.findViewById(R.id.btn_profile).performClick();
        assertNull(shadowOf(profile).peekNextStartedActivity());

        // The top bar's bell opens the notifications in place of this screen; there it is hidden.
        profile.findViewById(R.id.btnNotification).performClick();
        MyNotificationActivity notes = next(profile, MyNotificationActivity.class);
        // The bell finishes Profile while starting the notifications screen, which hides its own
        // bell and shows btnFake in its place.
        assertTrue(profile.isFinishing());
        assertEquals(View.GONE, notes.findViewById(R.id.btnNotification).getVisibility());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.btnFake).getVisibility());

        // Back from a screen alone in its task goes home.
        aloneInTask(notes);
        notes.findViewById(R.id.backBtn).performClick();
        assertStarted(notes, HomeActivity.class);
        assertTrue(notes.isFinishing());
    }

    @Test
    public void defaultsAndBackWithAScreenBelow() {
        HomeActivity home = startHome();
        // With nothing saved, the locale is English and the default font family applies.
        assertEquals("en", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        home.findViewById(R.id.btn_special).performClick();
        SpecialActivity special = next(home, SpecialActivity.class);
        assertEquals("fonts/iranyekanwebbold.ttf", font(special.findViewById(R.id.header)));
        assertEquals("fonts/iranyekanwebregular.ttf", font(special.findViewById(R.id.specialTxt)));

        // With another screen below in the task, back only closes this one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.topActivity = special.getComponentName();
        // The activity manager now reports one task of two activities with this screen on top.
        shadowOf((ActivityManager) special.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        special.findViewById(R.id.backBtn).performClick();
        assertTrue(special.isFinishing());
        // Nothing is started, unlike the alone-in-task case, which starts Home.
        assertNull(shadowOf(special).peekNextStartedActivity());
    }
}
