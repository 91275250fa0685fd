/*
 * Shows a list of report reasons as radio buttons, one per row, with the row at selectedIndex
 * checked. There is no constructor, so a caller assigns reports and activity before the list is
 * shown, and activity must be a BaseActivity for the fonts. Taps go to a PositionClickListener
 * that gets this adapter, the row's position and code 2.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Report;

import java.util.List;

import app.base.BaseActivity;
import app.listeners.PositionClickListener;
import app.util.ViewInflater;
import androidx.recyclerview.widget.RecyclerView;

public final class ReportAdapter extends RecyclerView.Adapter {

    public List reports;
    public ReportView listener;
    /**
     * An int field starts at 0, so the first report shows checked until a caller changes
     * selectedIndex.
     */
    public int selectedIndex;
    public Activity activity;

    // Number of report rows
    @Override
    public int getItemCount() {
        return reports.size();
    }

    // Binds a report to its row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ReportViewHolder reportHolder = (ReportViewHolder) holder;
        BaseActivity baseActivity = (BaseActivity) activity;
        // Apply UI Font
        baseActivity.applyBoldFont(reportHolder.radioButton);

        // Setup Views
        String title = ((Report) reports.get(position)).getTitle();
        reportHolder.radioButton.setText(title);
        // Set for every row, selected or not, so a recycled button that was checked earlier is
        // cleared.
        reportHolder.radioButton.setChecked(position == selectedIndex);
        reportHolder.radioButton.setOnClickListener(new PositionClickListener(this, position, 2));
    }

    // Creates the holder for a report row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate Layout
        View view = ViewInflater.inflate(parent, R.layout.item_report, parent, false);
        ReportViewHolder viewHolder = new ReportViewHolder(view);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_report);
        viewHolder.radioButton = (RadioButton) view.findViewById(R.id.radio_button);

        return viewHolder;
    }
}
