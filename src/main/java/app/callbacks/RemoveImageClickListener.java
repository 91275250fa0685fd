/*
 * Removes one chosen image from an ad being written, then closes the bottom sheet it was opened
 * from. It drops the name from pendingImages and asks the server to delete the file with an
 * AddAdsCallback of kind 4. It then removes the Uri from imageList and the adapter whether or not
 * the request could be sent.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;

import app.adapters.PhotoAdapter;
import app.network.ApiClient;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RemoveImageClickListener
  implements View.OnClickListener
{
  public final int position;
  public final BottomSheetDialog dialog;
  public final ArrayList imageList;
  public final Uri imageUri;
  public final String imageName;
  public final AddActivity activity;

  public RemoveImageClickListener(final AddActivity activity, final String imageName, final ArrayList imageList, final Uri imageUri, final int position, final BottomSheetDialog dialog) {
    this.activity = activity;
    this.imageName = imageName;
    this.imageList = imageList;
    this.imageUri = imageUri;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    // Only the first entry equal to imageName is removed; a name not in the list leaves it
    // unchanged.
    final Iterator iterator = this.activity.pendingImages.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      if (((String) iterator.next()).equals(this.imageName)) {
        iterator.remove();
        break;
      }
    }
    if (ApiClient.isNetworkAvailable(this.activity)) {
      ApiClient.getInstance().getService().removeImage(this.imageName).enqueue(new AddAdsCallback(this.activity, 4));
    } else {
      this.activity.showToastRes(R.string.unspecified_error);
    }
    this.imageList.remove(this.imageUri);
    // Adapter positions are one above imageList indexes, so the image at index 2 is adapter item
    // 3.
    this.activity.imageAdapter.notifyItemRemoved(this.position + 1);
    final PhotoAdapter imageAdapter = this.activity.imageAdapter;
    imageAdapter.notifyItemRangeChanged(this.position + 1, imageList.size() + 1);
    this.activity.maxImageText.setText("Max Image:" + this.activity.imageLimit + "/" + this.imageList.size());
    this.dialog.dismiss();
  }
}
