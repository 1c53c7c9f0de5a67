package app.timeformat;

import java.io.IOException;
import java.util.Locale;

import chronology.Chronology;
import chronology.TimeZoneInfo;

/**
 * A printer appends formatted output for an instant to a builder.
 */
public interface Printer {
    
    int estimateLength();

    /**
     * Implementations append to buf, and IOException lets an append failure propagate.
     */
    void print(
    		StringBuilder buf, 
    		long instant, 
    		Chronology chrono, 
    		int displayOffset, 
    		TimeZoneInfo displayZone, 
    		Locale locale) throws IOException;
}
