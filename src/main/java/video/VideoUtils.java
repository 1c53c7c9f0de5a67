/*
 * Video helpers that format a millisecond offset as an FFmpeg-style time string and create a
 * uniquely named .mp4 file under the app's files directory.
 */
package video;

import android.content.Context;

import java.io.File;
import java.util.Formatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class VideoUtils {

    public static final String formatTime(float timeMs) {
        // Worked example: 3723456 ms gives 3723 whole seconds and 456 ms, which splits into 3
        // seconds, 2 minutes and 1 hour, producing 1:02:03.456. Below an hour the hours field is
        // dropped, as in 01:05.250.
        int totalSeconds = (int) (timeMs / 1000);
        int milliseconds = MathKt.roundToInt(timeMs % 1000.0f);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        Formatter formatter = new Formatter();
        String result;
        if (hours > 0) {
            result = formatter.format("%d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds).toString();
            Intrinsics.checkNotNull(result);
        } else {
            result = formatter.format("%02d:%02d.%03d", minutes, seconds, milliseconds).toString();
            Intrinsics.checkNotNull(result);
        }

        return result;
    }

    public static File createTempVideoFile(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            String fileName = "temp_file_" + String.valueOf(System.currentTimeMillis());
            String absolutePath = context.getFilesDir().getAbsolutePath();
            // Files go in a video_enhancer subdirectory, which is created on first use.
            File tempDir = new File(absolutePath + "/video_enhancer");
            if (!tempDir.exists()) {
                tempDir.mkdir();
            }
            // createTempFile adds its own unique characters between the timestamp prefix and .mp4,
            // so two calls in the same millisecond still get distinct files.
            File file = File.createTempFile(fileName, ".mp4", tempDir);
            Intrinsics.checkNotNullExpressionValue(file, "createTempFile(...)");
            return file;
        } catch (Throwable e) {
            // Checked exceptions such as IOException propagate unchanged without a throws clause.
            // The throw here is never reached, because sneakyThrow always throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
