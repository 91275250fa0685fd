package app.adapters;

/**
 * The screen that lists membership plans (MembershipActivity). A plan row's click
 * (AdapterItemClickListener action 2) reaches it through the adapter's locationCode.
 */
public interface ActivityListener {
}
