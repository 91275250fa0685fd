package app.adapters;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a free-text row. CustomizeFieldAdapter assigns both fields after construction.
 */
public final class TextFieldViewHolder extends RecyclerView.ViewHolder {
    public TextInputEditText inputEditText;
    public TextInputLayout inputLayout;
    // The text watcher of the field this row shows now.
    public TextFieldWatcher watcher;

    public TextFieldViewHolder(View view) {
        super(view);
    }
}
