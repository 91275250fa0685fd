package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import r0.Y_2;

public final class AddPhotoViewHolder extends Y_2 {
    public CardView cardView;
    public TextView textView;

    public AddPhotoViewHolder(View view) {
        super(view);
    }
}
