/*
 * Contract for writing an instant into a StringBuilder, given its chronology, display offset and
 * zone, with estimateLength sizing the output beforehand. print may throw IOException.
 */
package app.timeformat;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;

public interface Printer {
    
    int estimateLength();

    void print(
    		StringBuilder buf, 
    		long instant, 
    		Chronology chrono, 
    		int displayOffset, 
    		DateTimeZone displayZone, 
    		Locale locale) throws IOException;
}
