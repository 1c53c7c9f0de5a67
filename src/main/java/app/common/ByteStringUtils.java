/*
 * Groups unrelated static helpers that share no fields: one applies a gesture delta to an Android
 * View, several build okio ByteStrings from Base64 text, hex text, UTF-8 text or a byte array, two
 * build okio Paths, and one builds an Intent that opens ContainerFragmentActivity. The only call
 * between them is sourceFromFile handing its path string to sourceFromString. The one object
 * reached from outside is the global AppLogger logger, whose tag applyTransform sets before it
 * logs each delta.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

import ixvelio.app.remove.base.ContainerFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import transform.TransformState;

import logging.AppLogger;
import logging.Logger;


public final class ByteStringUtils {
    /**
     * Applies one gesture delta to the view in a fixed order: log the delta, move the pivot while
     * holding the view visually still, add the translation mapped through the view matrix,
     * multiply the scale, then add the rotation wrapped to about -180..180 degrees. Translation is
     * mapped after the pivot step, so it uses the matrix with the new pivot.
     */
    public static final void applyTransform(View view, TransformState transformState) {
        float deltaX = transformState.deltaX;
        float deltaY = transformState.deltaY;
        float rotationDelta = transformState.deltaAngle;
        float scaleFactor = transformState.deltaScale;
        String message = "Move: " + deltaX + " " + deltaY + " " + rotationDelta + " " + scaleFactor;
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger = AppLogger.logger;
        // The tag is set on the shared logger object itself, right before logging, so it is still
        // set after this call returns.
        logger.setTag("LogService");
        logger.log(message);

        float pivotX = transformState.pivotX;
        float pivotY = transformState.pivotY;
        // Changing the pivot alone would make a scaled or rotated view jump, because scale and
        // rotation are applied around the pivot.
        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
            // Keep the view visually in place while the pivot moves
            float[] pointBefore = {0.0f, 0.0f};
            // Maps the local origin through the current matrix to find where it sits in parent
            // coordinates. Example with scale 2 and pivot x moving from 0 to 50: the origin maps
            // to 0 before and to 50 + (0 - 50) * 2 = -50 after, so shiftX is -50 and translationX
            // grows by 50, putting the origin back at 0.
            view.getMatrix().mapPoints(pointBefore);
            float x1 = pointBefore[0];
            float y1 = pointBefore[1];

            view.setPivotX(pivotX);
            view.setPivotY(pivotY);

            float[] pointAfter = {0.0f, 0.0f};
            view.getMatrix().mapPoints(pointAfter);
            float x2 = pointAfter[0];
            float y2 = pointAfter[1];

            float shiftX = x2 - x1;
            float shiftY = y2 - y1;

            view.setTranslationX(view.getTranslationX() - shiftX);
            view.setTranslationY(view.getTranslationY() - shiftY);
        }
        // mapVectors applies the matrix's scale and rotation but not its translation, so a delta
        // given in the view's own units becomes a parent-space offset. Example: at rotation 90 and
        // scale 1, a delta of (10, 0) becomes (0, 10).
        float[] vector = {deltaX, deltaY};
        view.getMatrix().mapVectors(vector);
        float dx = vector[0];
        float dy = vector[1];

        view.setTranslationX(view.getTranslationX() + dx);
        view.setTranslationY(view.getTranslationY() + dy);
        // The factor multiplies the current scale, so 1 leaves it unchanged and 0 collapses the
        // view.
        view.setScaleX(view.getScaleX() * scaleFactor);
        view.setScaleY(view.getScaleY() * scaleFactor);

        float rotation = view.getRotation() + rotationDelta;
        // Only one correction is made, so the result falls in -180..180 only when the sum lies
        // between -540 and 540. Example: 170 + 30 = 200 becomes -160.
        if (rotation > 180.0f) {
            rotation -= 360.0f;
        } else if (rotation < -180.0f) {
            rotation += 360.0f;
        }
        view.setRotation(rotation);
    }

    /**
     * Decodes standard or URL-safe Base64 (+ or -, / or _) into a ByteString. It returns null for
     * any other non-whitespace character, including '=' before the end, and when a single
     * character is left over. Trailing '=' and whitespace are trimmed first, and whitespace inside
     * the text is skipped.
     */
    public static ByteString decodeBase64(String str) {
        byte[] decoded;
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] alphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        int length = str.length();
        while (length > 0) {
            char ch = str.charAt(length - 1);
            if (ch != '=' && ch != '\n' && ch != '\r' && ch != ' ' && ch != '\t') {
                break;
            }
            length--;
        }
        // Upper bound on the output size, computed in long arithmetic so length * 6 cannot
        // overflow. Example: length 3 gives 18 / 8 = 2 bytes. Whitespace inside the text counts
        // toward length, so the array can end up larger than needed.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int inputIndex = 0;
        int word = 0;
        int outputIndex = 0;
        int charCount = 0;
        while (true) {
            if (inputIndex < length) {
                char current = str.charAt(inputIndex);
                int bits;
                // The bounds use the character just past each range ('[' after 'Z', '{' after 'z',
                // ':' after '9'). 'A'-'Z' map to 0-25, 'a'-'z' map through current - 71 to 26-51
                // ('a' = 97 gives 26), and '0'-'9' map through current + 4 to 52-61 ('0' = 48
                // gives 52).
                if ('A' <= current && current < '[') {
                    bits = current - 'A';
                } else if ('a' <= current && current < '{') {
                    bits = current - 71;
                } else if ('0' <= current && current < ':') {
                    bits = current + 4;
                } else if (current == '+' || current == '-') {
                    bits = 62;
                } else if (current == '/' || current == '_') {
                    bits = 63;
                } else if (current == '\n' || current == '\r' || current == ' ' || current == '\t') {
                    inputIndex++;
                    continue;
                } else {
                    decoded = null;
                    break;
                }
                // word keeps shifting left, so older bits move above bit 24 or out of the int; the
                // byte casts below read only the low 24 bits.
                word = (word << 6) | bits;
                charCount++;
                // Every fourth character completes 24 bits, which become 3 bytes. Example: "TWFu"
                // gives 19, 22, 5, 46, which form 0x4D616E and the bytes 0x4D, 0x61, 0x6E.
                if (charCount % 4 == 0) {
                    out[outputIndex] = (byte) (word >> 16);
                    out[outputIndex + 1] = (byte) (word >> 8);
                    out[outputIndex + 2] = (byte) word;
                    outputIndex += 3;
                }
                inputIndex++;
            } else {
                // A leftover character count of 1 holds only 6 bits, less than a byte, so the
                // input is rejected. A count of 2 holds 12 bits: shifting left by 12 and then
                // right by 16 keeps their top 8 bits as one byte. A count of 3 holds 18 bits:
                // shifting left by 6 fills 24 bits, and the top two bytes are kept. Example: "TWE"
                // yields 0x4D, 0x61.
                int remainder = charCount % 4;
                if (remainder == 1) {
                    decoded = null;
                    break;
                }
                if (remainder == 2) {
                    out[outputIndex] = (byte) ((word << 12) >> 16);
                    outputIndex++;
                } else if (remainder == 3) {
                    int shifted = word << 6;
                    int nextIndex = outputIndex + 1;
                    out[outputIndex] = (byte) (shifted >> 16);
                    outputIndex += 2;
                    out[nextIndex] = (byte) (shifted >> 8);
                }
                // Trims the array when skipped whitespace or a short tail left it larger than the
                // bytes actually written.
                if (outputIndex != out.length) {
                    decoded = Arrays.copyOf(out, outputIndex);
                    Intrinsics.checkNotNullExpressionValue(decoded, "copyOf(this, newSize)");
                } else {
                    decoded = out;
                }
                break;
            }
        }
        if (decoded != null) {
            return new ByteString(decoded);
        }
        return null;
    }

    /**
     * Two hex digits form each byte, high digit first, and both letter cases are accepted.
     * Example: "0aFF" gives 0x0A, 0xFF. An odd length or any non-hex character throws
     * IllegalArgumentException with the whole input in the message. An empty string gives an empty
     * ByteString.
     */
    public static ByteString decodeHex(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            int high = Character.digit(str.charAt(pos), 16);
            int low = Character.digit(str.charAt(pos + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
            }
            // Character.digit returns 0-15 here, so (high << 4) + low fits in 0-255 before the
            // cast to a signed byte.
            bytes[i] = (byte) ((high << 4) + low);
        }
        return new ByteString(bytes);
    }

    /**
     * Encodes the text as UTF-8 and stores the source string on the ByteString it returns.
     */
    public static ByteString encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        byteString.setUtf8$okio(str);
        return byteString;
    }

    /**
     * The string is written into an okio Buffer and read back unchanged as UTF-8, then given to
     * Path.get together with the normalize flag.
     */
    public static Path sourceFromString(String str, boolean normalize) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ByteString separator = ByteString.encodeUtf8("/");
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        return Path.get(buffer.readUtf8(), normalize);
    }

    /**
     * Uses File.toString, which is the path as the File was built, not an absolute path, and
     * always asks for no normalization.
     */
    public static Path sourceFromFile(File file) {
        String str = Path.DIRECTORY_SEPARATOR;
        Intrinsics.checkNotNullParameter(file, "<this>");
        String string = file.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString()");
        return sourceFromString(string, false);
    }

    public static Intent createContainerIntent(Context context, Class screen, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        // putExtra runs after putExtras, so if the bundle already has a "KEY_FRAGMENT" entry, the
        // screen's class name replaces it.
        Intent intentPutExtra = new Intent(context, (Class<?>) ContainerFragmentActivity.class).putExtras(bundle).putExtra("KEY_FRAGMENT", screen.getName());
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
        return intentPutExtra;
    }

    /**
     * Copies the whole array, so later writes to the caller's array do not change the ByteString.
     * The offset and count check uses offset 0 and the full length, so it passes for any non-null
     * array.
     */
    public static ByteString fromBytes(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteString(ArraysKt.copyOfRange(bytes, 0, length));
    }

}
