package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import api.integrity.ApiService;
import api.integrity.SafeApiCallKt;
import ixvelio.app.remove.network.model.CustomResult;
import ixvelio.app.remove.network.model.RemoveBackgroundResponse;
import kotlin.coroutines.EmptyCoroutineContext;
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

    private CustomResult<?> removeBackground(byte[] image) throws InterruptedException {
        MultipartBody.Part part = MultipartBody.Part.createFormData("input_image", "picture.png",
                RequestBody.create(image, MediaType.get("image/png")));
        return (CustomResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> SafeApiCallKt.<RemoveBackgroundResponse>safeApiCall(call -> api.removeBackground(part, call), done));
    }
}
