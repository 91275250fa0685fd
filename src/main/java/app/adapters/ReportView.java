package app.adapters;

/**
 * The screen that lists report reasons (ReportActivity). A picked reason is handed to it by
 * app.listeners.PositionClickListener.
 */
public interface ReportView {
}
