/*
 * Holds a value chosen by tag: tag 1 stores a compiled Pattern, and other tags start with a null
 * value. toString prints the value with String.valueOf for tag 0, and for other tags casts it to
 * Pattern and returns its source text.
 */
package app.lambda;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue implements Serializable {
    public Object value;

    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
        switch (tag) {
            case 1:
                Pattern pattern = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                this.value = pattern;
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 0: return String.valueOf(this.value);
            // Any tag other than 0 requires value to hold a Pattern by this point.
            default:
                String text = ((Pattern) this.value).toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
        }
    }
}
