/*
 * Three overloads of the name m forward their arguments unchanged to a java.time or StringJoiner
 * factory or constructor and return the result, telling overloads apart only by parameter list.
 */
package retrofit2;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.StringJoiner;

/**
 * Static wrappers around calls to java.time and java.util.StringJoiner APIs.
 */
public final class Platform$$ExternalSyntheticApiModelOutline0 {
    /**
     * ZoneOffset.from throws DateTimeException when the accessor carries no offset.
     */
    public static ZoneOffset m(TemporalAccessor accessor) {
        return ZoneOffset.from(accessor);
    }

    public static DateTimeFormatterBuilder m() {
        return new DateTimeFormatterBuilder();
    }

    /**
     * StringJoiner throws NullPointerException if any of the three arguments is null.
     */
    public static StringJoiner m(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
