package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;
import ixvelio.app.remove.screen.video.enhance.view.RangeSeekBarView;
import ixvelio.app.remove.screen.video.enhance.view.TimeLineView;

/**
 * Holds the video editor views for four layouts. Each constructor puts different widgets behind
 * the same names.
 */
public final class VideoEditorBinding implements ViewBinding {
    /**
     * leftContainer and rightContainer are ViewGroups in every layout: a FrameLayout, LinearLayout
     * or ConstraintLayout.
     */
    public final ViewGroup leftContainer;
    public final ViewGroup rightContainer;
    public final View timelineFrame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ViewGroup controlsLayout;
    public final View titleView;
    public final View durationView;
    public final View rangeFrame;
    public final View playheadView;
    /**
     * Typed as Object so it can hold a LinearLayout, a TimeLineView, a TextView or a
     * SliderBinding. Check the type before casting.
     */
    public final Object timelineView;
    public final View playerView;

    /**
     * Layout with a ViewPager2 in playerView and an EpoxyRecyclerView in titleView.
     */
    public VideoEditorBinding(
            FrameLayout leftContainer,
            FrameLayout rightContainer,
            TextView timelineFrame,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            LinearLayout controlsLayout,
            EpoxyRecyclerView titleView,
            TextView durationView,
            TextView rangeFrame,
            View playheadView,
            LinearLayout timelineView,
            ViewPager2 playerView) {
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.timelineFrame = timelineFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.controlsLayout = controlsLayout;
        this.titleView = titleView;
        this.durationView = durationView;
        this.rangeFrame = rangeFrame;
        this.playheadView = playheadView;
        this.timelineView = timelineView;
        this.playerView = playerView;
    }

    /**
     * Layout with a media3 PlayerView, a RangeSeekBarView in playheadView, and a TimeLineView in
     * timelineView.
     */
    public VideoEditorBinding(
            LinearLayout rightContainer,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            LinearLayout controlsLayout,
            FrameLayout titleView,
            ConstraintLayout leftContainer,
            RangeSeekBarView playheadView,
            TextView timelineFrame,
            FrameLayout rangeFrame,
            TimeLineView timelineView,
            TextView durationView,
            PlayerView playerView) {
        this.rightContainer = rightContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.controlsLayout = controlsLayout;
        this.titleView = titleView;
        this.leftContainer = leftContainer;
        this.playheadView = playheadView;
        this.timelineFrame = timelineFrame;
        this.rangeFrame = rangeFrame;
        this.timelineView = timelineView;
        this.durationView = durationView;
        this.playerView = playerView;
    }

    /**
     * Layout with a SnapZoomLayout in playerView, an UnSeekableSeekBar in timelineFrame, and a
     * SliderBinding in timelineView.
     */
    public VideoEditorBinding(
            ConstraintLayout leftContainer,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            FrameLayout rightContainer,
            FrameLayout controlsLayout,
            Group titleView,
            UnSeekableSeekBar timelineFrame,
            View durationView,
            View rangeFrame,
            ImageView playheadView,
            SliderBinding timelineView,
            SnapZoomLayout playerView) {
        this.leftContainer = leftContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.rightContainer = rightContainer;
        this.controlsLayout = controlsLayout;
        this.titleView = titleView;
        this.timelineFrame = timelineFrame;
        this.durationView = durationView;
        this.rangeFrame = rangeFrame;
        this.playheadView = playheadView;
        this.timelineView = timelineView;
        this.playerView = playerView;
    }

    /**
     * Layout where playerView and timelineView hold TextViews and titleView holds a Space.
     */
    public VideoEditorBinding(
            ConstraintLayout leftContainer,
            Space titleView,
            ImageView firstImage,
            TextView timelineFrame,
            TextView durationView,
            TextView rangeFrame,
            TextView timelineView,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView playheadView,
            ConstraintLayout rightContainer,
            TextView playerView,
            ConstraintLayout controlsLayout) {
        this.leftContainer = leftContainer;
        this.titleView = titleView;
        this.firstImage = firstImage;
        this.timelineFrame = timelineFrame;
        this.durationView = durationView;
        this.rangeFrame = rangeFrame;
        this.timelineView = timelineView;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.playheadView = playheadView;
        this.rightContainer = rightContainer;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
    }
}
