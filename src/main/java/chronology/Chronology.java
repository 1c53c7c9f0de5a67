package chronology;

/**
 * Defines a calendar system made up of date-time and duration fields.
 * <p>
 * Each chronology is bound to a time zone.
 */
public abstract class Chronology {

    //-----------------------------------------------------------------------
    /**
     * Gets the millisecond field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField millis();

    /**
     * Gets the millisOfSecond field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField millisOfSecond();

    /**
     * Gets the millisOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField millisOfDay();

    /**
     * Gets the second field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField seconds();

    /**
     * Gets the secondOfMinute field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField secondOfMinute();

    /**
     * Gets the secondOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField secondOfDay();

    /**
     * Gets the minute field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField minutes();

    /**
     * Gets the minuteOfHour field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField minuteOfHour();

    /**
     * Gets the minuteOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField minuteOfDay();

    /**
     * Gets the hour field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField hours();

    /**
     * Gets the hourOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField hourOfDay();

    /**
     * Gets the hourOfHalfday field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField hourOfHalfday();

    /**
     * Gets the clockhourOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField clockhourOfDay();

    /**
     * Gets the clockhourOfHalfday field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField clockhourOfHalfday();

    /**
     * Gets the halfdayOfDay field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField halfdayOfDay();

    /**
     * Gets the halfday field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField halfdays();

    /**
     * Gets the day field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField days();

    /**
     * Gets the dayOfWeek field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField dayOfWeek();

    /**
     * Gets the dayOfMonth field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField dayOfMonth();

    /**
     * Gets the dayOfYear field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField dayOfYear();

    /**
     * Gets the week field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField weeks();

    /**
     * Gets the weekOfWeekyear field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField weekOfWeekyear();

    /**
     * Gets the weekyear field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField weekyear();

    /**
     * Gets the weekyearOfCentury field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField weekyearOfCentury();

    /**
     * Gets the month field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField months();

    /**
     * Gets the monthOfYear field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField monthOfYear();

    /**
     * Gets the year field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField years();

    /**
     * Gets the weekyear field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField weekyears();

    /**
     * Gets the year field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField year();

    /**
     * Gets the yearOfEra field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField yearOfEra();

    /**
     * Gets the yearOfCentury field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField yearOfCentury();

    /**
     * Gets the century field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField centuries();

    /**
     * Gets the centuryOfEra field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField centuryOfEra();

    /**
     * Gets the era field with the chronology's time zone.
     * 
     * @return the DurationField object representing the type
     */
    public abstract DurationField eras();

    /**
     * Gets the era field with the chronology's time zone.
     * 
     * @return the DateTimeField object representing the type
     */
    public abstract DateTimeField era();

    //-----------------------------------------------------------------------
    /**
     * Gets the time zone that this chronology operates in.
     * 
     * @return the time zone for this chronology, may be null
     */
    public abstract DateTimeZone zone();

    /**
     * Gets an instance of this chronology in the specified time zone.
     * <p>
     * Some chronologies may simply return {@code this}.
     * 
     * @param timezone  time zone for the chronology
     * @return the requested chronology
     */
    public abstract Chronology withZone(DateTimeZone timezone);

    /**
     * Gets an instance of this chronology in the UTC time zone.
     * 
     * @return the chronology in the UTC time zone
     */
    public abstract Chronology withUtc();

}
