package ixvelio.app.remove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.epoxy.models.SnapVideoEpoxyModel;
import app.lifecycle.AppPrefs;
import com.android.billingclient.api.BillingTestStore;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;
import ixvelio.app.remove.screen.video.enhance.view.RangeSeekBarView;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;
import melrotia.VideoUploadingDialog;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** The video enhancer, from home's tile through the video picker, on short videos the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEnhancerTest {
    /** The picker asks for the videos; granted, the album's video is picked and the editor shows it. */
    @Test
    public void pickedVideoReachesTheEditor() throws Exception {
        File clip = clip(4);
        VideoEnhancerEditorActivity editor = openEditor(clip);

        VideoTrimmerView trimmer = editor.getBinding().videoTrimmerView;
        AppStart.idleUntil(() -> trimmer.getDuration() > 0, 10_000);
        assertEquals(4000, trimmer.getDuration());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(trimmer.videoUri.getPath()).toPath()));
    }

    /** A free user's trim spans the first 15 s (the trimmer's limit) of a longer video; Enhance opens the plans. */
    @Test
    public void freeUsersTrimIsTheCodesLimit() throws Exception {
        VideoEnhancerEditorActivity editor = openEditor(clip(20));

        VideoTrimmerView trimmer = editor.getBinding().videoTrimmerView;
        AppStart.idleUntil(() -> trimmer.getTrimEnd() > 0, 10_000);
        assertEquals(0, trimmer.getTrimStart());
        assertEquals(15_000, trimmer.getTrimEnd());
        editor.getBinding().actionButton.performClick();
        Intent plans = shadowOf(editor).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
    }

    /** A trim range the user dragged stays as it was when the player seeks to it and plays from its start. */
    @Test
    public void draggedTrimRangeOutlastsSeekAndPlay() throws Exception {
        VideoEnhancerEditorActivity editor = openEditor(clip(20));

        VideoTrimmerView trimmer = editor.getBinding().videoTrimmerView;
        AppStart.idleUntil(() -> trimmer.getTrimEnd() > 0, 10_000);
        // The left thumb dragged a fifth of the track to the right.
        RangeSeekBarView bar = trimmer.binding.rangeSeekBar;
        int from = bar.getLeftThumb().position + 1, to = from + bar.getWidth() / 5;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
        long start = trimmer.getTrimStart(), end = trimmer.getTrimEnd();
        assertTrue("trim start " + start, start > 0);

        trimmer.binding.iconVideoPlay.performClick();
        AppStart.idleUntil(() -> trimmer.getPlayerV().isPlaying(), 10_000);
        assertEquals(start, trimmer.getTrimStart());
        assertEquals(end, trimmer.getTrimEnd());
    }

    /**
     * A subscriber's trimmed video becomes a task: uploaded, its progress polled to 100, the result
     * downloaded and shown beside the original, and saved into the gallery (15 s, as trimmed).
     */
    @Test
    public void taskReachesItsResultWhichIsSavedIntoTheGallery() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            VideoEnhancerActivity enhancer = enhanceAsSubscriber(clip(20));

            AppStart.idleUntil(() -> enhancer.viewModel().taskState.getValue().isResultVideoDownloaded(), 60_000);
            assertEquals(100, enhancer.viewModel().taskState.getValue().getProgress());
            // The slider compares the original with the result.
            assertEquals(View.VISIBLE, enhancer.viewBinding().resultOptions.getViews().layoutCompare.getVisibility());
            assertTrue(enhancer.viewBinding().saveButton.isEnabled());
            enhancer.viewBinding().saveButton.findViewById(R.id.save_available).performClick();
            AppStart.idleUntil(() -> GalleryStore.last(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) != null, 10_000);
            AppStart.idleUntil(() -> enhancer.getString(R.string.video_enhancer_saved).equals(ShadowToast.getTextOfLatestToast()), 5_000);
            File saved = GalleryStore.last(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            try (SeekableByteChannel in = NIOUtils.readableChannel(saved)) {
                assertEquals(15.0, MP4Demuxer.createMP4Demuxer(in).getVideoTrack().getMeta().getTotalDuration(), 0.01);
            }
        } finally {
            end(backend);
        }
    }

    /** The upload refused: the task fails, and the uploading dialog's button offers to try again. */
    @Test
    public void failedUploadReachesTheUser() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/uploads/");
            VideoEnhancerActivity enhancer = enhanceAsSubscriber(clip(4));

            Dialog uploading = EnhanceTest.shownDialog(enhancer, VideoUploadingDialog.class, 10_000);
            TextView button = uploading.findViewById(R.id.btn_action);
            AppStart.idleUntil(() -> enhancer.getString(R.string.try_again).contentEquals(button.getText()), 20_000);
        } finally {
            end(backend);
        }
    }

    /** A subscriber (the test's own purchase) enhances the clip from the editor: the task screen it opens. */
    static VideoEnhancerActivity enhanceAsSubscriber(File clip) throws Exception {
        BillingTestStore.putPurchaseForTest("inapp", "{\"productId\":\"ixvelio.premium.lifetime\",\"purchaseToken\":\"t-1\"}", "sig");
        VideoEnhancerEditorActivity editor = openEditor(clip);
        AppStart.idleUntil(() -> editor.getBinding().videoTrimmerView.getTrimEnd() > 0, 10_000);
        editor.getBinding().actionButton.performClick();
        return (VideoEnhancerActivity) AppStart.awaitNextActivity(editor, 20_000);
    }

    /** Ends the test's subscription (the app's preferences outlive a test in this process) and its backend. */
    private static void end(BackendStandIn backend) throws InterruptedException {
        backend.stop();
        BillingTestStore.clearForTest();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppPrefs.setPro(false, c));
    }

    /** Home's tile, the picker (granting its ask for the videos) and the editor it opens on the video in the gallery. */
    static VideoEnhancerEditorActivity openEditor(File clip) throws Exception {
        GalleryStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Uri video = GalleryStore.addVideo(clip, "Camera");
        Activity home = AppStart.home();
        AppStart.clickText(home, home.getString(R.string.video_enhancer_title));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);

        Activity prompt = AppStart.awaitNextActivity(picker, 5_000);
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_VIDEO));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // The prompt's own request to the system.
        shadowOf(prompt).getNextStartedActivity();

        AppStart.epoxyItem(picker.findViewById(R.id.rvGallery),
                model -> model instanceof SnapVideoEpoxyModel && video.equals(((SnapVideoEpoxyModel) model).imageUri()))
                .findViewById(R.id.ivImage).performClick();
        VideoEnhancerEditorActivity editor = (VideoEnhancerEditorActivity) AppStart.awaitNextActivity(picker, 10_000);
        assertEquals(video, editor.getIntent().getData());
        return editor;
    }

    /** A video of the given seconds, one 32x32 frame a second whose colour changes each second, encoded with jcodec. */
    static File clip(int seconds) throws IOException {
        File file = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 1);
        for (int second = 0; second < seconds; second++) {
            Picture picture = Picture.create(32, 32, ColorSpace.RGB);
            Arrays.fill(picture.getPlaneData(0), (byte) (second * 20 - 128));
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        return file;
    }
}
