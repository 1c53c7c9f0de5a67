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
    private ApiService api;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(8080); // the port of base_endpoint
        RuntimeEnvironment.getApplication(); // the app (and Koin) started
        api = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ApiService.class), null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A picture of a red square on white comes back as the square's mask and box. */
    @Test
    public void removeBackgroundAnswersTheSentPicturesMask() throws Exception {
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                boolean square = x >= 10 && x < 26 && y >= 5 && y < 21;
                picture.setRGB(x, y, square ? 0xd02020 : 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);

        CustomResult<?> result = removeBackground(png.toByteArray());

        assertTrue(result.toString(), result instanceof CustomResult.Success);
        RemoveBackgroundResponse response = (RemoveBackgroundResponse) ((CustomResult.Success<?>) result).getData();
        assertEquals(Arrays.asList(10, 5, 26, 21), response.getBox());
        Bitmap mask = UtilsFunctionsKt.toBitmap(response.getOutputImage());
        assertEquals(40, mask.getWidth());
        assertEquals(30, mask.getHeight());
        assertEquals(255, Color.red(mask.getPixel(17, 12)));
        assertEquals(0, Color.red(mask.getPixel(3, 25)));
    }

    /** Bytes that are no picture get the stand-in's error body, which the app reads as its error. */
    @Test
    public void aBadPictureIsTheAppsError() throws Exception {
        CustomResult<?> result = removeBackground("not a picture".getBytes());

        assertTrue(result.toString(), result instanceof CustomResult.Error);
        CustomResult.Error error = (CustomResult.Error) result;
        assertEquals(Integer.valueOf(400), error.getStatusCode());
        assertEquals(Integer.valueOf(400), error.getErrorMessage().getErrorCode());
        assertEquals("The part input_image is not an image", error.getErrorMessage().getMessage());
    }

    /** The app's user-info job gets back the signed-in user that its ID token names. */
    @Test
    public void userInfoNamesTheSignedInUser() throws Exception {
        FirebaseUser user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .signInForTest("user-7", "seven@example.com", "Seven", "google.com");
        String idToken = user.getIdToken(false).getResult().getToken();
        SubscriptionSyncer syncer = GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(SubscriptionSyncer.class), null, null);

        UserInfo info = (UserInfo) offMain((scope, done) -> syncer.fetchUserInfo(idToken, done));

        assertEquals("user-7", info.getUserId());
        assertEquals("seven@example.com", info.getEmail());
        assertEquals(null, info.getSubscriber());
    }

    private CustomResult<?> removeBackground(byte[] image) throws Exception {
        MultipartBody.Part part = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(image, MediaType.get("image/png")));
        return (CustomResult<?>) offMain(
                (scope, done) -> SafeApiCallKt.<RemoveBackgroundResponse>safeApiCall(call -> api.removeBackground(part, call), done));
    }

    /** Runs the call on a worker thread while the main looper runs, as the app's calls go. */
    private static Object offMain(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<Object> result = worker.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
            long end = System.currentTimeMillis() + 20_000;
            while (!result.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            return result.get(1, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }
}
