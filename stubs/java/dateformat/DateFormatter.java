// Stand-in for the formatter of a Persian (Jalali) date library that no registry serves. It writes a
// TimestampDate with a PHP-style pattern: l the week day's name, Y the year, m the month, d the
// day, H the hour (00-23), i the minutes, s the seconds; any other character stands as it is.
package dateformat;

import calendar.TimestampDate;

public final class DateFormatter {
    /** The digits option that writes Persian digits (۰ to ۹); any other value keeps 0 to 9. */
    public static final int PERSIAN_DIGITS = 2;

    private DateFormatter() {
    }

    public static String format(TimestampDate date, String pattern, int digits) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'l': out.append(date.dayName); break;
                case 'Y': out.append(date.year); break;
                case 'm': out.append(twoDigits(date.month)); break;
                case 'd': out.append(twoDigits(date.day)); break;
                case 'H': out.append(twoDigits(date.hour)); break;
                case 'i': out.append(twoDigits(date.minute)); break;
                case 's': out.append(twoDigits(date.second)); break;
                default: out.append(c);
            }
        }
        if (digits != PERSIAN_DIGITS) {
            return out.toString();
        }
        StringBuilder persian = new StringBuilder();
        for (char c : out.toString().toCharArray()) {
            persian.append(c >= '0' && c <= '9' ? (char) ('۰' + (c - '0')) : c);
        }
        return persian.toString();
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
