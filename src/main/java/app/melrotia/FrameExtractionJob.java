/*
 * Fills a TimeLineView with evenly spaced thumbnails of its video, as a coroutine body. It opens
 * the view's videoUri with MediaMetadataRetriever and reads the duration. It then grabs one frame
 * per slot, crops each to slot size, appends it to the view's frames list and invalidates the view
 * after each one, so thumbnails appear as they arrive. invoke builds a fresh instance for the
 * given continuation and runs invokeSuspend, which never suspends.
 */
package app.melrotia;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.lifecycle.PassportBitmapUtils;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.video.enhance.view.TimeLineView;

import logging.AppLogger;

public final class FrameExtractionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TimeLineView timeLineView;

    /**
     * Pixel width shared by all frames; it is split evenly by the display mode's frame count.
     */
    public final int totalWidth;

    public final int frameHeight;

    public FrameExtractionJob(TimeLineView timeLineView, int totalWidth, int frameHeight, Continuation continuation2) {
        super(2, continuation2);
        this.timeLineView = timeLineView;
        this.totalWidth = totalWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FrameExtractionJob(this.timeLineView, this.totalWidth, this.frameHeight, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FrameExtractionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The retriever is released in finally on every path, including failure, and an error during
     * release is only logged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            mediaMetadataRetriever = new MediaMetadataRetriever();
            TimeLineView timeLineView = this.timeLineView;
            mediaMetadataRetriever.setDataSource(timeLineView.getContext(), timeLineView.videoUri);
            // Duration in milliseconds
            String durationText = mediaMetadataRetriever.extractMetadata(9);
            // A missing duration leaves the timeline empty and the method returns normally.
            if (durationText != null) {
                // Converted to microseconds because getFrameAtTime takes microseconds. For
                // example, "10000" ms gives 10,000,000 µs. With 10 frames and totalWidth 605, each
                // frame is 60 px wide (the remainder is dropped), and frames are taken at 0,
                // 1,000,000 … 9,000,000 µs.
                long durationUs = Integer.parseInt(durationText) * 1000L;
                int frameCount = timeLineView.displayMode.frameCount;
                int frameWidth = this.totalWidth / frameCount;
                long frameInterval = durationUs / frameCount;
                for (int index = 0; index < frameCount; index++) {
                    // Option 2: closest frame to the given time
                    Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(index * frameInterval, 2);
                    // Frames the retriever cannot decode are skipped, so the list can end up with
                    // fewer than frameCount entries.
                    if (frameAtTime != null) {
                        try {
                            timeLineView.frames.add(PassportBitmapUtils.scaleCenterCrop(frameAtTime, frameWidth, this.frameHeight));
                            timeLineView.invalidate();
                        } catch (Exception e) {
                            AppLogger.INSTANCE.error(e);
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(th);
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e);
                }
            }
        }
    }

    /**
     * The cast to T is unchecked because of erasure, so any Throwable escapes without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
