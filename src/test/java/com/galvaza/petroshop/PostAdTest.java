/*
 * Drives the ad-posting screen end to end under Robolectric, from a logged-in profile through
 * Home's add button, the category and place pickers, the category's own fields, photo uploads and
 * the two-step submit. The helpers are used in order: openAdd comes first and returns only once
 * uploadedCount is above zero, choose hands each picker's result back to the form by hand with
 * returnResult, and uploadPhoto plays the system's part for the permission prompt and the gallery.
 * The first test follows a full post onto the pending tab of My ads, and the second checks the
 * title rule, the photo limit and an offline submit. Photos are checked against the stub server
 * with fetch, which gives null once a file is gone.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.SelectCityActivity;
import com.galvaza.petroshop.ads.SelectMainCategoryActivity;
import com.galvaza.petroshop.ads.SelectStateActivity;
import com.galvaza.petroshop.ads.SelectSubCategoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import app.adapters.AddPhotoViewHolder;
import app.adapters.DropdownFieldViewHolder;
import app.adapters.PhotoViewHolder;
import app.adapters.TextFieldViewHolder;

public class PostAdTest extends PostAdTestSupport {

    /** Home's bottom-bar add, for the user just logged in. */
    static AddActivity openAdd(ProfileActivity profile) {
        // The add button lives on Home, so the profile's home button is clicked first; next
        // returns the activity that the click started from the one passed in.
        profile.findViewById(R.id.btn_home).performClick();
        HomeActivity home = next(profile, HomeActivity.class);
        home.findViewById(R.id.btn_add).performClick();
        AddActivity add = next(home, AddActivity.class);
        // Returning before uploadedCount rises would let a test reach step two before the paid
        // options it ticks later have loaded.
        await("paid options", () -> add.uploadedCount > 0);
        return add;
    }

    /** Category (a main one, then a sub-category searched for) and place (a state, then a city searched for). */
    static void choose(AddActivity add, int mainRow, String subSearch, int stateRow, String citySearch) {
        // tap sends a down and then an up event to the field, the way a finger reaches it, instead
        // of calling performClick.
        tap(add.categoryInput);
        SelectMainCategoryActivity main = next(add, SelectMainCategoryActivity.class);
        row(main.categoryList, mainRow).itemView.performClick();
        // returnResult asserts that the picker has finished and delivers its result code and
        // intent to the form; without it the form never learns the choice.
        returnResult(add, main);
        // Picking a main category leads straight into the sub-category picker, which is started
        // from the form rather than from the main picker.
        SelectSubCategoryActivity sub = next(add, SelectSubCategoryActivity.class);
        // Waiting for row 1 makes sure the full list has loaded before the search narrows it; the
        // returned holder is not used.
        row(sub.recyclerView, 1);
        sub.searchEditText.setText(subSearch);
        // Filtering happens after the text changes, so the test waits for exactly one match before
        // clicking row 0.
        await("searched sub-categories", () -> sub.recyclerView.getAdapter().getItemCount() == 1);
        row(sub.recyclerView, 0).itemView.performClick();
        returnResult(add, sub);

        tap(add.stateInput);
        SelectStateActivity state = next(add, SelectStateActivity.class);
        row(state.stateList, stateRow).itemView.performClick();
        returnResult(add, state);
        // As with categories, choosing a state leads straight into the city picker, started from
        // the form.
        SelectCityActivity city = next(add, SelectCityActivity.class);
        // A new ad needs a city: its list has no whole-state row.
        assertFalse(HomeTest.shows(row(city.cityList, 0).itemView, "همهٔ"));
        city.searchInput.setText(citySearch);
        await("searched cities", () -> city.cityList.getAdapter().getItemCount() == 1);
        row(city.cityList, 0).itemView.performClick();
        returnResult(add, city);
    }

    /** The add tile, then the system's part: access allowed (once), the gallery hands back the picked file. */
    static void uploadPhoto(AddActivity add, String name, byte[] content) {
        // The count taken beforehand lets the final wait recognise exactly one new pending image.
        int before = add.pendingImages.size();
        Uri picked = Uri.parse("content://media/external/images/media/" + name);
        // The content URI is registered with the shadow content resolver, so reading it yields
        // `content` as if the gallery had supplied the file.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(content));
        ((AddPhotoViewHolder) row(add.imageGrid, 0)).cardView.performClick();
        // The add tile starts either the chooser directly or first asks for access; gallery holds
        // whatever was started for a result.
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        if (!Intent.ACTION_CHOOSER.equals(gallery.intent.getAction())) {
            // Whatever the screen asked for is granted back exactly as asked, so the second
            // callback below reports success.
            String[] asked = shadowOf(add).getLastRequestedPermission().requestedPermissions;
            // A request that was interrupted answers with empty arrays: the screen goes on.
            add.onRequestPermissionsResult(102, new String[0], new int[0]);
            // The grant goes into the shadow application before the second callback, so the screen
            // can go on to start the chooser; both callbacks use the same request code.
            shadowOf(add.getApplication()).grantPermissions(asked);
            add.onRequestPermissionsResult(102, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            gallery = shadowOf(add).getNextStartedActivityForResult();
        }
        // The gallery's answer, RESULT_OK with the picked URI as data, goes back through the
        // intent that started the chooser.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Waiting for both the new pending entry and a cleared uploading flag keeps the next
        // upload or assertion from overlapping this one.
        await("upload of " + name, () -> add.pendingImages.size() == before + 1 && !add.imageAdapter.uploading);
    }

    /** The sheet of the photo at this index, and one of its buttons. */
    static void photoSheet(AddActivity add, int index, int button) {
        ((PhotoViewHolder) row(add.imageGrid, index + 1)).cardView.performClick();
        // Photos sit one row after the add tile, hence index + 1 above; `button` is a view id
        // inside the latest dialog, such as R.id.btnCover or R.id.btnDelete.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void anAdIsPostedWithCategoryPlaceFieldsAndPhotoAndWaitsOnThePendingTab() throws Exception {
        // The number logged in here is typed again below as the ad's contact phone.
        AddActivity add = openAdd(logInFrom(startHome(), "09121110001"));

        // An empty form is refused, every missing field marked at once.
        add.submitButton.performClick();
        assertTrue(add.titleLayout.getError() != null && add.categoryLayout.getError() != null
                && add.stateLayout.getError() != null && add.cityLayout.getError() != null);
        // Staying on step one shows that the submit was refused rather than moving on.
        assertEquals(View.VISIBLE, add.stepOneLayout.getVisibility());

        // Main row 0, a sub-category search, state row 1 and a city search; the form then shows
        // the category as "main - sub" and the state and city names, as the three asserts check.
        choose(add, 0, "موتور", 1, "ری");
        assertEquals("وسایل نقلیه - موتورسیکلت", add.categoryInput.getText().toString());
        assertEquals("تهران", add.stateInput.getText().toString());
        assertEquals("ری", add.cityInput.getText().toString());

        add.titleInput.setText("موتور هوندا ۱۲۵");
        add.descriptionInput.setText("سالم و کم‌کار");
        add.priceInput.setText("25000000");
        add.phoneInput.setText("09121110001");

        // The category's own fields: a required one left empty is refused.
        RecyclerView fields = add.subCategoryList;
        // The category's fields arrive after it is chosen; this one has three rows, of which row 0
        // is a text field and row 1 a dropdown.
        await("custom fields", () -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == 3);
        ((TextFieldViewHolder) row(fields, 0)).inputEditText.setText("1400");
        add.submitButton.performClick();
        DropdownFieldViewHolder fuel = (DropdownFieldViewHolder) row(fields, 1);
        assertEquals("وارد کردن فیلد «نوع سوخت» اجباری است.", String.valueOf(fuel.inputLayout.getError()));
        assertEquals(View.VISIBLE, add.stepOneLayout.getVisibility());
        // Tapping the dropdown opens a dialog holding list_dropdown; picking its row 0 fills the
        // field and clears the error set by the refused submit.
        tap(fuel.inputEditText);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.list_dropdown), 0).itemView.performClick();
        assertEquals("بنزینی", fuel.inputEditText.getText().toString());
        assertNull(fuel.inputLayout.getError());

        // Photos: two uploaded, the second made the cover, the first viewed and deleted.
        byte[] first = "first photo".getBytes(StandardCharsets.UTF_8);
        byte[] second = "second photo".getBytes(StandardCharsets.UTF_8);
        uploadPhoto(add, "1", first);
        uploadPhoto(add, "2", second);
        // pendingImages holds the names the server returned in upload order, so a is the first
        // photo's name and b the second's.
        String a = (String) add.pendingImages.get(0);
        String b = (String) add.pendingImages.get(1);
        // A grid tile shows the thumbnail URL built from the server name under
        // storage/products/thumb/, and fetching it returns the uploaded bytes unchanged.
        String tile = add.selectedImages.get(0).toString();
        assertEquals(serverUrl() + "storage/products/thumb/" + a, tile);
        assertArrayEquals(first, fetch(tile));
        // Index 1 is the second photo; making it the cover moves b to the front of pendingImages.
        photoSheet(add, 1, R.id.btnCover);
        assertEquals(b, add.pendingImages.get(0));
        // The grid's first photo is still the first upload here: the viewer opens a's full-size
        // URL, the same path without thumb/, even though pendingImages now starts with b.
        photoSheet(add, 0, R.id.btnAction);
        Intent viewer = shadowOf(add).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(serverUrl() + "storage/products/" + a, viewer.getStringExtra("IMAGE_URL"));
        assertArrayEquals(first, fetch(viewer.getStringExtra("IMAGE_URL")));
        // Deleting index 0 removes a; the wait is on the toast that follows the server's answer.
        photoSheet(add, 0, R.id.btnDelete);
        await("photo removed on the server", () -> lastToast().equals("تصویر حذف شد"));
        assertEquals(1, add.selectedImages.size());
        // The thumbnail URL no longer answers 200, so fetch returns null.
        assertNull(fetch(tile));

        // Step two: a paid option is priced, then the ad is sent.
        add.submitButton.performClick();
        // The switch to step two is awaited rather than checked at once, and step one must be gone
        // as well as step two shown.
        await("step two", () -> add.stepTwoLayout.getVisibility() == View.VISIBLE && add.stepOneLayout.getVisibility() == View.GONE);
        // Ticking the first paid option shows its price, 20000, in selectedCountText and turns the
        // submit label into the pay-and-post text.
        add.firstCheckBox.performClick();
        assertEquals("20000", add.selectedCountText.getText().toString());
        assertEquals("پرداخت و ثبت آگهی", add.submitButton.getText().toString());
        forgetStarted();
        add.submitButton.performClick();
        // With a paid option chosen, submit opens My ads and finishes the form.
        MyAdsActivity myAds = next(add, MyAdsActivity.class);
        assertTrue(add.isFinishing());

        // My ads opens on the pending tab, which lists the new ad.
        await("tabs", () -> myAds.tabLayout.getTabCount() == 5);
        // Of the five tabs, index 2 is the pending one that My ads opens on.
        assertEquals(2, myAds.viewPager.getCurrentItem());
        View pending = page(myAds, 2);
        // page waits until the tab shows rows or its empty layout; texts then joins every visible
        // text so the new title can be searched.
        await("the ad listed", () -> texts(pending).contains("موتور هوندا ۱۲۵"));
    }

    @Test
    public void theFormKeepsItsRulesOfflineAndAtThePhotoLimit() {
        ProfileActivity profile = logInFrom(startHome(), "09121110002");
        appPrefs().edit().putInt("limit_images", 1).commit(); // as if the server's config allowed one photo
        // The limit is written before openAdd, so it is already in place when the form starts.
        AddActivity add = openAdd(profile);

        // A category without fields of its own hides their list; a title of three letters is too short.
        choose(add, 3, "پمپ", 1, "تهران");
        await("no custom fields", () -> add.subCategoryList.getVisibility() == View.GONE);
        add.titleInput.setText("پمپ");
        add.submitButton.performClick();
        // The short title gets the same message as an empty required field, while the city error
        // stays null because the place was accepted.
        assertEquals("وارد کردن فیلد «عنوان آگهی» اجباری است.", String.valueOf(add.titleLayout.getError()));
        assertNull(add.cityLayout.getError());
        assertEquals(View.VISIBLE, add.stepOneLayout.getVisibility());

        // One photo, then the limit stops the gallery.
        uploadPhoto(add, "3", new byte[]{1, 2, 3});
        forgetStarted();
        ((AddPhotoViewHolder) row(add.imageGrid, 0)).cardView.performClick();
        assertEquals("محدودیت تصویر", lastToast());
        assertNull(shadowOf(add).peekNextStartedActivity());

        // Offline, step two's submit keeps the screen and its label; back returns to step one.
        add.titleInput.setText("پمپ آب");
        add.submitButton.performClick();
        await("step two", () -> add.stepOneLayout.getVisibility() == View.GONE);
        setOnline(false);
        add.submitButton.performClick();
        assertEquals(add.getString(R.string.no_internet), lastToast());
        // No paid option was ticked, so the label is still the free-post text, and the screen is
        // not finishing.
        assertEquals("ثبت آگهی رایگان", add.submitButton.getText().toString());
        assertFalse(add.isFinishing());
        // The back button on step two returns to step one instead of closing the form.
        add.findViewById(R.id.backBtn).performClick();
        await("step one", () -> add.stepTwoLayout.getVisibility() == View.GONE && add.stepOneLayout.getVisibility() == View.VISIBLE);
    }
}
