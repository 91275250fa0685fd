/*
 * Shows the photos picked on the add-ad screen behind a leading add tile. Row 0 is always the add
 * tile and row n shows photo n-1. A photo row shows an upload spinner when its index is
 * uploadingIndex and uploading is set, and a cover label when its index is selectedIndex. Taps go
 * to ScreenClickListener with code 15 for the add tile and to AdapterItemClickListener with the
 * photo index for a photo.
 */
package app.adapters;

import app.listeners.ScreenClickListener;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.base.BaseActivity;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.ads.AddActivity;

import java.util.ArrayList;

import app.util.ViewInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Used as the BaseActivity for fonts and as the Glide context, so loads follow its lifecycle.
     */
    public AddActivity activity;
    /**
     * Uri entries, cast when bound; photo index i is shown at row i+1.
     */
    public ArrayList photos;
    /**
     * A photo index, not a row position.
     */
    public int selectedIndex;
    public boolean uploading;
    /**
     * A photo index; it only matters while uploading is true.
     */
    public int uploadingIndex;

    @Override
    public final int getItemCount() {
        // One extra slot holds the add tile. For example, 3 photos give 4 rows.
        return this.photos.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only row 0 is the add tile, so photos are never shown there.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseActivity baseActivity = this.activity;
        if (viewHolder instanceof AddPhotoViewHolder) {
            AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) viewHolder;
            baseActivity.applyRegularFont(addPhotoViewHolder.textView);
            addPhotoViewHolder.cardView.setOnClickListener(new ScreenClickListener(15, this));
            return;
        }
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        // The add tile takes row 0, so for example row 3 shows photos.get(2).
        int photoIndex = position - 1;
        // Both branches set visibility, so a recycled row never keeps a spinner from an earlier
        // bind.
        if (photoIndex == this.uploadingIndex && this.uploading) {
            photoViewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.progressBar.setVisibility(View.GONE);
        }
        Uri uri = (Uri) this.photos.get(photoIndex);
        RequestManager manager = Glide.with(baseActivity);
        RequestBuilder requestBuilder = manager.load(uri);
        requestBuilder.into(photoViewHolder.imageView);
        TextView textView = photoViewHolder.textView;
        baseActivity.applyRegularFont(textView);
        // Every other photo row hides the label, so only one row shows it.
        if (photoIndex == this.selectedIndex) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The listener gets the photo index, not the adapter position.
        photoViewHolder.cardView.setOnClickListener(new AdapterItemClickListener(this, photoIndex, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_add_photo, viewGroup, false);
            AddPhotoViewHolder addPhotoViewHolder = new AddPhotoViewHolder(view);
            addPhotoViewHolder.cardView = view.findViewById(R.id.card_add_photo);
            addPhotoViewHolder.textView = view.findViewById(R.id.text_add_photo);
            return addPhotoViewHolder;
        }
        View view = ViewInflater.inflate(viewGroup, R.layout.item_image_upload, viewGroup, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        photoViewHolder.cardView = view.findViewById(R.id.card_photo);
        photoViewHolder.imageView = view.findViewById(R.id.image_upload);
        photoViewHolder.textView = view.findViewById(R.id.txt_cover);
        photoViewHolder.progressBar = view.findViewById(R.id.progress_upload);
        return photoViewHolder;
    }
}
