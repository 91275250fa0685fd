/*
 * Drives the main button of the two-step ad form on AddActivity. While stepOneLayout is visible,
 * it validates title, category, state, city and required custom fields, and if all pass it
 * relabels the screen and animates to step two through FormAnimationListener. Otherwise it packs
 * custom-field answers into JSON, joins the pending image names, gathers ids, flags and location,
 * and posts the ad with an AddAdsCallback of kind 1, which ends the loading state and reacts to
 * the reply.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.adapters.DropdownFieldViewHolder;
import app.adapters.TextFieldViewHolder;
import app.network.ApiClient;

import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.model.CustomizeField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaza.petroshop.R;

public final class SubmitAdClickListener
  implements View.OnClickListener
{
  public final AddActivity activity;

  public SubmitAdClickListener(final AddActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The four texts are read on both steps, so step two sends whatever the inputs hold at that
    // tap.
    final String title = this.activity.titleInput.getText().toString();
    final String price = this.activity.priceInput.getText().toString();
    final String description = this.activity.descriptionInput.getText().toString();
    final String phone = this.activity.phoneInput.getText().toString();
    // Step one validates the form and moves on; step two submits the ad
    if (this.activity.stepOneLayout.getVisibility() == 0) {
      // Every check runs even after one fails, so all invalid fields show their errors on a single
      // tap.
      int valid = 1;
      // Titles need at least four characters: "abc" fails, while "abcd" passes.
      if (title.length() <= 3) {
        this.activity.titleLayout.setError("وارد کردن فیلد «عنوان آگهی» اجباری است.");
        valid = 0;
      }
      else {
        this.activity.titleLayout.setError(null);
      }
      // Both the main and sub category ids must be non-empty; if either is missing, the error goes
      // on categoryLayout.
      if (this.activity.mainCategoryId != null && !this.activity.mainCategoryId.isEmpty() && this.activity.subCategoryId != null && !this.activity.subCategoryId.isEmpty()) {
        this.activity.categoryLayout.setError(null);
      }
      else {
        this.activity.categoryLayout.setError("وارد کردن فیلد «دسته بندی و زیر دسته» اجباری است.");
        valid = 0;
      }
      if (this.activity.stateId != null && !this.activity.stateId.isEmpty()) {
        this.activity.stateLayout.setError(null);
      }
      else {
        this.activity.stateLayout.setError("وارد کردن فیلد «استان» اجباری است.");
        valid = 0;
      }
      if (this.activity.cityId != null && !this.activity.cityId.isEmpty()) {
        this.activity.cityLayout.setError(null);
      }
      else {
        this.activity.cityLayout.setError("وارد کردن فیلد «شهر» اجباری است.");
        valid = 0;
      }
      if (this.activity.customFieldAdapter != null) {
        int fieldsValid = 1;
        // A required field counts as missing by isFilled, whether or not its row is on screen;
        // only rows with a bound view holder get error text.
        for (int i = 0; i < this.activity.customFieldAdapter.fields.size(); ++i) {
          final CustomizeField customizeField = (CustomizeField) this.activity.customFieldAdapter.fields.get(i);
          if (customizeField.isRequired() && !customizeField.isFilled()) {
            final RecyclerView.ViewHolder viewHolder = this.activity.customFieldAdapter.recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
              // View types 0 and 1 are handled as text and dropdown holders. Other values get no
              // error text.
              if (this.activity.customFieldAdapter.getItemViewType(i) == 0) {
                final TextFieldViewHolder textFieldViewHolder = (TextFieldViewHolder)viewHolder;
                String text;
                if (textFieldViewHolder.inputEditText.getText() != null) {
                  text = textFieldViewHolder.inputEditText.getText().toString();
                }
                else {
                  text = "";
                }
                if (text.length() <= 3) {
                  textFieldViewHolder.inputLayout.setError("وارد کردن فیلد «" + customizeField.getTitle() + "» اجباری است.");
                }
              }
              else if (this.activity.customFieldAdapter.getItemViewType(i) == 1) {
                final DropdownFieldViewHolder dropdownFieldViewHolder = (DropdownFieldViewHolder)viewHolder;
                if (dropdownFieldViewHolder.inputEditText.getText() == null || dropdownFieldViewHolder.inputEditText.getText().toString().trim().isEmpty()) {
                  dropdownFieldViewHolder.inputLayout.setError("وارد کردن فیلد «" + customizeField.getTitle() + "» اجباری است.");
                }
              }
            }
            fieldsValid = 0;
          }
          else {
            // Fields that are optional or already filled have any earlier error cleared.
            this.activity.customFieldAdapter.clearErrorIfFilled(i);
          }
        }
        if (fieldsValid == 0) {
          valid = 0;
        }
      }
      if (valid != 0) {
        this.activity.setupTopBar("ارتقای آگهی و افزایش بازدید");
        this.activity.submitButton.setText("ثبت آگهی رایگان");
        // Step one slides out with slide_out_up while step two slides in with slid_up; their
        // listeners hide and show the two layouts.
        final Animation enterAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slid_up);
        final Animation exitAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_up);
        exitAnimation.setAnimationListener(new FormAnimationListener(this, 0));
        enterAnimation.setAnimationListener(new FormAnimationListener(this, 1));
        this.activity.stepOneLayout.startAnimation(exitAnimation);
        this.activity.stepTwoLayout.startAnimation(enterAnimation);
      }
    }
    else {
      // Without a custom-field adapter, the list stays empty and the JSON sent is "[]".
      List<CustomizeField.DropdownOption> list = new ArrayList<CustomizeField.DropdownOption>();
      if (this.activity.customFieldAdapter != null) {
        list = this.activity.customFieldAdapter.selectedOptions;
      }
      final JSONArray jsonArray = new JSONArray();
      for (final CustomizeField.DropdownOption option : list) {
        final JSONObject jsonObject = new JSONObject();
        try {
          // Text fields send the option title as value and other fields send the option id; each
          // entry also carries the field id and type.
          if ("text-field".equals(option.getFieldType())) {
            jsonObject.put("value", option.getTitle());
          }
          else {
            jsonObject.put("value", option.getId());
          }
          jsonObject.put("id", option.getFieldId());
          jsonObject.put("type", option.getFieldType());
          jsonArray.put(jsonObject);
        }
        catch (JSONException ex) {
          // An option that fails to serialize is skipped, and the remaining options are still
          // sent.
          ex.printStackTrace();
        }
      }
      final String customFieldsJson = jsonArray.toString();
      Log.d("CustomizeField JSON: ", customFieldsJson);
      Log.d("imageNamesList: ", this.activity.pendingImages.toString());
      // List toString gives "[a.jpg, b.jpg]", and stripping the brackets sends "a.jpg, b.jpg"; an
      // empty list sends an empty string.
      final String imageNames = this.activity.pendingImages.toString().replace("[", "").replace("]", "");
      final String mainCategoryId = this.activity.mainCategoryId;
      final String subCategoryId = this.activity.subCategoryId;
      final String stateId = this.activity.stateId;
      final String cityId = this.activity.cityId;
      final String extraOne = this.activity.hideChat;
      final String extraTwo = this.activity.hidePhone;
      // Coordinates go as Double.toString text, e.g. 35.7 becomes "35.7".
      final String latitude = Double.toString(this.activity.latitude);
      final String longitude = Double.toString(this.activity.longitude);
      // Loading starts before the network check and is turned off again on the offline path; on
      // the online path, AddAdsCallback kind 1 turns it off.
      this.activity.setLoading(true);
      if (ApiClient.isNetworkAvailable(this.activity)) {
        // The country code is fixed to "IR", and hideChat and hidePhone fill the extraOne and
        // extraTwo slots.
        ApiClient.getInstance().getService().setAddAds(this.activity.userId, this.activity.userMobile, this.activity.userConfirm, mainCategoryId, subCategoryId, "IR", stateId, cityId, title, price, description, extraOne, extraTwo, imageNames, latitude, longitude, phone, customFieldsJson).enqueue(new AddAdsCallback(this.activity, 1));
      }
      else {
        this.activity.setLoading(false);
        this.activity.showToastRes(R.string.no_internet);
      }
    }
  }
}
