/*
 * Combines date-time printers and parsers from a list of alternating entries. Even positions are
 * printer candidates and odd positions are parser candidates, and nested composites are spliced in
 * flat. Printing runs every printer in order into one buffer. Parsing chains the parsers, each
 * starting where the previous one stopped, and halts once a position goes negative. An empty
 * printer or parser set is stored as null.
 */
package app.timeformat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.format.DateTimeParserBucket;
import org.joda.time.ReadablePartial;

public final class CompositePrinterParser
    implements SliderBinding, WebDialogHost {
    
    public final SliderBinding[] printers;
    
    public final WebDialogHost[] parsers;
    
    // The list holds printer/parser pairs; nested composites are flattened.
    public CompositePrinterParser(List list) {
    	
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        int k = list.size();
        // Pairs are read two at a time, so an odd-sized list makes list.get(i + 1) throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < k; i += 2) {
        	
        	Object obj = list.get(i);
        	// An entry of the wrong type is skipped, so a pair can contribute only a printer or
        	// only a parser.
        	if (obj instanceof SliderBinding) {
        		
        		if (obj instanceof CompositePrinterParser) {
        			
        			// A nested composite contributes its own flattened array, so the result never
        			// holds a composite among its printers.
        			SliderBinding aprinterparser[] = ((CompositePrinterParser)obj).printers;
        			if (aprinterparser != null) {
        				
        				for (int l = 0; l < aprinterparser.length; l++)
                            list1.add(aprinterparser[l]);
        			}
        		} else {
        			
                    list1.add((SliderBinding)obj);
        		}
        	}
        	obj = list.get(i + 1);
        	if (obj instanceof WebDialogHost) {
        		
        		if (obj instanceof CompositePrinterParser) {
        			
                    WebDialogHost aformatterparser[] = ((CompositePrinterParser)obj).parsers;
                    if (aformatterparser != null) {
                    	
                        for (int i1 = 0; i1 < aformatterparser.length; i1++)
                            list2.add(aformatterparser[i1]);

                    }
        		} else {
        			
                    list2.add((WebDialogHost)obj);
        		}
        	}
        }

        // An empty result becomes null rather than a zero-length array, and parseInto depends on
        // that to detect that no parsers exist.
        if (list1.size() <= 0) {
        	
            printers = null;
        } else {
        	
            printers = (SliderBinding[])list1.toArray(new SliderBinding[list1.size()]);
        }
        if (list2.size() <= 0) {
        	
            parsers = null;
        } else {
        	
            parsers = (WebDialogHost[])list2.toArray(new WebDialogHost[list2.size()]);
        }
    }

    @Override
    public final int estimateLength(ReadablePartial instant, Locale locale) {
    	
        int i = 0;
        SliderBinding aprinterparser[] = printers;
        int j = aprinterparser.length;
        // The loop counts j down from the last printer to the first and adds each estimate.
        do {
        	
            if (--j < 0)
                break;
            i += aprinterparser[j].estimateLength(instant, locale);
        } while (true);
        
        return i;
    }

    @Override
    public final int parseInto(DateTimeParserBucket bucket, String s, int i, Locale locale) {
    	
        WebDialogHost aformatterparser[] = parsers;
        if (aformatterparser == null) {
        	
            // With no parsers, parsing is rejected outright.
            throw new UnsupportedOperationException();
        }
        
        int j = aformatterparser.length;
        // A negative return marks failure and ends the chain. For example, if the first parser
        // returns 5 and the second, starting at 5, returns -6, then -6 is returned.
        for (int k = 0; k < j && i >= 0; k++)
            i = aformatterparser[k].parseInto(bucket, s, i, locale);
        return i;
    }

    @Override
    public final int estimateParseLength(ReadablePartial chrono, int i, Locale locale) {
    	
        int j = 0;
        SliderBinding aprinterparser[] = printers;
        int k = aprinterparser.length;
        do {
        	
            // The sum stops growing once it reaches i, and each printer is asked with
            // Integer.MAX_VALUE as its limit. For example, with i = 4 and estimates 3 then 2 from
            // the last printer backwards, the loop stops at 5.
            if (j >= i || --k < 0)
                break;
            j += aprinterparser[k].estimateParseLength(chrono, 2147483647, locale);
        } while (true);
        
        return j;
    }

    @Override
    public final void print(StringBuffer stringbuffer, ReadablePartial instant, Locale locale) {
    	
        SliderBinding aprinterparser[] = printers;
        
        // Printers write in list order, so the output follows the order of the input pairs.
        for (SliderBinding printerparser : aprinterparser) {
        	
            printerparser.print(stringbuffer, instant, locale);
        }
    }
}
