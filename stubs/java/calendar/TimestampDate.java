// Stand-in for the Persian (Jalali) date class of a date library that no registry serves: a moment
// given in milliseconds, read as a Jalali date in the device's time zone. The calendar conversion is
// handed to the served ir.huri:JalaliCalendar.
package calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

public class TimestampDate {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    /** The Persian name of the week day, such as "شنبه". */
    public final String dayName;

    public TimestampDate(Long millis) {
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTimeInMillis(millis);
        JalaliCalendar jalali = new JalaliCalendar(new Date(millis));
        year = jalali.getYear();
        month = jalali.getMonth();
        day = jalali.getDay();
        dayName = jalali.getDayOfWeekString();
        hour = gregorian.get(Calendar.HOUR_OF_DAY);
        minute = gregorian.get(Calendar.MINUTE);
        second = gregorian.get(Calendar.SECOND);
    }
}
