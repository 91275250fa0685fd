/*
 * Runs the two-step new-ad form: it reads the user's id, mobile, confirm value and image limit
 * from shared preferences, wires the form's fields, switches and button to listener objects, and
 * requests membership ads on start. Picked images are copied to cache files and uploaded one at a
 * time, while the photo grid adapter reads the same selectedImages list and is told which slot is
 * uploading. Category and location pickers chain through onActivityResult: a main-category result
 * opens the sub-category picker and a state result opens the city picker, and each second result
 * fills the form. Server replies go to AddAdsCallback objects, each tagged with a mode number.
 */
package com.galvaza.petroshop.ads;

import okhttp3.MediaType;

import androidx.core.app.ActivityCompat;

import app.network.ApiClient;

import okhttp3.RequestBody;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CustomizeFieldAdapter;
import app.adapters.PhotoAdapter;
import app.base.BaseActivity;
import app.callbacks.AddAdsCallback;
import app.callbacks.FieldTouchListener;
import app.callbacks.FlagCheckListener;
import app.callbacks.PanelAnimationListener;
import app.callbacks.SubmitAdClickListener;
import app.listeners.MultiTextWatcher;
import app.network.api.ApiService;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvaza.petroshop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

public class AddActivity extends BaseActivity {

    public PhotoAdapter imageAdapter;
    public CustomizeFieldAdapter customFieldAdapter;

    /**
     * Handed to the photo adapter as its photos list, so the grid sees additions once notified;
     * its size also gives the next upload slot and is checked against imageLimit when images are
     * picked.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    public final ArrayList pendingImages = new ArrayList<>();
    /**
     * Set true by uploadImage as an upload begins, alongside the adapter's own uploading flag.
     */
    public boolean uploading = false;
    /**
     * Of these counters, selectedCount is the one updateSubmitState reads to choose between the
     * paid and free button labels.
     */
    public int uploadedCount = 0, failedCount = 0, pendingCount = 0, selectedCount = 0;

    public TextView stateLabelText, cityLabelText, stateErrorText, cityErrorText, selectedCountText, priceText, priceHintText;
    public LinearLayout stepOneLayout, stepTwoLayout;
    public TextInputLayout titleLayout, categoryLayout, stateLayout, cityLayout, phoneLayout, priceLayout, descriptionLayout;
    public TextInputEditText titleInput, categoryInput, stateInput, cityInput, phoneInput, priceInput, descriptionInput;
    public RelativeLayout selectedCountLayout;
    public RecyclerView imageGrid, subCategoryList;
    public SwitchMaterial negotiableSwitch, chatSwitch;
    public MaterialButton submitButton;
    public ProgressBar progressBar;
    public CheckBox firstCheckBox, secondCheckBox, thirdCheckBox;
    public TextView headerText, subtitleText, maxImageText, hintText, termsText, sectionLabelText, mobileHintText, noteText, footerText;

