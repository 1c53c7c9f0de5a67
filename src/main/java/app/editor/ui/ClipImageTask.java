/*
 * Converts a seek bar position into a point inside a crop window and acts as a coroutine scope on
 * the main dispatcher. The constructor stores the crop bounds, holds the image view and seek bar
 * only through weak references, and logs the bounds. scaleProgress reads the bar's maximum each
 * time it runs.
 */
package app.editor.ui;

import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;

import logging.AppLogger;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineDispatcher;

import ixvelio.app.remove.customview.UnSeekableSeekBar;

public final class ClipImageTask implements CoroutineScope {
    public final int cropEnd;
    public final int cropStart;
    public final int cropTotal;
    public final ClipCallback listener;
    public final WeakReference seekBarRef;
    public final WeakReference viewRef;

    public ClipImageTask(ImageView imageView, UnSeekableSeekBar seekBar, int start, int end, int total, ClipCallback callback) {
        this.cropStart = start;
        this.cropEnd = end;
        this.cropTotal = total;
        this.listener = callback;
        this.viewRef = new WeakReference<>(imageView);
        this.seekBarRef = new WeakReference<>(seekBar);
        String msg = "Preparing clip image task for image with " + start + " " + end + " " + total;
        Intrinsics.checkNotNullParameter(msg, "message");
        Logger logger = AppLogger.logger;
        logger.setTag("LogService");
        logger.log(msg);
    }

    /**
     * Maps progress in reverse between minProgress and (total - start) scaled to max, so progress
     * 0 yields the upper end. Example with no bar (max 10000), start 1000, end 2000 and total
     * 10000: minProgress is 7000 and the upper end is 9000, so progress 0, 5000 and 10000 give
     * 9000, 8000 and 7000.
     */
    public final int scaleProgress(int progress) {
        SeekBar seekBar = (SeekBar) this.seekBarRef.get();
        int max;
        if (seekBar != null) {
            max = seekBar.getMax();
        } else {
            // Falls back to a maximum of 10000 once the seek bar has been collected.
            max = 10000;
        }
        int start = this.cropStart;
        if (start < 0) {
            start = 0;
        }
        int total = this.cropTotal;
        int minProgress = (total - start - this.cropEnd) * max / total;
        if (minProgress < 0) {
            minProgress = 0;
        }
        return minProgress + (int) ((float) (max - progress) / max * ((total - start) * max / total - minProgress));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain().plus(JobKt.Job((Job) null));
    }
}
