/*
 * Coroutine body that shows a preview image and prepares the before/after slider around it. It
 * starts an image load of the file at path into the owner's view and clips that view to the seek
 * bar's current split. It then reveals the slider controls, hooks the zoom engine once, and
 * finally installs the seek listener so that later drags recompute the clip. It has no suspension
 * points, so one call to invokeSuspend runs it to the end.
 */
package app.editor.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Group;

import java.io.File;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPreviewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ClipImageTask owner;
    public final String path;

    public LoadPreviewCoroutine(ClipImageTask owner, String path, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Each start gets a new instance bound to the same owner and path.
        return new LoadPreviewCoroutine(owner, path, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke builds a fresh instance for the given scope and continuation and runs it right
        // away.
        return ((LoadPreviewCoroutine) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        ClipImageTask owner = this.owner;
        ImageView imageView = (ImageView) owner.viewRef.get();
        if (imageView != null) {
            File file = new File(path);
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(imageView.getContext());
            request.data(file);
            request.target(imageView);
            // enqueue starts the load without waiting for it, so the clip below is set before the
            // image arrives.
            imageLoader.enqueue(request.build());
        }
        SeekBar seekBar = (SeekBar) owner.seekBarRef.get();
        // Without a seek bar, the split falls back to a progress of 5000 before scaling.
        final int t_percentage = owner.scaleProgress(seekBar != null ? seekBar.getProgress() : 5000);
        final Rect rect = new Rect();
        ImageView imageView2 = (ImageView) owner.viewRef.get();
        if (imageView2 != null) {
            imageView2.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        rect2.left = (rect.width() * (10000 - t_percentage)) / 10000;
        ImageView imageView3 = (ImageView) owner.viewRef.get();
        if (imageView3 != null) {
            imageView3.setClipBounds(rect2);
        }
        SliderView sliderView = owner.listener;
        if (sliderView != null) {
            BeforeAfterImageSlider beforeAfterImageSlider = (BeforeAfterImageSlider) sliderView;
            UnSeekableSeekBar unSeekableSeekBar = (UnSeekableSeekBar) beforeAfterImageSlider.binding.titleView;
            Intrinsics.checkNotNullExpressionValue(unSeekableSeekBar, "seekbar");
            // Visibility 0 is View.VISIBLE.
            unSeekableSeekBar.setVisibility(0);
            Group group = (Group) beforeAfterImageSlider.binding.timelineFrame;
            Intrinsics.checkNotNullExpressionValue(group, "groupSlider");
            group.setVisibility(0);
            // The flag keeps the slider from being added to the zoom engine's listeners more than
            // once across previews.
            if (!beforeAfterImageSlider.zoomListenerAdded) {
                beforeAfterImageSlider.zoomListenerAdded = true;
                SnapZoomLayout snapZoomLayout = (SnapZoomLayout) beforeAfterImageSlider.binding.playerView;
                snapZoomLayout.getEngine().addListener(beforeAfterImageSlider);
                // A zoom other than 4.0 is pushed to the slider at once, both scale and offset.
                if (snapZoomLayout.getEngine().getZoom() != 4.0f) {
                    beforeAfterImageSlider.applyEngineZoom(snapZoomLayout.getEngine());
                    beforeAfterImageSlider.applyEngineOffset(snapZoomLayout.getEngine());
                }
                // The slider callback runs after a 200 ms delay on the zoom layout.
                app.data.CoroutineScopeProvider.runDelayed(snapZoomLayout, 200L, new app.types.SliderCallback(beforeAfterImageSlider, 6));
            }
        }
        SeekBar seekBar2 = (SeekBar) owner.seekBarRef.get();
        if (seekBar2 != null) {
            // The listener is installed last, after the initial clip, so later drags repeat the
            // same clip computation with kind 0.
            seekBar2.setOnSeekBarChangeListener(new BeforeAfterSeekListener(owner, 0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
