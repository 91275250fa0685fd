/*
 * Handles the Retrofit replies for an ad-posting screen, with kind choosing how a reply is read:
 * kind 0 a list of custom fields, 1 the ad submission, 2 a membership plan with fees, 3 an
 * uploaded image, and any other kind a plain result message such as an image removal. Each branch
 * writes its outcome straight into fields and views of the AddActivity it holds. Kind 2 also
 * installs FeeCheckedListeners that reach that activity back through this callback. Retrofit calls
 * one of onResponse or onFailure for each enqueued call.
 */
package app.callbacks;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CustomizeFieldAdapter;
import app.adapters.PhotoAdapter;
import app.base.BaseActivity;

import com.galvaza.petroshop.MyAdsActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.model.AdsDetails;
import com.galvaza.petroshop.model.MembershipPlan;
import com.galvaza.petroshop.model.UploadImage;

import java.util.ArrayList;
import java.util.List;


public final class AddAdsCallback implements Callback {
  /**
   * Fixed at construction; SubmitAdClickListener passes 1 and RemoveImageClickListener passes 4,
   * which falls to the default branch in both methods.
   */
  public final int kind;
  public final AddActivity activity;

  public AddAdsCallback(final AddActivity addActivity, final int kind) {
    this.kind = kind;
    this.activity = addActivity;
  }

