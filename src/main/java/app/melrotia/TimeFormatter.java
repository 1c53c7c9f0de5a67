/*
 * Holds pixel sizes converted from dp once, when the class initialises, and formats millisecond
 * durations as clock text for the trimmer.
 */
package app.melrotia;

import java.util.Formatter;

import app.media.PrefsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeFormatter {

    public static final int DP_20 = PrefsKt.dpToPx(20.0f);

    public static final int DP_6 = PrefsKt.dpToPx(6.0f);

    public static final int DP_50 = PrefsKt.dpToPx(50.0f);

    /** Same as {@link #formatDuration(long)}: the trimmer's time label. */
    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /** Formats milliseconds as m:ss-style text, with hours only when there are any. */
    public static String formatDuration(long millis) {
        // Sub-second remainders are truncated. For example, 3,725,400 ms is 3725 s, giving 1 h, 2
        // min and 5 s, printed as "1:02:05". 65,999 ms has no hours and prints "01:05", with
        // minutes padded to two digits.
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        Formatter formatter = new Formatter();
        if (hours > 0) {
            String string = formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
            Intrinsics.checkNotNull(string);
            return string;
        }
        String string2 = formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        Intrinsics.checkNotNull(string2);
        return string2;
    }
}
