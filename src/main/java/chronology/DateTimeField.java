package chronology;

import java.util.Locale;

/**
 * Defines a field of time, such as "hour-of-day".
 * <p>
 * A field provides calculations and information for a single type of field,
 * such as its values, text and range.
 */
public abstract class DateTimeField {

    //-----------------------------------------------------------------------
    /**
     * Gets whether this field is supported.
     * 
     * @return true if field is supported
     */
    public abstract boolean isSupported();

    /**
     * Gets whether this field is 'lenient', which means it will
     * accept values outside the normal range.
     * 
     * @return true if field accepts values outside the normal range
     */
    public abstract boolean isLenient();

    //-----------------------------------------------------------------------
    /**
     * Gets the type of this field.
     * 
     * @return the field type
     */
    public abstract DateTimeFieldType getChronologyType();

    /**
     * Gets the duration field of this field's unit.
     * 
     * @return the duration unit field
     */
    public abstract DurationField getDurationField();

    /**
     * Gets the duration field of this field's range.
     * 
     * @return the range duration unit field
     */
    public abstract DurationField getRangeDurationField();

    //-----------------------------------------------------------------------
    /**
     * Gets the value of this field at the given instant.
     * 
     * @param instant  the instant to query
     * @return the value of the field
     */
    public abstract int getValue(long instant);

    /**
     * Adds an amount to this field of the given instant.
     *
     * @param amount  the amount to add (can be negative)
     * @param instant  the instant to update
     * @return the updated time instant
     */
    public abstract long addValue(int amount, long instant);

    /**
     * Sets this field of the given instant to a value.
     *
     * @param value  the value to set
     * @param instant  the instant to update
     * @return the updated time instant
     */
    public abstract long setValue(int value, long instant);

    /**
     * Sets this field of the given instant to a value, delegating to
     * {@link #setValue(int, long)}.
     * 
     * @param instant  the instant to update
     * @param value  the value to set
     * @return the updated instant value
     */
    public long setValueWrapped(long instant, int value) {
        // Only the parameter order differs from setValue: here the instant comes first and the
        // value second. For example, setValueWrapped(t, 5) returns exactly setValue(5, t). This
        // method adds no range check, leniency handling or rounding of its own. Whatever the
        // subclass's setValue does with an out-of-range value, it also does here. A subclass that
        // overrides setValue changes this method too, unless it overrides this one as well. Keep
        // the two in step if either is overridden, because callers may use either entry point and
        // expect the same instant back.
        return setValue(value, instant);
    }

    /**
     * Sets this field of the given instant from a text value.
     * 
     * @param instant the instant to use as a base
     * @param text    the text to parse
     * @param locale  the locale to use for parsing
     * @return the updated instant value
     */
    public abstract long parseValue(long instant, String text, Locale locale);

    //-----------------------------------------------------------------------
    /**
     * Gets the text of this field's value at the given instant.
     * 
     * @param instant  the instant to get the text from
     * @param locale  the locale to use for the text
     * @return the text value
     */
    public abstract String getAsText(long instant, Locale locale);

    /**
     * Gets the text for a value of this field.
     * 
     * @param value the field value
     * @param locale the locale to use for the text
     * @return the text value
     */
    public abstract String formatValue(int value, Locale locale);

    /**
     * Gets the short text of this field's value at the given instant.
     * 
     * @param instant  the instant to get the short text from
     * @param locale  the locale to use for the text
     * @return the short text value
     */
    public abstract String getAsShortText(long instant, Locale locale);

    /**
     * Gets the short text for a value of this field.
     * 
     * @param value the field value
     * @param locale the locale to use for the text
     * @return the short text value
     */
    public abstract String formatValueShort(int value, Locale locale);

    /**
     * Gets the maximum length of this field's text in the given locale.
     * 
     * @param locale the locale to use for the text
     * @return the maximum text length
     */
    public abstract int getMaximumTextLength(Locale locale);

    //-----------------------------------------------------------------------
    /**
     * Gets the minimum value of this field.
     * 
     * @return the minimum value
     */
    public abstract int getMinimumValue();

    /**
     * Gets the maximum value of this field.
     * 
     * @return the maximum value
     */
    public abstract int getMaximumValue();

    /**
     * Gets the maximum value of this field at the given instant.
     * <p>
     * By default the instant is ignored and {@link #getMaximumValue()} is returned.
     * 
     * @param instant  the instant to query
     * @return the maximum value
     */
    public int getMaximumValueLong(long instant) {
        // The instant is unused here, so every instant reports the same value as getMaximumValue.
        // A subclass whose maximum depends on the instant must override this method. Otherwise
        // callers asking about a specific instant get the overall maximum. For a field whose real
        // limit is smaller at some instants, that value can be too large. Range checks built on it
        // would then accept values the field cannot actually hold at that instant.
        return getMaximumValue();
    }

    //-----------------------------------------------------------------------
    /**
     * Rounds the instant down to a whole unit of this field.
     * 
     * @param instant  the instant to round
     * @return rounded instant
     */
    public abstract long roundFloor(long instant);

    /**
     * Rounds the instant up to a whole unit of this field.
     * 
     * @param instant  the instant to round
     * @return rounded instant
     */
    public abstract long roundCeiling(long instant);

    //-----------------------------------------------------------------------
    /**
     * Gets the duration field of this field's leap units.
     * 
     * @return the leap duration field
     */
    public abstract DurationField getLeapDurationField();

    /**
     * Is the field value at the given instant a leap.
     * 
     * @param instant  the instant to check
     * @return true if the field value is a leap
     */
    public abstract boolean isLeap(long instant);

}