  /**
   * Every branch checks isSuccessful() on apiResponse and a non-null body before casting. Otherwise kinds
   * 0 and 2 do nothing and the rest show an error toast.
   */
  @Override
  public final void onResponse(final Call apiCall, final Response apiResponse) {
    final int kind = this.kind;
    switch (kind) {
      // The default kind reads an UploadImage, and its own success flag picks between the server
      // message and the generic error, so a false flag also ends in the error toast.
      default: {
        final boolean successful = apiResponse.isSuccessful();
        final BaseActivity activity = this.activity;
        if (successful) {
          final Object body = apiResponse.body();
          if (body != null) {
            final UploadImage uploadImage = (UploadImage) body;
            final boolean success = uploadImage.isSuccess();
            final String message = uploadImage.getMessage();
            if (success) {
              activity.showToast(message);
              return;
            }
            activity.showToastRes(R.string.unspecified_error);
            return;
          }
        }
        activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 3: {
        final boolean successful = apiResponse.isSuccessful();
        final AddActivity activity = this.activity;
        if (successful) {
          final Object body = apiResponse.body();
          if (body != null) {
            final UploadImage uploadImage = (UploadImage) body;
            uploadImage.isSuccess();
            uploadImage.getMessage();
            final String imageName = uploadImage.getImageName();
            // The thumbnail URL is the storage_url string plus "thumb/" plus the returned name.
            // The bare name goes to pendingImages for submission, and the URL goes to
            // selectedImages for display.
            final String imageUrl = activity.getString(com.galvaza.petroshop.R.string.storage_url) + "thumb/" + uploadImage.getImageName();
            activity.pendingImages.add(imageName);
            activity.selectedImages.add(Uri.parse(imageUrl));
            // Counter text puts the limit before the count, e.g. "Max Image:5/3" after a third
            // image with a limit of 5.
            activity.maxImageText.setText("Max Image:" + activity.imageLimit + "/" + activity.selectedImages.size());
            activity.uploading = false;
            final PhotoAdapter imageAdapter = activity.imageAdapter;
            // uploadingIndex is set to the new last index, e.g. 2 after a third image; the failure
            // path below uses -1 instead.
            final int lastIndex = activity.selectedImages.size() - 1;
            imageAdapter.uploading = false;
            imageAdapter.uploadingIndex = lastIndex;
            imageAdapter.notifyDataSetChanged();
            return;
          }
        }
        // A failed upload clears both uploading flags and resets the index to -1 before the error
        // toast, so the adapter no longer marks any item as uploading.
        activity.uploading = false;
        final PhotoAdapter imageAdapter = activity.imageAdapter;
        imageAdapter.uploading = false;
        imageAdapter.uploadingIndex = -1;
        imageAdapter.notifyDataSetChanged();
        activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 2: {
        if (apiResponse.isSuccessful()) {
          final Object body = apiResponse.body();
          if (body != null) {
            final MembershipPlan membershipPlan = (MembershipPlan) body;
            membershipPlan.getDuration();
            membershipPlan.getLimit();
            final String featuredFee = membershipPlan.getFeaturedFee();
            final String urgentFee = membershipPlan.getUrgentFee();
            final String highlightFee = membershipPlan.getHighlightFee();
            membershipPlan.getFeaturedDuration();
            membershipPlan.getHighlightDuration();
            membershipPlan.getUrgentDuration();
            final AddActivity activity = this.activity;
            // The three plan labels are written into cityLabelText, stateLabelText and
            // cityErrorText, in featured, urgent, highlight order.
            activity.cityLabelText.setText(membershipPlan.getFeaturedPersian());
            activity.stateLabelText.setText(membershipPlan.getUrgentPersian());
            activity.cityErrorText.setText(membershipPlan.getHighlightPersian());
            // FeeCheckedListener kinds 0, 1 and 2 read uploadedCount, failedCount and
            // pendingCount, which are set just below from the featured, urgent and highlight fees.
            activity.firstCheckBox.setOnCheckedChangeListener(new FeeCheckedListener(0, this));
            activity.secondCheckBox.setOnCheckedChangeListener(new FeeCheckedListener(1, this));
            activity.thirdCheckBox.setOnCheckedChangeListener(new FeeCheckedListener(2, this));
            // parseInt needs plain integer strings: "5000" gives 5000, while a decimal or empty
            // fee throws NumberFormatException out of this callback.
            activity.uploadedCount = Integer.parseInt(featuredFee);
            activity.failedCount = Integer.parseInt(urgentFee);
            activity.pendingCount = Integer.parseInt(highlightFee);
          }
        }
        return;
      }
      case 1: {
        final AddActivity activity = this.activity;
        // The loading state is turned off before the body is checked, so it ends on every response
        // path of the submission.
        activity.setLoading(false);
        if (apiResponse.isSuccessful()) {
          final Object body = apiResponse.body();
          if (body != null) {
            final AdsDetails adsDetails = (AdsDetails) body;
            final String value = adsDetails.getValue();
            final String message = adsDetails.getMessage();
            // Only the exact value "success" counts. The screen then opens MyAdsActivity with
            // selected_tab 2 and finishes itself, so back does not return to the form.
            if ("success".equals(value)) {
              activity.showToast(message);
              final Intent intent = new Intent(activity, MyAdsActivity.class);
              intent.putExtra("selected_tab", 2);
              activity.startActivity(intent);
              activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
              activity.finish();
              return;
            }
            activity.showToastRes(R.string.unspecified_error);
            return;
          }
        }
        activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 0: {
        if (apiResponse.isSuccessful()) {
          final Object body = apiResponse.body();
          if (body != null) {
            // The body is used as a raw List and handed unchanged to CustomizeFieldAdapter as its
            // fields.
            final List list = (List) body;
            final int size = list.size();
            final AddActivity activity = this.activity;
            // An empty list hides the section. Otherwise a new adapter replaces any earlier one as
            // customFieldAdapter, which SubmitAdClickListener reads.
            if (size > 0) {
              activity.subCategoryList.setVisibility(View.VISIBLE);
              final RecyclerView subCategoryList = activity.subCategoryList;
              final CustomizeFieldAdapter pickerHelper = new CustomizeFieldAdapter();
              pickerHelper.context = activity;
              pickerHelper.fields = list;
              pickerHelper.recyclerView = subCategoryList;
              pickerHelper.selectedOptions = new ArrayList<>();
              activity.customFieldAdapter = pickerHelper;
              activity.subCategoryList.setAdapter(pickerHelper);
            } else {
              activity.subCategoryList.setVisibility(View.GONE);
            }
          }
        }
        return;
      }
    }
  }

  @Override
  public final void onFailure(final Call apiCall, final Throwable t) {
    final int kind = this.kind;
    switch (kind) {
      // Failures mirror the response branches: kind 3 resets the upload state, kind 1 ends loading
      // and shows no_internet, and the other kinds show the generic error.
      default: {
        this.activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 3: {
        this.activity.uploading = false;
        final PhotoAdapter imageAdapter = this.activity.imageAdapter;
        imageAdapter.uploading = false;
        imageAdapter.uploadingIndex = -1;
        imageAdapter.notifyDataSetChanged();
        this.activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 2: {
        this.activity.showToastRes(R.string.unspecified_error);
        return;
      }
      case 1: {
        this.activity.setLoading(false);
        this.activity.showToastRes(R.string.no_internet);
        return;
      }
      case 0: {
        this.activity.showToastRes(R.string.unspecified_error);
        Log.d("Error : ", t.toString());
        return;
      }
    }
  }
}
