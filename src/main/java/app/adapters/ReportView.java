package app.adapters;

/**
 * The screen that lists report reasons (ReportActivity). A picked reason is handed to it by
 * app.handlers.ReportClickListener.
 */
public interface ReportView {
}