    /**
     * Category and location ids and names are filled from picker results in onActivityResult;
     * userId, userMobile and userConfirm come from preferences in onCreate.
     */
    public String stateId, stateName, cityId, cityName, userId, userMobile, userConfirm, mainCategoryId, mainCategoryName, subCategoryId, subCategoryName, hideChat, hidePhone;
    /**
     * Set from the city picker's result, with fixed fallback values when the result carries no
     * coordinates.
     */
    public double latitude, longitude;
    /**
     * Read from preferences with a default of 10; onActivityResult refuses picks once
     * selectedImages reaches it.
     */
    public int imageLimit;

    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_layout);
        setRtlLayout();
        setLightStatusBar();
        setupTopBar("افزودن آگهی جدید");

        // Same preferences file the listing activities read; missing user keys give empty strings,
        // which are still sent in the membership request below.
        prefs = getSharedPreferences("com.galvaza.petroshop", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");
        imageLimit = prefs.getInt("limit_images", 10);

        stepOneLayout = findViewById(R.id.step_one_layout);
        stepTwoLayout = findViewById(R.id.step_two_layout);
        submitButton = findViewById(R.id.submitButton);
        progressBar = findViewById(R.id.progressBarSocial);
        hintText = findViewById(R.id.tvCategoryHint);
        headerText = findViewById(R.id.tvHeaderTitle);
        subtitleText = findViewById(R.id.tvHeaderSubtitle);
        maxImageText = findViewById(R.id.max_image);
        sectionLabelText = findViewById(R.id.tvStepLabel);
        mobileHintText = findViewById(R.id.mobileInfoText);
        noteText = findViewById(R.id.tvNegotiableDesc);
        footerText = findViewById(R.id.tvFooter);
        titleLayout = findViewById(R.id.footer_title);
        titleInput = findViewById(R.id.body_title);
        categoryLayout = findViewById(R.id.footer_category);
        categoryInput = findViewById(R.id.body_category);
        stateLayout = findViewById(R.id.footer_state);
        stateInput = findViewById(R.id.body_state);
        cityLayout = findViewById(R.id.footer_city);
        cityInput = findViewById(R.id.body_city);
        phoneLayout = findViewById(R.id.footer_phone);
        phoneInput = findViewById(R.id.body_phone);
        priceLayout = findViewById(R.id.footer_price);
        priceInput = findViewById(R.id.body_price);
        descriptionLayout = findViewById(R.id.footer_description);
        descriptionInput = findViewById(R.id.body_description);
        subCategoryList = findViewById(R.id.subCategoryList);
        imageGrid = findViewById(R.id.image_grid);
        // The sub-category list and its card start hidden; nothing in this method shows them
        // again.
        subCategoryList.setVisibility(View.GONE);
        MaterialCardView card = findViewById(R.id.card_sub_category);
        card.setVisibility(View.GONE);
        selectedCountLayout = findViewById(R.id.selectedCountLayout);
        firstCheckBox = findViewById(R.id.firstCheckBox);
        secondCheckBox = findViewById(R.id.secondCheckBox);
        thirdCheckBox = findViewById(R.id.thirdCheckBox);
        negotiableSwitch = findViewById(R.id.negotiableSwitch);
        chatSwitch = findViewById(R.id.chatSwitch);
        termsText = findViewById(R.id.terms_text);
        priceText = findViewById(R.id.tvPriceLabel);
        priceHintText = findViewById(R.id.tvPriceHint);
        cityLabelText = findViewById(R.id.tvCityTitle);
        stateLabelText = findViewById(R.id.tvProvinceTitle);
        cityErrorText = findViewById(R.id.selectCity);
        stateErrorText = findViewById(R.id.selectProvince);
        selectedCountText = findViewById(R.id.selectedCountText);
        maxImageText.setText("Max Image:" + imageLimit);

        // The adapter starts with no upload in progress and slot 0 selected; photos is the
        // activity's own list, not a copy, and activity gives the adapter a way back to this
        // screen.
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.selectedIndex = 0;
        adapter.uploading = false;
        adapter.uploadingIndex = 0;
        adapter.photos = selectedImages;
        adapter.activity = this;
        imageAdapter = adapter;
        // A span count of 1 lays the images out in a single column.
        imageGrid.setLayoutManager(new GridLayoutManager(this, 1));
        imageGrid.setAdapter(imageAdapter);
        // The three picker fields share one listener class, told apart by index: 0 category, 1
        // state, 2 city.
        categoryInput.setOnTouchListener(new FieldTouchListener(this, 0));
        stateInput.setOnTouchListener(new FieldTouchListener(this, 1));
        cityInput.setOnTouchListener(new FieldTouchListener(this, 2));

        // Without a connection the membership request is skipped for this screen's life; only a
        // toast is shown.
        if (ApiClient.isNetworkAvailable(this)) {
            ApiService apiService = ApiClient.getInstance().getService();
            apiService.getMembershipAds(userId, userMobile, userConfirm).enqueue(new AddAdsCallback(this, 2));
        } else {
            showToastRes(R.string.no_internet);
        }

        // Both switches share one listener class: mode 0 for the negotiable switch, mode 1 for the
        // chat switch.
        negotiableSwitch.setOnCheckedChangeListener(new FlagCheckListener(this, 0));
        chatSwitch.setOnCheckedChangeListener(new FlagCheckListener(this, 1));
        submitButton.setClickable(false);
        submitButton.setOnClickListener(new SubmitAdClickListener(this));

        // Only title, category, state and city are paired with their layouts; phone, price and
        // description get no watcher here.
        List<Pair<TextInputEditText, TextInputLayout>> fields = new ArrayList<>();
        fields.add(new Pair<>(titleInput, titleLayout));
        fields.add(new Pair<>(categoryInput, categoryLayout));
        fields.add(new Pair<>(stateInput, stateLayout));
        fields.add(new Pair<>(cityInput, cityLayout));
        for (Pair<TextInputEditText, TextInputLayout> item : fields) {
            // Each field gets its own watcher, built with the number 4 and that field's pair.
            item.first.addTextChangedListener(new MultiTextWatcher(4, item));
        }
        applyBoldFont(submitButton);
        applyBoldFont(headerText);
        applyBoldFont(sectionLabelText);
        applyBoldFont(termsText);
        applyBoldFont(priceText);
        applyBoldFont(priceHintText);
        applyBoldFont(selectedCountText);
        applyBoldFont(stateErrorText);

        applyRegularFont(hintText);
        applyRegularFont(maxImageText);
        applyRegularFont(subtitleText);
        applyRegularFont(mobileHintText);
        applyRegularFont(noteText);
        applyRegularFont(footerText);
        applyRegularFont(titleInput);
        applyRegularFont(categoryInput);
        applyRegularFont(stateInput);
        applyRegularFont(cityInput);
        applyRegularFont(phoneInput);
        applyRegularFont(priceInput);
        applyRegularFont(descriptionInput);
        applyRegularFont(cityErrorText);
        applyRegularFont(stateLabelText);
        applyRegularFont(cityLabelText);

        applyInputFont(titleLayout);
        applyInputFont(categoryLayout);
        applyInputFont(stateLayout);
        applyInputFont(cityLayout);
        applyInputFont(phoneLayout);
        applyInputFont(priceLayout);
        applyInputFont(descriptionLayout);

        // The stored mobile number is spliced between the two fixed parts of the hint, so an empty
        // preference leaves a gap in the text.
        mobileHintText.setText("\u0627\u06af\u0631 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0627\u0646\u062a\u0634\u0627\u0631 \u0634\u0645\u0627\u0631\u0647\u0654 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062e\u0648\u062f \u00ab"
                + userMobile
                + "\u00bb \u0646\u06cc\u0633\u062a\u06cc\u062f\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0686\u062a \u067e\u062a\u0631\u0648\u0634\u0627\u067e \u0631\u0627 \u0641\u0639\u0627\u0644 \u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
    }

    /**
     * Static and taking the activity as a parameter, so other objects can call it; with
     * selectedCount 3 the badge shows "3" and the paid label is set, with 0 the badge is hidden
     * and the free labels are used.
     */
    public static void updateSubmitState(AddActivity activity) {
        if (activity.selectedCount > 0) {
            activity.selectedCountLayout.setVisibility(View.VISIBLE);
            activity.selectedCountText.setText(String.valueOf(activity.selectedCount));
            activity.submitButton.setText("پرداخت و ثبت آگهی");
        } else {
            activity.selectedCountLayout.setVisibility(View.GONE);
            activity.selectedCountText.setText("رایگان");
            activity.submitButton.setText("ثبت آگهی رایگان");
        }
    }

    /**
     * Opens a one-image chooser under request code 101, whose result onActivityResult turns into
     * an upload; the permission result for code 102 also calls this once access is granted.
     */
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        startActivityForResult(Intent.createChooser(intent, "انتخاب تصویر"), 101);
    }

    /**
     * Ending loading restores the label that fits selectedCount (free or paid).
     */
    public final void setLoading(boolean loading) {
        // Blanks the button text while the progress bar shows and blocks clicks, so a submit can't
        // be sent twice while one is running.
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setText("");
            submitButton.setClickable(false);
        } else {
            progressBar.setVisibility(View.GONE);
            // Restores the label before clicks come back, so the button never becomes clickable
            // with empty text.
            updateSubmitState(this);
            submitButton.setClickable(true);
        }
    }

    /**
     * Does nothing but toast when offline, so no cache file is made; copy errors surface as
     * IOException to the caller.
     */
    public final void uploadImage(Uri imageUri) throws IOException {
        if (ApiClient.isNetworkAvailable(this)) {
            uploading = true;
            PhotoAdapter adapter = imageAdapter;
            int size = selectedImages.size();
            adapter.uploading = true;
            // The uploading slot is the current list size, one past the last image: with 2 images
            // already selected, slot 2 shows as uploading.
            adapter.uploadingIndex = size;
            // A full refresh so the grid redraws with the new uploading slot.
            adapter.notifyDataSetChanged();
            // Copy the picked image into the cache so it can be sent as a multipart file.
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            // Each call copies into a cache file of its own, so an upload still waiting to be sent
            // keeps its image.
            File tempFile = File.createTempFile("image_", ".jpg", getCacheDir());
            OutputStream outputStream = new FileOutputStream(tempFile);

            // Copies in 4 KB chunks; read returns -1 at end of stream, and only the bytes read are
            // written because the last chunk is usually partial.
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Both streams are closed before the file is wrapped in a request body, so the whole
            // image is on disk when it is sent.
            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // The multipart part is named "image" and carries the temp file's generated name as
            // its file name.
            MediaType mediaType = MediaType.parse("image/*");
            RequestBody requestFile = RequestBody.create(mediaType, tempFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", tempFile.getName(), requestFile);
            ApiService apiService = ApiClient.getInstance().getService();
            // Mode 3 marks this callback as the image-upload reply.
            apiService.uploadImage(body).enqueue(new AddAdsCallback(this, 3));
        } else {
            showToastRes(R.string.no_internet);
        }
    }

    @Override
    public final void onBackPressed() {
        // From step two, back returns to step one instead of leaving: the title and the next-step
        // label come back and the panels cross-fade; this method only starts the animations, with
        // listener modes 0 for fade-out and 1 for fade-in.
        if (stepTwoLayout.getVisibility() == View.VISIBLE) {
            setupTopBar("افزودن آگهی جدید");
            submitButton.setText("مرحله بعد");
            Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new PanelAnimationListener(this, 0));
            fadeIn.setAnimationListener(new PanelAnimationListener(this, 1));
            stepTwoLayout.startAnimation(fadeOut);
            stepOneLayout.startAnimation(fadeIn);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results without data, are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                // Some pickers return their items as clip data even when multiple selection was
                // not asked for, so both result shapes are handled.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        // The limit is checked per item against the size before this pick plus the
                        // item's index, since uploadImage doesn't add to selectedImages: with
                        // limit 10 and 8 selected, picking 3 uploads items 0 and 1 and refuses
                        // item 2 with a toast.
                        if (selectedImages.size() + i < imageLimit) {
                            Uri imageUri = data.getClipData().getItemAt(i).getUri();
                            try {
                                uploadImage(imageUri);
                            } catch (IOException e) {
                                // A copy failure is rethrown unchecked, so the items after it in
                                // this pick are not uploaded.
                                throw new RuntimeException(e);
                            }
                        } else {
                            showToast("محدودیت تصویر");
                        }
                    }
                } else {
                    // A single picked image arrives as the intent's data URI and is checked
                    // against the current size alone.
                    if (selectedImages.size() < imageLimit) {
                        Uri imageUri = data.getData();
                        try {
                            uploadImage(imageUri);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        showToast("محدودیت تصویر");
                    }
                }
            }
            // Code 1 brings the main category and at once opens the sub-category picker under code
            // 2, passing that category along.
            if (requestCode == 1) {
                mainCategoryId = data.getStringExtra("MAIN_CATEGORY_ID");
                mainCategoryName = data.getStringExtra("MAIN_CATEGORY_NAME");
                Intent subCategoryIntent = new Intent(this, SelectSubCategoryActivity.class);
                subCategoryIntent.putExtra("MAIN_CATEGORY_ID", mainCategoryId);
                subCategoryIntent.putExtra("MAIN_CATEGORY_NAME", mainCategoryName);
                startActivityForResult(subCategoryIntent, 2);
            } else if (requestCode == 2) {
                mainCategoryId = data.getStringExtra("MAIN_CATEGORY_ID");
                mainCategoryName = data.getStringExtra("MAIN_CATEGORY_NAME");
                subCategoryId = data.getStringExtra("SUB_CATEGORY_ID");
                subCategoryName = data.getStringExtra("SUB_CATEGORY_NAME");
                categoryInput.setText(mainCategoryName + " - " + subCategoryName);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                subCategoryList.setLayoutManager(layoutManager);
                ApiService apiService = ApiClient.getInstance().getService();
                // Custom fields for the chosen pair are requested with callback mode 0, after the
                // list has its layout manager.
                apiService.getCustomFieldByCategoryId(mainCategoryId, subCategoryId).enqueue(new AddAdsCallback(this, 0));
            }
            // Code 3 brings the state and at once opens the city picker under code 4, passing the
            // state along.
            if (requestCode == 3) {
                stateId = data.getStringExtra("STATE_ID");
                stateName = data.getStringExtra("STATE_NAME");
                Intent cityIntent = new Intent(this, SelectCityActivity.class);
                cityIntent.putExtra("STATE_ID", stateId);
                cityIntent.putExtra("STATE_NAME", stateName);
                startActivityForResult(cityIntent, 4);
            } else if (requestCode == 4) {
                stateId = data.getStringExtra("STATE_ID");
                stateName = data.getStringExtra("STATE_NAME");
                cityId = data.getStringExtra("CITY_ID");
                cityName = data.getStringExtra("CITY_NAME");
                latitude = data.getDoubleExtra("CITY_LATITUDE", 35.732521);
                longitude = data.getDoubleExtra("CITY_LONGITUDE", 51.422575);
                stateInput.setText(stateName);
                cityInput.setText(cityName);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 102 is handled here; any other code falls through to the base class alone.
        if (requestCode == 102) {
            // If the first result isn't granted, the rationale check decides between asking again
            // with code 102 and showing a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                ActivityCompat.requestPermissions(this, new String[]{permissions[0]}, 102);
            } else {
                showToast("برای آپلود فایل تصویر دسترسی حافظه را فعال کنید");
            }
        }
    }
}
