/*
 * Binds four video-related layouts through one class of generic fields, and each constructor
 * stores its first argument as root for getRoot. The fields are typed broadly, down to Object for
 * timelineView, because each layout puts different widgets in the same slots. inflate builds the
 * video trimmer through the second constructor, then looks the views up again to fill its readable
 * aliases. The fourth constructor, for the watermark sheet, sets watchAds. Alias fields stay null
 * unless inflate or that fourth constructor assigns them.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.LayoutInflater;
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

public final class VideoEditorBinding implements ViewBinding {
    public final ViewGroup leftContainer;
    public final ViewGroup rightContainer;
    /**
     * Typed View because the layouts store either a TextView or an UnSeekableSeekBar here.
     */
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
     * Object rather than View because the third constructor stores a SliderBinding here, which is
     * a binding and not a view; callers must cast to the type their layout used.
     */
    public final Object timelineView;
    public final View playerView;

    /** The layout's root: the first argument of every constructor. */
    public final View root;

    /** The watermark sheet's watch-ads row (the last constructor). */
    public View watchAds;

    // The video trimmer under the names its view reads (set by inflate).
    public ImageView icCloseTooltip;
    public ImageView icVolume;
    public ImageView iconVideoPlay;
    public ConstraintLayout layoutToolTip;
    public RangeSeekBarView rangeSeekBar;
    public TextView textTimeSelection;
    public TimeLineView timeLineView;
    public PlayerView videoLoader;
    // The same play and volume buttons under the names the player listener reads.
    public ImageView playButton;
    public ImageView muteButton;

    /**
     * Chosen by a FrameLayout first argument; the EpoxyRecyclerView and ViewPager2 sit in
     * titleView and playerView.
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
        // root is the first argument in every constructor; here it is the same view as
        // leftContainer, but in the inflate path it is rightContainer.
        this.root = leftContainer;
    }

    /**
     * Used by inflate: its LinearLayout first argument selects it, and the RangeSeekBarView,
     * TimeLineView and PlayerView land in playheadView, timelineView and playerView.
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
        this.root = rightContainer;
    }

    /**
     * Told apart from the fourth constructor by its ImageView second argument; a SnapZoomLayout is
     * stored in playerView and a SliderBinding in timelineView.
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
        this.root = leftContainer;
    }

    /**
     * Watermark sheet: selected by its Space second argument, with the Space kept in titleView and
     * TextViews in several slots.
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
        this.root = leftContainer;
        // watchAds and controlsLayout name the same ConstraintLayout.
        this.watchAds = controlsLayout;
    }

    /**
     * For the trimmer built by inflate, this returns the inflated LinearLayout, while
     * leftContainer holds the tooltip ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The video trimmer (layout video_trimmer_view): the player, the play and volume buttons, the
     * timeline under the range bar, the selected time and the tooltip.
     */
    public static VideoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters, but attaching is done by hand below, so inflate
        // returns the trimmer view itself and a null parent is tolerated.
        View view = inflater.inflate(R.layout.video_trimmer_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The constructor takes the views in the order of their ids.
        VideoEditorBinding binding = new VideoEditorBinding((LinearLayout) view,
                ActivitySettingBinding.<ImageView>required(view, R.id.ic_close_tooltip),
                ActivitySettingBinding.<ImageView>required(view, R.id.ic_volume),
                ActivitySettingBinding.<ImageView>required(view, R.id.icon_video_play),
                ActivitySettingBinding.<LinearLayout>required(view, R.id.layout_controls),
                ActivitySettingBinding.<FrameLayout>required(view, R.id.layout_surface_view),
                ActivitySettingBinding.<ConstraintLayout>required(view, R.id.layout_tool_tip),
                ActivitySettingBinding.<RangeSeekBarView>required(view, R.id.range_seek_bar),
                ActivitySettingBinding.<TextView>required(view, R.id.text_time_selection),
                ActivitySettingBinding.<FrameLayout>required(view, R.id.time_frame),
                ActivitySettingBinding.<TimeLineView>required(view, R.id.time_line_view),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_tooltip),
                ActivitySettingBinding.<PlayerView>required(view, R.id.video_loader));
        // The aliases are looked up again because the second constructor sets none of them; each
        // uses the same id as its generic slot.
        binding.icCloseTooltip = ActivitySettingBinding.required(view, R.id.ic_close_tooltip);
        binding.icVolume = ActivitySettingBinding.required(view, R.id.ic_volume);
        binding.iconVideoPlay = ActivitySettingBinding.required(view, R.id.icon_video_play);
        binding.layoutToolTip = ActivitySettingBinding.required(view, R.id.layout_tool_tip);
        binding.rangeSeekBar = ActivitySettingBinding.required(view, R.id.range_seek_bar);
        binding.textTimeSelection = ActivitySettingBinding.required(view, R.id.text_time_selection);
        binding.timeLineView = ActivitySettingBinding.required(view, R.id.time_line_view);
        binding.videoLoader = ActivitySettingBinding.required(view, R.id.video_loader);
        // playButton and muteButton copy the fields just set, so they are the same views as
        // iconVideoPlay and icVolume and must be assigned after them.
        binding.playButton = binding.iconVideoPlay;
        binding.muteButton = binding.icVolume;
        return binding;
    }
}
