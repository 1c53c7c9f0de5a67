/*
 * Runs the app's own ApiService, taken from Koin once the application has started, against a local
 * BackendStandIn that is started on port 8080 before each test and stopped after it. Each test
 * draws a small picture in memory, encodes it as PNG and sends it as a multipart part. The call is
 * wrapped in safeApiCall and run by offMain, which blocks a worker thread on the coroutine while
 * the main looper keeps being idled. success unwraps a CustomResult.Success and fails the test on
 * anything else. The assertions check boxes, sizes and pixels that follow from the drawn pictures.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import api.integrity.ApiService;
import app.billing.SubscriptionSyncer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import ixvelio.app.remove.network.model.UserInfo;
import api.integrity.SafeApiCallKt;
import ixvelio.app.remove.network.model.CustomResult;
import ixvelio.app.remove.network.model.RemoveBackgroundResponse;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;
import ixvelio.app.remove.network.model.AnimeResponse;
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse;
import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.network.model.NorviTraResponse;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.RestorationResponse;
import ixvelio.app.remove.network.model.SkyMaskResponse;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BackendStandIn;
import utils.UtilsFunctionsKt;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The app's own Retrofit client, as Koin builds it, against the backend stand-in on base_endpoint. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {
    private BackendStandIn backend;
    /**
     * The client the app itself uses, so its base URL, auth interceptor and error parsing are all
     * part of what each test checks.
     */
    private ApiService api;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(8080); // the port of base_endpoint
        RuntimeEnvironment.getApplication(); // the app (and Koin) started
        // Koin resolves ApiService by its Kotlin class with no qualifier and no parameters; this
        // only works once Koin is running, which the line above ensures.
        api = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ApiService.class), null, null);
    }

    /**
     * Runs after every test, including one that fails, so port 8080 is free for the next test's
     * backend.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A picture of a red square on white comes back as the square's mask and box. */
    @Test
    public void removeBackgroundAnswersTheSentPicturesMask() throws Exception {
        // A 40 by 30 picture. The square covers x 10 to 25 and y 5 to 20, which is 16 by 16 pixels
        // on white.
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                boolean square = x >= 10 && x < 26 && y >= 5 && y < 21;
                picture.setRGB(x, y, square ? 0xd02020 : 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);

        // removeBackground sends the bytes as the input_image part and returns the raw
        // CustomResult, without asserting success.
        CustomResult<?> result = removeBackground(png.toByteArray());

        assertTrue(result.toString(), result instanceof CustomResult.Success);
        RemoveBackgroundResponse response = (RemoveBackgroundResponse) ((CustomResult.Success<?>) result).getData();
        // The box is left, top, right, bottom with exclusive right and bottom edges: the square
        // ends at x 25 and y 20, so the box reads 10, 5, 26, 21.
        assertEquals(Arrays.asList(10, 5, 26, 21), response.getBox());
        Bitmap mask = UtilsFunctionsKt.toBitmap(response.getOutputImage());
        assertEquals(40, mask.getWidth());
        assertEquals(30, mask.getHeight());
        // The point (17,12) lies inside the square, so the mask is full red there; (3,25) lies
        // outside it, so the mask is zero there.
        assertEquals(255, Color.red(mask.getPixel(17, 12)));
        assertEquals(0, Color.red(mask.getPixel(3, 25)));
    }

    /** Bytes that are no picture get the stand-in's error body, which the app reads as its error. */
    @Test
    public void aBadPictureIsTheAppsError() throws Exception {
        // Bytes that no PNG decoder accepts, still labelled image/png, so only their content makes
        // the call fail.
        CustomResult<?> result = removeBackground("not a picture".getBytes());

        assertTrue(result.toString(), result instanceof CustomResult.Error);
        CustomResult.Error error = (CustomResult.Error) result;
        // Both the HTTP status and the error_code parsed from the body must be 400, which shows
        // that safeApiCall read the error body and not just the status.
        assertEquals(Integer.valueOf(400), error.getStatusCode());
        assertEquals(Integer.valueOf(400), error.getErrorMessage().getErrorCode());
        assertEquals("The part input_image is not an image", error.getErrorMessage().getMessage());
    }

    /** The app's user-info job gets back the signed-in user that its ID token names. */
    @Test
    public void userInfoNamesTheSignedInUser() throws Exception {
        // The test signs in on the Firebase app named sign_in_firebase, the same app whose
        // signed-in user the syncer's token is meant to name.
        FirebaseUser user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .signInForTest("user-7", "seven@example.com", "Seven", "google.com");
        // getResult is read at once, so this relies on the token task being complete as soon as
        // the test user is signed in.
        String idToken = user.getIdToken(false).getResult().getToken();
        SubscriptionSyncer syncer = GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(SubscriptionSyncer.class), null, null);

        // fetchUserInfo is a suspend function, so Java passes the continuation done as its last
        // argument.
        UserInfo info = (UserInfo) offMain((scope, done) -> syncer.fetchUserInfo(idToken, done));

        assertEquals("user-7", info.getUserId());
        assertEquals("seven@example.com", info.getEmail());
        assertEquals(null, info.getSubscriber());
    }

    /** Scan finds each shape of the picture; erasing one found object by its id fills it in from around it. */
    @Test
    public void scanFindsTheShapesAndEraseFillsTheChosenOne() throws Exception {
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                // The blue square covers 4 to 11 on both axes (8 by 8). The red one covers x 20 to
                // 35 and y 10 to 25 (16 by 16).
                boolean blue = x >= 4 && x < 12 && y >= 4 && y < 12;
                boolean red = x >= 20 && x < 36 && y >= 10 && y < 26;
                picture.setRGB(x, y, blue ? 0x2020d0 : red ? 0xd02020 : 0xffffff);
            }
        }
        MultipartBody.Part image = MultipartBody.Part.createFormData("original_preview_image", "picture.png",
                RequestBody.create(png(picture), MediaType.get("image/png")));

        ScanObjectResponse scan = (ScanObjectResponse) success(offMain((scope, done) -> SafeApiCallKt.<ScanObjectResponse>safeApiCall(
                call -> api.scanObjects("en", null, image, call), done)));

        // The red, larger square is expected first and the blue second, each with an
        // exclusive-edged box like the one remove-background returns.
        assertEquals(2, scan.getObjects().size());
        DetectObjectModel red = scan.getObjects().get(0);
        assertTrue(Arrays.equals(new float[]{20, 10, 36, 26}, red.getBox()));
        assertTrue(Arrays.equals(new float[]{4, 4, 12, 12}, scan.getObjects().get(1).getBox()));
        // Erasing is tied to the scan through its session id. The mask_objects part is a JSON
        // array holding only the red object's mask id, so only that object should be filled.
        MultipartBody.Part session = MultipartBody.Part.createFormData("session_id", scan.getSessionId());
        MultipartBody.Part objects = MultipartBody.Part.createFormData("mask_objects", "[\"" + red.getRequiredMaskId() + "\"]");

        EraseObjectResponse erased = (EraseObjectResponse) success(offMain((scope, done) -> SafeApiCallKt.<EraseObjectResponse>safeApiCall(
                call -> api.eraseObject(false, session, null, null, null, objects, null, null, null, call), done)));

        Bitmap edited = UtilsFunctionsKt.toBitmap(erased.getEditedImage().getImage());
        // OR-ing with 0xff000000 forces full alpha, so only the colour is compared. (28,18) was
        // red and is now white, while (7,7) in the blue square is left untouched.
        assertEquals(Color.WHITE, edited.getPixel(28, 18) | 0xff000000);
        assertEquals(0xff2020d0, edited.getPixel(7, 7) | 0xff000000);
    }

    /** Enhance answers the picture scaled up by the zoom factor sent. */
    @Test
    public void enhanceScalesThePictureByTheZoomFactor() throws Exception {
        // A 20 by 10 picture whose left half (x 0 to 9) is black and whose right half is white.
        BufferedImage picture = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 20; x++) picture.setRGB(x, y, x < 10 ? 0x000000 : 0xffffff);
        }
        MultipartBody.Part image = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(png(picture), MediaType.get("image/png")));
        // With a zoom factor of 3 the output is 60 by 30. Pixel (5,15) maps back to (1,5), which
        // is black, and (55,15) maps back to (18,5), which is white.
        MultipartBody.Part zoom = MultipartBody.Part.createFormData("zoom_factor", "3");
        MultipartBody.Part model = MultipartBody.Part.createFormData("model_id", "0");

        // The upload-progress callback is given but ignored; only the finished response matters
        // here.
        EnhanceImageResponse enhanced = (EnhanceImageResponse) success(offMain((scope, done) -> SafeApiCallKt.<EnhanceImageResponse>safeApiCall(
                call -> api.enhanceImageV2(image, zoom, progress -> { }, model, call), done)));

        Bitmap output = UtilsFunctionsKt.toBitmap(enhanced.getOutputImages().get(0));
        assertEquals(60, output.getWidth());
        assertEquals(30, output.getHeight());
        assertEquals(Color.BLACK, output.getPixel(5, 15));
        assertEquals(Color.WHITE, output.getPixel(55, 15));
    }

    /** Restoration (and its video), the sky mask and the passport cut-out answer in the app's shapes, each made from the picture sent. */
    @Test
    public void pictureToolsAnswerFromTheSentPicture() throws Exception {
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            // A dark brown block covering x 15 to 24 and y 12 to 27 on a light blue-grey ground;
            // it sets the bounds checked below for the passport cut-out.
            for (int x = 0; x < 40; x++) picture.setRGB(x, y, x >= 15 && x < 25 && y >= 12 && y < 28 ? 0x503020 : 0xa0b0c0);
        }
        MultipartBody.Part image = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(png(picture), MediaType.get("image/png")));

        RestorationResponse restored = (RestorationResponse) success(offMain((scope, done) -> SafeApiCallKt.<RestorationResponse>safeApiCall(
                call -> api.restoreImage(image, call), done)));
        SkyMaskResponse sky = (SkyMaskResponse) success(offMain((scope, done) -> SafeApiCallKt.<SkyMaskResponse>safeApiCall(
                call -> api.generateSkyMask(image, call), done)));
        NorviTraResponse passport = (NorviTraResponse) success(offMain((scope, done) -> SafeApiCallKt.<NorviTraResponse>safeApiCall(
                call -> api.makePassportV2(image, call), done)));

        Bitmap stretched = UtilsFunctionsKt.toBitmap(restored.getOutputImage().getImage());
        // The restored picture is expected to stretch contrast to the extremes: the dark block
        // becomes black and the light ground becomes white.
        assertEquals(Color.BLACK, stretched.getPixel(20, 20));
        assertEquals(Color.WHITE, stretched.getPixel(2, 2));
        Bitmap mask = UtilsFunctionsKt.toBitmap(sky.getOutputImage());
        // The sky mask is transparent on the ground at (2,2) and opaque inside the block at
        // (20,20).
        assertEquals(0, Color.alpha(mask.getPixel(2, 2)));
        assertEquals(255, Color.alpha(mask.getPixel(20, 20)));
        // The passport corners are the block's bounds with exclusive bottom-right, so 15,12 and
        // 25,28. The cut-out keeps the block's own colour and clears what lies outside it.
        assertEquals(Arrays.asList(15, 12), passport.getTopLeft());
        assertEquals(Arrays.asList(25, 28), passport.getBottomRight());
        Bitmap face = UtilsFunctionsKt.toBitmap(passport.getOutputImage());
        assertEquals(0, Color.alpha(face.getPixel(2, 2)));
        assertEquals(0xff503020, face.getPixel(20, 20));

        AnimeVideoResponse video = (AnimeVideoResponse) success(offMain((scope, done) -> SafeApiCallKt.<AnimeVideoResponse>safeApiCall(
                call -> api.generateVideo(restored.getImageId(), restored.getOutputImage().getImageId(), "", call), done)));
        okhttp3.ResponseBody mp4 = (okhttp3.ResponseBody) success(offMain((scope, done) -> SafeApiCallKt.<okhttp3.ResponseBody>safeApiCall(
                call -> api.downloadFile(video.getVideoUrl(), call), done)));
        // An MP4 file carries the ftyp box type in bytes 4 to 7, right after the box's four-byte
        // size.
        assertEquals("ftyp", new String(Arrays.copyOfRange(mp4.bytes(), 4, 8)));
    }

    /** A video task waits for its upload, then moves on each time the app asks, to the download of its video. */
    @Test
    public void videoTaskMovesOnAsTheAppPollsToItsDownload() throws Exception {
        EnhanceVideoTaskResponse task = (EnhanceVideoTaskResponse) success(offMain((scope, done) -> SafeApiCallKt.<EnhanceVideoTaskResponse>safeApiCall(
                call -> api.createVideoTask("2K", "push-token", call), done)));
        byte[] video = "the video's bytes".getBytes();
        // The upload is not wrapped in safeApiCall, so offMain hands back the raw Retrofit
        // Response, which is checked with isSuccessful.
        retrofit2.Response<?> upload = (retrofit2.Response<?>) offMain((scope, done) -> api.uploadVideo(task.getSignedUrl(),
                RequestBody.create(video, MediaType.get("application/octet-stream")), done));
        assertTrue(upload.isSuccessful());

        java.util.List<Integer> progress = new java.util.ArrayList<>();
        EnhanceVideoTaskResponse polled;
        // Each poll records the progress it reports. Polling stops once a download URL appears, or
        // after five polls so a task that never finishes cannot loop forever.
        do {
            polled = (EnhanceVideoTaskResponse) success(offMain((scope, done) -> SafeApiCallKt.<EnhanceVideoTaskResponse>safeApiCall(
                    call -> api.getVideoTask(task.getTaskId(), call), done)));
            progress.add(polled.getProgress());
        } while (polled.getDownloadUrl() == null && progress.size() < 5);
        String url = polled.getDownloadUrl();
        okhttp3.ResponseBody downloaded = (okhttp3.ResponseBody) success(offMain((scope, done) -> SafeApiCallKt.<okhttp3.ResponseBody>safeApiCall(
                call -> api.downloadFile(url, call), done)));

        // Three polls are expected: two at 40 and 80 without a URL, then a third at 100 that
        // carries the URL.
        assertEquals(Arrays.asList(40, 80, 100), progress);
        assertEquals("Completed", polled.getStatus());
        // The downloaded file must match the uploaded bytes exactly, so the task's output is the
        // very video that was sent to it.
        assertTrue(Arrays.equals(video, downloaded.bytes()));
    }

    /** The lists the app names by the asset host's full URL come from the stand-in, in the app's shapes. */
    @Test
    public void assetHostListsComeFromTheStandIn() throws Exception {
        // The casts use raw lists because success returns Object; each element is cast to its
        // model type where it is read.
        java.util.List<?> filters = (java.util.List<?>) success(offMain((scope, done) -> SafeApiCallKt.<java.util.List<LUTItem>>safeApiCall(
                call -> api.getFilterLuts(call), done)));
        java.util.List<?> passports = (java.util.List<?>) success(offMain((scope, done) -> SafeApiCallKt.<java.util.List<PassportTemplate>>safeApiCall(
                call -> api.getPassportTemplates(call), done)));

        LUTItem warm = (LUTItem) filters.get(0);
        assertEquals("warm", warm.getId());
        assertEquals("http://127.0.0.1:8080/lut/warm.png", warm.getLutUrl());
        assertEquals(413, ((PassportTemplate) passports.get(1)).getExportWidth()); // 35 mm at 300 dpi
    }

    /** A rate-limited generation is the app's error with status 429 and the Retry-After seconds the anime editor waits. */
    @Test
    public void aRateLimitedCallCarriesRetryAfter() throws Exception {
        backend.limit("/api/fairyai/v1/gen_image");
        MultipartBody.Part image = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(png(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)), MediaType.get("image/png")));

        // The result is not passed through success, because this test expects an error.
        CustomResult<?> result = (CustomResult<?>) offMain((scope, done) -> SafeApiCallKt.<AnimeResponse>safeApiCall(
                call -> api.generateAnime(null, image, MultipartBody.Part.createFormData("style", "comic"),
                        MultipartBody.Part.createFormData("run_config", "super"), MultipartBody.Part.createFormData("n_results", "1"), call), done));

        assertTrue(result.toString(), result instanceof CustomResult.Error);
        assertEquals(Integer.valueOf(429), ((CustomResult.Error) result).getStatusCode());
        // 30 is the Retry-After value in seconds that safeApiCall copies from the response into
        // the error.
        assertEquals(Long.valueOf(30), ((CustomResult.Error) result).getRetryAfter());
    }

    /** An api/ call without the tokens that the app's auth interceptor adds is refused with 401. */
    @Test
    public void aCallWithoutTheAppsTokensIsRefused() throws Exception {
        // A plain OkHttpClient without the app's interceptors, so the request carries none of the
        // app's tokens.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + backend.port() + "/api/enhance/v2")
                .post(RequestBody.create(new byte[0], null)).build()).execute();

        assertEquals(401, response.code());
        // The refusal carries the JSON error body, whose error_code matches the status.
        assertTrue(response.body().string().contains("\"error_code\":401"));
    }

    /**
     * The failure message is the result's own text, so an Error shows its status and message in
     * the report.
     */
    private static Object success(Object result) {
        assertTrue(String.valueOf(result), result instanceof CustomResult.Success);
        return ((CustomResult.Success<?>) result).getData();
    }

    private static byte[] png(BufferedImage picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    /**
     * Shared by the two remove-background tests, so the part name and media type are the same in
     * both.
     */
    private CustomResult<?> removeBackground(byte[] image) throws Exception {
        MultipartBody.Part part = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(image, MediaType.get("image/png")));
        return (CustomResult<?>) offMain(
                (scope, done) -> SafeApiCallKt.<RemoveBackgroundResponse>safeApiCall(call -> api.removeBackground(part, call), done));
    }

    /** Runs the call on a worker thread while the main looper runs, as the app's calls go. */
    private static Object offMain(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        // A single worker runs the blocking coroutine, leaving the test thread free to keep
        // running the main looper.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // runBlocking on the worker means work that the call posts to the main looper can
            // still run while the worker waits for the result.
            Future<Object> result = worker.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
            // The loop advances the main looper's clock 50 ms per step and sleeps briefly between
            // steps, for 20 seconds at most.
            long end = System.currentTimeMillis() + 20_000;
            while (!result.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // If the call has not finished by the deadline, get throws after one more second. An
            // exception thrown by the call comes back wrapped in an ExecutionException.
            return result.get(1, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts a worker that is still blocked, so a call that times out does
            // not leave the thread running.
            worker.shutdownNow();
        }
    }
}
