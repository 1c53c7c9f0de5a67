package chronology;

import chronoimpl.ChronologyImpl;

/**
 * A chronology without a time zone: changing the zone returns this same instance.
 */
public final class UtcChronology extends ChronologyImpl {

    //-----------------------------------------------------------------------
    /**
     * Gets the time zone of this chronology.
     * 
     * @return null always
     */
    @Override
    public DateTimeZone zone() {
        // Null stands for "no zone". Callers must handle null rather than expect a UTC zone
        // object.
        return null;
    }

    /**
     * Gets an instance of this chronology in UTC.
     * 
     * @return this
     */
    @Override
    public Chronology withUtc() {
        return this;
    }

    /**
     * Gets an instance of this chronology in the given zone.
     * This method simply returns this as the timezone is ignored.
     * 
     * @param zone  ignored parameter
     * @return this
     */
    @Override
    public Chronology withZone(DateTimeZone zone) {
        // Any zone, including null, returns this same instance.
        return this;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the name of the chronology.
     * 
     * @return the name
     */
    @Override
    public String toString() {
        // Every instance prints the same fully qualified class name.
        return UtcChronology.class.getName();
    }

}
