/*
 * Reacts to a before/after seek bar, with kind choosing the owner held in scope. For kind 0 the
 * owner is a ClipImageTask: each progress change clips its image view so that only a right-hand
 * share stays visible, and the raw progress is forwarded to the image slider. Any other kind seeks
 * the video slider and updates its position. The tracking callbacks only check that the seek bar
 * is not null.
 */
package app.editor.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;

import kotlin.jvm.internal.Intrinsics;

import text.encoded.EncodedStrings;

public final class BeforeAfterSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;

    public BeforeAfterSeekListener(kotlinx.coroutines.CoroutineScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ClipImageTask owner = (ClipImageTask)scope;
                SliderView sliderView = owner.listener;
                final int t_percentage = owner.scaleProgress(progress);
                final Rect rect = new Rect();
                // The view is held through a reference that may be cleared, so each use fetches it
                // again and skips the step when it is gone.
                ImageView imageView2 = (ImageView) owner.viewRef.get();
                if (imageView2 != null) {
                    imageView2.getDrawingRect(rect);
                }
                Rect rect2 = new Rect(rect);
                // The clip starts at width times (10000 minus t) over 10000. A 1000 px wide view
                // with t of 2500 keeps x from 750 to the right edge, a quarter of the width; t of
                // 10000 keeps the whole width.
                rect2.left = (rect.width() * (10000 - t_percentage)) / 10000;
                ImageView imageView3 = (ImageView) owner.viewRef.get();
                if (imageView3 != null) {
                    imageView3.setClipBounds(rect2);
                }
                // The slider receives the unscaled progress.
                if(sliderView != null) {
                    ((BeforeAfterImageSlider) sliderView).setSliderProgress(progress);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BeforeAfterVideoSlider slider = (BeforeAfterVideoSlider) scope;
                BeforeAfterVideoSlider.seekVideo(slider, progress);
                slider.updateSeekPosition(progress);
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String parameterName = EncodedStrings.parameterName;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, parameterName);
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, parameterName);
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }
}
