/*
 * Forwards java.util.logging records to Android's Log. publish picks a priority from the record
 * level and a tag from HostPlatform.androidLogTags or the logger name. It then appends any stack
 * trace and prints the text in pieces. Because Log.println writes each piece at once, flush and
 * close have nothing to do.
 */
package tls;

import android.util.Log;

import com.mbridge.msdk.videocommon.listener.constants.WQSHx;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import kotlin.text.StringsKt;

public final class LogcatHandler extends Handler {
    /**
     * A single shared instance; the handler holds no state of its own.
     */
    public static final LogcatHandler instance = new LogcatHandler();

    @Override // java.util.logging.Handler
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        CopyOnWriteArraySet configuredLoggers = HostPlatform.configuredLoggers;
        String loggerName = record.getLoggerName();
        Intrinsics.checkNotNullExpressionValue(loggerName, WQSHx.bVVmaKpYYu);
        int intValue = record.getLevel().intValue();
        Level level = Level.INFO;
        int priority;
        // Levels above INFO, such as WARNING and SEVERE, map to 5 (Log.WARN); exactly INFO maps to
        // 4 (Log.INFO); anything lower, such as FINE, maps to 3 (Log.DEBUG).
        if (intValue > level.intValue()) {
            priority = 5;
        } else {
            if (record.getLevel().intValue() == level.intValue()) {
                priority = 4;
            } else {
                priority = 3;
            }
        }

        String message = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "record.message");
        Throwable thrown = record.getThrown();
        String str = (String) HostPlatform.androidLogTags.get(loggerName);
        if (str == null) {
            // Unmapped logger names are cut to their first 23 characters, so a 30-character name
            // keeps characters 0 to 22.
            str = StringsKt.take(loggerName, 23);
        }
        // When the tag is not loggable at that priority, the stack trace is never appended and
        // nothing is printed.
        if (Log.isLoggable(str, priority)) {
            if (thrown != null) {
                message = message + "\n" + Log.getStackTraceString(thrown);
            }
            int length = message.length();
            int i = 0;
            // Log line by line, splitting lines longer than 4000 characters
            while (i < length) {
                int newline = StringsKt.indexOf(message, '\n', i, false);
                if (newline == -1) {
                    newline = length;
                }
                while (true) {
                    int min = Math.min(newline, i + 4000);
                    String substring = message.substring(i, min);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Log.println(priority, str, substring);
                    // Example: "ab\ncd" prints "ab", moves i to 3 past the newline, then prints
                    // "cd". A 9000-character line prints 0–4000, 4000–8000 and 8000–9000 in three
                    // calls. An empty message prints nothing.
                    if (min >= newline) {
                        // Skipping to min + 1 drops the newline character itself; at the end of
                        // the message this lands past length and ends the outer loop.
                        i = min + 1;
                        break;
                    }
                    i = min;
                }
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
