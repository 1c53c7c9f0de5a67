/*
 * Runs a TensorFlow Lite image classifier from an app asset to give a yes or no for a bitmap. The
 * constructor loads the model only when the lazy enabled flag is true, and loading ends with one
 * warm-up classification. classify scales the image to 384 by 384, puts its red, green and blue
 * values into a float tensor, runs the interpreter and compares the second output score with a
 * threshold. It returns null when disabled and TRUE when no interpreter was loaded.
 */
package app.remove.ui;

import kotlin.LazyKt;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.InterpreterApi;

import kotlin.Lazy;
import logging.AppLogger;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;
import tflite.BooleanHolder;
import tflite.NnApiDelegateHolder;
import kotlin.jvm.internal.Intrinsics;

public final class TextClassifier {
    public Interpreter interpreter;
    public final Context context;
    /**
     * Side length of the square input; both the warm-up bitmap and the tensor shape use it.
     */
    public final int inputSize = 384;
    /**
     * Computed from RemoveTutorialFunction.sdkCheck on first read and cached after that.
     */
    public final Lazy enabled = LazyKt.lazy(RemoveTutorialFunction.sdkCheck);

    public TextClassifier(Context context) {
        this.context = context;
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            try {
                loadModel("text-cls_mobilenetv2_384_fp32_compose_input-fp16_tf.tflite");
            } catch (Exception e) {
                // Load failures are only logged, so the classifier still exists; if the
                // interpreter was not built it stays null and classify returns TRUE.
                AppLogger.logger.error(e);
            }
        }
    }

    public final void loadModel(String str) {
        MappedByteBuffer mappedByteBuffer;
        try {
            // Maps only the asset's own region, from its start offset for its declared length, as
            // a read-only buffer.
            AssetFileDescriptor openFd = this.context.getAssets().openFd(str);
            Intrinsics.checkNotNullExpressionValue(openFd, "openFd(...)");
            try (FileInputStream fileInputStream = new FileInputStream(openFd.getFileDescriptor())) {
                mappedByteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, openFd.getStartOffset(), openFd.getDeclaredLength());
            } finally {
                // The descriptor is closed even when mapping fails; the mapped buffer stays usable
                // after the stream is closed.
                openFd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure becomes a null buffer, which is turned into a RuntimeException below.
            mappedByteBuffer = null;
        }
        if (mappedByteBuffer == null) {
            throw new RuntimeException("Error reading model file");
        }
        Interpreter.Options options = new Interpreter.Options();
        // The NNAPI delegate is tried only on API 28 and above; if creating it throws, the
        // interpreter is built without it.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                BooleanHolder booleanHolder = new BooleanHolder();
                booleanHolder.value = Boolean.TRUE;
                options.addDelegate(new NnApiDelegateHolder(booleanHolder));
                System.out.println((Object) "[LOG] Use NNAPI delegate");
            } catch (Exception e) {
                System.out.println((Object) "[LOG] Use NNAPI delegate failed");
            }
        }
        // Built before the warm-up call, since classify returns TRUE without running anything
        // while interpreter is null.
        this.interpreter = new Interpreter(mappedByteBuffer, options);
        int i = this.inputSize;
        // A new ARGB_8888 bitmap starts fully transparent with all channels zero, so the warm-up
        // input is all zeros.
        Bitmap createBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        // Warm-up run on a blank image.
        classify(createBitmap, 0.5f);
    }

    /**
     * Returns whether the second output score exceeds f; null when disabled, TRUE when no model is
     * loaded.
     */
    public final Boolean classify(Bitmap bitmap, float f) {
        Intrinsics.checkNotNullParameter(bitmap, "inputBitmap");
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return null;
        }
        InterpreterApi interpreter = this.interpreter;
        if (interpreter == null) {
            return Boolean.TRUE;
        }
        int i = this.inputSize;
        // Scaled with filtering regardless of the input's size or aspect ratio.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
        // The copy is mutable and ARGB_8888, so getPixels reads packed ARGB ints.
        Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = copy.getWidth();
        int height = copy.getHeight();
        int i2 = width * height;
        int[] iArr = new int[i2];
        copy.getPixels(iArr, 0, width, 0, 0, width, height);
        // Red, green and blue are stored as separate planes.
        float[] fArr = new float[width * 3 * height];
        // With 384 by 384 pixels the plane size is 147456; the pixel at x 1, y 0 goes to index 1,
        // 147457 and 294913, and a value of 0xFF102030 stores 16, 32 and 48 there. Values stay in
        // 0 to 255 and alpha is dropped.
        for (int i3 = 0; i3 < height; i3++) {
            for (int i4 = 0; i4 < width; i4++) {
                int i5 = (i3 * width) + i4;
                int i6 = iArr[i5];
                fArr[i5] = (i6 >> 16) & 255;
                fArr[i5 + i2] = (i6 >> 8) & 255;
                fArr[(i2 * 2) + i5] = i6 & 255;
            }
        }
        Object[] objArr = new Object[1];
        // The shape has 384 * 384 * 3 = 442368 elements, the same count as the float array.
        int[] shape = {1, i, i, 3};
        DataType dataType = DataType.FLOAT32;
        TensorBuffer tensorBuffer = TensorBuffer.createFixedSize(shape, dataType);
        tensorBuffer.loadArray(fArr, tensorBuffer.getShape());
        objArr[0] = tensorBuffer.getBuffer();
        Intrinsics.checkNotNullExpressionValue(objArr[0], "getBuffer(...)");
        HashMap hashMap = new HashMap();
        // Output 0 is one row of two floats filled by the interpreter.
        hashMap.put(0, new float[][]{new float[2]});
        interpreter.runForMultipleInputsOutputs(objArr, hashMap);
        Object obj = hashMap.get(0);
        Intrinsics.checkNotNull(obj);
        // The comparison is strict, so a score equal to the threshold gives FALSE.
        return Boolean.valueOf(((float[][]) obj)[0][1] > f);
    }
}
