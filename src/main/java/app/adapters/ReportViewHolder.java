/*
 * Holds the single radio button of a report row; ReportAdapter assigns it right after
 * construction.
 */
package app.adapters;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public RadioButton radioButton;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
