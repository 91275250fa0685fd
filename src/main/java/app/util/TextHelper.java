package app.util;

/**
 * String joining for DetailActivity's watermark text wrap.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
