package app.adapters;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a dropdown row. CustomizeFieldAdapter assigns both fields after construction.
 */
public final class DropdownFieldViewHolder extends RecyclerView.ViewHolder {
    public TextInputEditText inputEditText;
    public TextInputLayout inputLayout;

    public DropdownFieldViewHolder(View view) {
        super(view);
    }
}
