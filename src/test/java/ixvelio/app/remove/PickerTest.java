/*
 * Robolectric tests that drive the picture picker reached from home's object removal tile. Most
 * tests follow the same path: they install the test gallery, seed it with galleryPicture, open the
 * picker through openPicker, tap a grid tile with tapPicture, then follow each started activity
 * with AppStart.awaitNextActivity. The picture colour and the save helper come from PreviewTest,
 * and assertColor allows for JPEG error wherever a picture was compressed. The saved counter and
 * the published config outlive a test in the process, so the tests that set them reset them in
 * finally.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.lifecycle.AppPrefs;
import app.ui.epoxy.AlbumModel;
import app.ui.epoxy.CameraModel;
import app.ui.epoxy.SnapImageModel;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.removebg.editbackground.RemoveBackgroundImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The image picker that home's tool tiles open, on pictures in the device's gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    @Test
    public void pickedPictureReachesTheToolThroughThePreview() throws Exception {
        // The gallery is installed before any picture is added or the picker opens, so the
        // picker's album query finds the seeded picture.
        GalleryStore.install();
        Uri inGallery = galleryPicture("Camera");
        Activity picker = openPicker();

        tapPicture(picker, inGallery);

        // The picker starts the preview; the preview then starts the tool named by its "service"
        // extra with no further tap, which is why a second wait follows.
        Activity preview = AppStart.awaitNextActivity(picker, 10_000);
        assertEquals(EditorPreviewActivity.class, preview.getClass());
        assertEquals("remove_object", preview.getIntent().getStringExtra("service"));
        Activity tool = AppStart.awaitNextActivity(preview, 10_000);
        assertEquals(RemoveObjectActivity.class, tool.getClass());
        // The tool shows the picture that the pick prepared for it.
        Bitmap[] shown = new Bitmap[1];
        // A one-element array lets the polling lambda keep the bitmap it finds; the pad view has
        // no bitmap right after start, so it is polled for up to ten seconds.
        AppStart.idleUntil(() -> (shown[0] = ((RemoveObjectActivity) tool).getBinding().padView.getImageBitmap()) != null, 10_000);
        // 48 is galleryPicture's width, and (24, 16) is the centre of its 48x32 picture, so the
        // tool shows the whole picked picture in its colour.
        assertEquals(48, shown[0].getWidth());
        assertColor(PreviewTest.PICTURE, shown[0].getPixel(24, 16));
    }

    /** The camera tile: the camera app writes its photo into the picker's temp file, which reaches the preview. */
    @Test
    public void cameraPhotoReachesThePreview() throws Exception {
        GalleryStore.install();
        galleryPicture("Camera");
        // A resolvable camera activity is registered for ACTION_IMAGE_CAPTURE so the camera tile's
        // intent finds a handler in Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity picker = openPicker();

        AppStart.epoxyItem(picker.findViewById(R.id.rvGallery), model -> model instanceof CameraModel).performClick();

        // The capture intent's EXTRA_OUTPUT is the picker's temp file; the test acts as the camera
        // by writing a 40x30 JPEG there.
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 60, 40));
        try (OutputStream out = picker.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT answers; the picker must
        // take the photo from its own file.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);

        Activity preview = AppStart.awaitNextActivity(picker, 10_000);
        assertEquals(EditorPreviewActivity.class, preview.getClass());
        // Width 40 and the centre pixel (20, 15) prove the preview got the camera's photo, not the
        // 48-wide gallery picture.
        Uri shown = preview.getIntent().getParcelableExtra("uri");
        Bitmap opened = BitmapFactory.decodeStream(preview.getContentResolver().openInputStream(shown));
        assertEquals(40, opened.getWidth());
        assertColor(Color.rgb(200, 60, 40), opened.getPixel(20, 15));
    }

    /** Without the right to read the pictures the picker asks for it; granted, the album's pictures show. */
    @Test
    public void pickerAsksForThePicturesAndShowsThemOnceGranted() throws Exception {
        GalleryStore.install();
        Uri inGallery = galleryPicture("Camera");
        // With READ_MEDIA_IMAGES denied, the picker has to request it before the album can show
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity picker = openPicker();

        // The system's permission prompt, which the picker's request opens.
        Activity prompt = AppStart.awaitNextActivity(picker, 5_000);
        // The request is recorded on the prompt activity, not on the picker, so it is read from
        // the prompt's shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Each result is read with checkSelfPermission after the grant, so every entry is
        // PERMISSION_GRANTED, as the system would report it.
        int[] granted = new int[request.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++) {
            granted[i] = prompt.checkSelfPermission(request.requestedPermissions[i]);
        }
        // Delivering the result with the request's own code and permissions is what lets the
        // picker go on to load the album.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        tapPicture(picker, inGallery);
        assertEquals(EditorPreviewActivity.class, AppStart.awaitNextActivity(picker, 10_000).getClass());
    }

    /** A free user who used up today's object removals: the tile shows the daily-limit sheet, and no picker opens. */
    @Test
    public void toolTileAfterTodaysLimitShowsTheLimit() throws Exception {
        // Today's counter as the app stores it after three object removals (the bundled limit).
        saveCounter(new SaveCounter(System.currentTimeMillis(), 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        try {
            // The tile is found by its subtitle text, the same way openPicker opens the picker.
            FragmentActivity home = (FragmentActivity) AppStart.home();
            AppStart.clickText(home, home.getString(R.string.home_subtitle_remove));

            // The limit sheet is found by its fragment tag; it is added after the click, so it is
            // polled for.
            AppStart.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("DailyLimitDialog") != null, 5_000);
            // Every started intent is drained; each must be implicit (no component) or aimed at
            // something other than the picker.
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(ImagePickerActivity.class.getName()));
            }
        } finally {
            // The app's store outlives the test in this process.
            saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /**
     * runBlocking waits for the suspending AppPrefs.saveCounter to finish, so the counter is
     * stored before home reads it; the lambda passes the continuation straight through.
     */
    static void saveCounter(SaveCounter counter) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AppPrefs.saveCounter(counter, continuation));
    }

    /** The colour within JPEG's error. */
    static void assertColor(int expected, int actual) {
        // The error is the sum of absolute red, green and blue differences; for example, off by 3,
        // 4 and 4 gives 11 and passes, while 12 or more fails with the actual colour in hex.
        int error = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), error < 12);
    }

    /** A sample that the config server suggests opens in the preview, marked as a sample. */
    @Test
    public void suggestedSampleOpensInThePreview() throws Exception {
        GalleryStore.install();
        // The sample is a file in the app's files dir, so its file uri can be listed and opened
        // like a gallery picture.
        File sample = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sample.jpg");
        PreviewTest.save(Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888), sample);
        Uri uri = Uri.fromFile(sample);
        // The sample uri goes into a JSON array under image_picker_sample, and the picker shows it
        // as a tile keyed by that same uri.
        FirebaseRemoteConfig.publishForTest("SAMPLE_CONFIG", "{\"image_picker_sample\":[\"" + uri + "\"]}");
        try {
            Activity picker = openPicker();

            tapPicture(picker, uri);

            Activity preview = AppStart.awaitNextActivity(picker, 10_000);
            assertEquals(EditorPreviewActivity.class, preview.getClass());
            assertTrue(preview.getIntent().getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
        } finally {
            // Publishing null removes the config, so later tests in the process see no sample.
            FirebaseRemoteConfig.publishForTest("SAMPLE_CONFIG", null);
        }
    }

    /** The album list: choosing an album leaves only that album's pictures in the grid. */
    @Test
    public void choosingAnAlbumShowsOnlyItsPictures() throws Exception {
        GalleryStore.install();
        Uri inCamera = galleryPicture("Camera");
        Uri inScreenshots = galleryPicture("Screenshots");
        Activity picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.rvGallery);
        // Waiting for the Camera picture first makes sure the grid has loaded before the album
        // list is opened.
        AppStart.epoxyItem(grid, model -> model instanceof SnapImageModel && inCamera.equals(((SnapImageModel) model).imageUri));

        picker.findViewById(R.id.layoutSelectedAlbum).performClick();
        AppStart.epoxyItem(picker.findViewById(R.id.rvAlbum),
                model -> model instanceof AlbumModel && "Screenshots".equals(((AlbumModel) model).album.name)).performClick();

        // Both conditions are polled together because the grid rebuilds after the album is chosen,
        // and for a moment it can hold old and new tiles.
        AppStart.idleUntil(() -> shown(grid).contains(inScreenshots) && !shown(grid).contains(inCamera), 10_000);
    }

    private static List<Uri> shown(RecyclerView grid) {
        List<Uri> uris = new ArrayList<>();
        // getCopyOfModels gives a snapshot of the grid's models; only SnapImageModel tiles are
        // counted, so the camera tile and other items are skipped.
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) grid.getAdapter()).getCopyOfModels()) {
            if (model instanceof SnapImageModel) uris.add(((SnapImageModel) model).imageUri);
        }
        return uris;
    }

    /** Opened as the background editor's upload opens it, the picker hands the picked picture back and closes. */
    @Test
    public void pickerOpenedForAResultReturnsThePicture() throws Exception {
        GalleryStore.install();
        Uri inGallery = galleryPicture("Camera");
        // FEATURE and SHOULD_SEND_RESULT are the extras of the background editor's upload; with
        // them the picker returns the pick instead of starting the preview.
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundImagePickerActivity.class)
                .putExtra("FEATURE", "remove_background").putExtra("SHOULD_SEND_RESULT", true);
        Activity picker = Robolectric.buildActivity(RemoveBackgroundImagePickerActivity.class, upload).setup().get();

        tapPicture(picker, inGallery);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result's data is the gallery uri itself, unchanged, which the caller opens.
        assertEquals(inGallery, shadowOf(picker).getResultIntent().getData());
    }

    /** Starts the app and opens the picker from home's object removal tile. */
    static Activity openPicker() throws Exception {
        Activity home = AppStart.home();
        AppStart.clickText(home, home.getString(R.string.home_subtitle_remove));
        // The picker is the next activity home starts after the tap, waited for up to ten seconds.
        return AppStart.awaitNextActivity(home, 10_000);
    }

    /** A 48x32 picture in PreviewTest.PICTURE's colour, added to album in the test's gallery. */
    static Uri galleryPicture(String album) throws IOException {
        Bitmap picture = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        // The picture uses PreviewTest.PICTURE so that tests can check the colour that arrives
        // downstream.
        picture.eraseColor(PreviewTest.PICTURE);
        return GalleryStore.add(picture, album);
    }

    /** Taps the picture's tile in the picker's grid once the album shows it. */
    static void tapPicture(Activity picker, Uri picture) throws InterruptedException {
        // The click goes to the tile's ivImage view rather than the tile itself, because that view
        // handles the tap; epoxyItem waits until a SnapImageModel with this exact uri is in the
        // grid.
        AppStart.epoxyItem(picker.findViewById(R.id.rvGallery),
                model -> model instanceof SnapImageModel && picture.equals(((SnapImageModel) model).imageUri))
                .findViewById(R.id.ivImage).performClick();
    }
}
