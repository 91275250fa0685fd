// Stand-in for the Persian (Jalali) date class of a date library that no registry serves, under the
// name MembershipPaymentActivity imports; it is calendar.TimestampDate.
package app.date;

public final class TimestampDate extends calendar.TimestampDate {
    public TimestampDate(Long millis) {
        super(millis);
    }
}
