package app.adapters;

import android.view.View;
import android.widget.RadioButton;

import r0.Y_2;

/**
 * Holds one report option row. radioButton stays null until the adapter assigns it.
 */
public final class ReportViewHolder extends Y_2 {

    public RadioButton radioButton;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
