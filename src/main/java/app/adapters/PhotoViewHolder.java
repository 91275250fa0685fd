package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import r0.Y_2;

public final class PhotoViewHolder extends Y_2 {
    public CardView cardView;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView textView;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
