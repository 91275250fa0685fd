/*
 * Holds the views of one category row and turns a tap on the row into navigation. A click stores
 * the tapped item's id and name in the adapter's shared preferences, then starts
 * SubCategoryActivity with a fade transition. The constructor binds all four views and attaches
 * the holder as the row's own click listener, so it must run before any click can arrive.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SubCategoryActivity;
import com.galvaza.petroshop.customview.BlurImageView;
import com.galvaza.petroshop.model.MainCategory;

public final class CategoryPictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CircularImageView circleImageView;
    public final BlurImageView blurImageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CategoryPictureViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.txt_category_name);
        this.subtitleView = view.findViewById(R.id.txt_category_count);
        this.circleImageView = view.findViewById(R.id.image_circle);
        this.blurImageView = view.findViewById(R.id.image_blur);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        // A fresh editor is taken on every click and kept on the adapter. Both strings are written
        // and applied before the activity starts, so the next screen can read them from the same
        // preferences.
        categoryAdapter.prefsEditor = categoryAdapter.prefs.edit();
        categoryAdapter.prefsEditor.putString("category_id", ((MainCategory) categoryAdapter.items.get(getPosition())).getId());
        categoryAdapter.prefsEditor.putString("category_name", ((MainCategory) categoryAdapter.items.get(getPosition())).getName());
        categoryAdapter.prefsEditor.apply();
        Intent intent = new Intent(categoryAdapter.activity, SubCategoryActivity.class);
        categoryAdapter.activity.startActivity(intent);
        categoryAdapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
