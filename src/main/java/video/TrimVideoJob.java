/*
 * Coroutine body that trims a video between two millisecond offsets with FFmpeg and returns the
 * output path as a Uri. It fills a command template with the formatted start and end times and the
 * input and output paths. It then splits the command into an argument array with shell-like
 * quoting and runs the session synchronously on the calling thread.
 */
package video;

import android.net.Uri;

import app.billing.AppConfig;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;

import kotlin.text.StringsKt;

public final class TrimVideoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startMs;
    public final long endMs;
    public final String outputPath;
    public final String inputPath;

    public TrimVideoJob(long startMs, long endMs, String inputPath, String outputPath, Continuation continuation) {
        super(2, continuation);
        this.startMs = startMs;
        this.endMs = endMs;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrimVideoJob(startMs, endMs, inputPath, outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrimVideoJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Each offset becomes an FFmpeg time string through VideoUtils.formatTime; for example,
        // 65250 ms gives 01:05.250.
        String startTime = VideoUtils.formatTime(startMs);
        String endTime = VideoUtils.formatTime(endMs);
        AppConfig config = AppConfig.INSTANCE;
        // A configured template overrides the default, and a blank one is treated as absent. Its
        // four %s slots are filled in order: start, end, input path, output path.
        String commandTemplate = AppConfig.getVideoSettings().getTrimCommand();
        if (commandTemplate == null || StringsKt.isBlank(commandTemplate)) {
            commandTemplate = null;
        }
        if (commandTemplate == null) {
            // The paths go in double-quoted, so a space in either path stays within one
            // argument.
            commandTemplate = "-y -ss %s -to %s -noaccurate_seek -i \"%s\" -c:v libx264 -codec copy -avoid_negative_ts 1 \"%s\"";
        }

        // String.format throws if a template asks for more than four arguments and ignores any
        // surplus ones.
        String command = String.format(commandTemplate, new Object[]{startTime, endTime, inputPath, outputPath});
        int kitState = FFmpegKitConfig.a;
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        // split the command into arguments on spaces, honouring unescaped single and double quotes
        for (int i = 0; i < command.length(); i++) {
            // The previous character decides whether a quote is escaped. A backslash before a
            // quote keeps that quote as a literal, and the backslash is kept too, because it is
            // appended like any ordinary character.
            Character previous = i > 0 ? Character.valueOf(command.charAt(i - 1)) : null;
            char charAt = command.charAt(i);
            // Outside quotes, a space ends the current argument. Runs of spaces produce no empty
            // arguments, so an empty quoted pair yields no argument either.
            if (charAt == ' ') {
                if (inSingleQuote || inDoubleQuote) {
                    sb.append(charAt);
                } else if (sb.length() > 0) {
                    arrayList.add(sb.toString());
                    sb = new StringBuilder();
                }
            } else if (charAt == '\'' && (previous == null || previous.charValue() != '\\')) {
                // A quote of the other kind inside a quoted span is literal, so "it's" becomes
                // it's; the enclosing quote characters are dropped.
                if (inSingleQuote) {
                    inSingleQuote = false;
                } else if (inDoubleQuote) {
                    sb.append(charAt);
                } else {
                    inSingleQuote = true;
                }
            } else if (charAt != '\"' || (previous != null && previous.charValue() == '\\')) {
                sb.append(charAt);
            } else if (inDoubleQuote) {
                inDoubleQuote = false;
            } else if (inSingleQuote) {
                sb.append(charAt);
            } else {
                inDoubleQuote = true;
            }
        }
        // Flushes the last argument, since the command need not end with a space.
        if (sb.length() > 0) {
            arrayList.add(sb.toString());
        }
        FFmpegSession task = FFmpegSession.create((String[]) arrayList.toArray(new String[0]));
        // Blocks until FFmpeg finishes; this body never suspends.
        FFmpegKitConfig.ffmpegExecute(task);
        // A failed run leaves no output behind, so the caller finds no video at the Uri.
        if (!ReturnCode.isSuccess(task.getReturnCode())) {
            new File(outputPath).delete();
        }
        // The Uri is returned whether or not the run succeeded.
        return Uri.parse(outputPath);
    }
}
