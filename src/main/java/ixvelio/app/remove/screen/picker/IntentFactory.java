/*
 * Static helpers build the intents for the editor preview, result delivery, premium plan, video
 * enhancer, image picker and layer editor screens, and several of them only forward to another
 * helper. Separately, an instance holds an int kind. Its boolean methods answer by kind, and 5 is
 * the only value that changes any answer. Its methods c and h compute a product plus an offset
 * from their arguments.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import premium.ScreenMode;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {
    public int kind;

    public IntentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * i2 is ignored; for example, (6, x) gives kind 0 and (12, x) keeps 12.
     */
    public IntentFactory(int i, int i2) {
        // Kinds without a variant of their own fall back to 0.
        this((i >= 1 && i <= 5) || (i >= 8 && i <= 20) ? i : 0);
    }

    /**
     * The service string is put as-is and may be null; only uri is checked.
     */
    public static Intent createResultIntent(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        intent.putExtra("service", str);
        return intent;
    }

    /**
     * KEY_SERVICE serves both as the null-check label and as the extra key for str. The activity
     * is started here, so nothing is returned to the caller.
     */
    public static void startEditorPreview(Context context, Uri uri, String str, boolean z, Uri uri2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String extraKey = EditorPreviewActivity.KEY_SERVICE;
        Intrinsics.checkNotNullParameter(str, extraKey);
        Intent intent = new Intent(context, (Class<?>) EditorPreviewActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra(extraKey, str);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", z);
        intent.putExtra("result_uri", uri2);
        context.startActivity(intent);
    }

    /** The editor preview's "service" result under the name the tool screens use. */
    public static Intent createServiceIntent(Uri uri, String service) {
        return createResultIntent(uri, service);
    }

    /** Opens the editor preview for uri with the service selected (see startEditorPreview). */
    public static void startPreview(Context context, Uri uri, String service, boolean isSampleImage, Uri resultUri) {
        startEditorPreview(context, uri, service, isSampleImage, resultUri);
    }

    /**
     * Opens the editor preview for uri, with resultUri as the tool's result to show, and answers
     * the intent it started.
     */
    public static Intent createEditorPreviewIntent(Context context, Uri uri, String service, boolean isSampleImage, Uri resultUri) {
        Intent intent = EditorPreviewActivity.createIntent(context, uri, service, isSampleImage, resultUri);
        context.startActivity(intent);
        return intent;
    }

    /** The premium plan screen opened from source (see createPremiumIntent for the mask). */
    public static Intent createPremiumPlanIntent(Context context, String source, ScreenMode screenMode, int defaults) {
        return createPremiumIntent(context, source, screenMode, defaults);
    }

    /** The premium plan screen under the name the saved-image popup uses. */
    public static Intent createIntent(Context context, String source, ScreenMode screenMode, int defaults) {
        return createPremiumIntent(context, source, screenMode, defaults);
    }

    public static Intent createVideoEnhancerIntent(Context context, EnhanceVideoTask enhanceVideoTask) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enhanceVideoTask, "task");
        // Only the task is attached; the screen gets no other extras from this helper.
        Intent intentPutExtra = new Intent(context, (Class<?>) VideoEnhancerActivity.class).putExtra("KEY_TASK", enhanceVideoTask);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
        return intentPutExtra;
    }

    public static Intent createImagePickerIntent(Context context, String str) {
        int i = ImagePickerActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, (Class<?>) ImagePickerActivity.class);
        intent.putExtra("FEATURE", str);
        // The feature name may be null, and SHOULD_SEND_RESULT is always false from this helper.
        intent.putExtra("SHOULD_SEND_RESULT", false);
        return intent;
    }

    /**
     * The mode is replaced before its null check, so a caller setting the 4 bit may pass null; for
     * example, defaults 4 gives NORMAL and defaults 1 keeps the given mode. The mode travels as
     * its ordinal, so reordering ScreenMode changes what the premium screen reads.
     * should_open_home_screen_after_close is always false from here.
     */
    public static Intent createPremiumIntent(Context context, String str, ScreenMode screenMode, int defaults) {
        int i2 = PremiumPlanActivity.INIT_MARKER;
        // Bit 4 of the mask selects the default screen mode.
        if ((defaults & 4) != 0) {
            screenMode = ScreenMode.NORMAL;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "source");
        Intrinsics.checkNotNullParameter(screenMode, "screenMode");
        Intent intent = new Intent(context, (Class<?>) PremiumPlanActivity.class);
        intent.putExtra("source", str);
        intent.putExtra("screen_mode", screenMode.ordinal());
        intent.putExtra("should_open_home_screen_after_close", false);
        return intent;
    }

    public static Intent createLayerEditorIntent(Context context, Template template, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(template, "template");
        // The template goes under "data", and the two flags go under ARG_BACKGROUND_SELECTED and
        // ARG_BACKGROUND_STOCK_OPEN in argument order.
        Intent intentPutExtra = new Intent(context, (Class<?>) LayerEditorActivity.class).putExtra("data", template).putExtra("ARG_BACKGROUND_SELECTED", z).putExtra("ARG_BACKGROUND_STOCK_OPEN", z2);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
        return intentPutExtra;
    }

    /**
     * Returns false for every kind, as does f.
     */
    public final boolean a() {
        return false;
    }

    /**
     * True only for kind 5, the same answer as g; d and e give the opposite.
     */
    public final boolean b() {
        switch (this.kind) {
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Yields i2 times (i4 / i) plus i3 with integer division, or plain i3 when i is 1. For
     * example, i=3, i2=10, i3=2, i4=7 gives 7/3=2, so 22; i=0 throws ArithmeticException.
     */
    public final int c(int i, int i2, int i3, int i4) {
        return (i == 1 ? 0 : i4 / i) * i2 + i3;
    }

    public final boolean d() {
        switch (this.kind) {
            case 5:
                return false;
            default:
                return true;
        }
    }

    public final boolean e() {
        switch (this.kind) {
            case 5:
                return false;
            default:
                return true;
        }
    }

    public final boolean f() {
        return false;
    }

    public final boolean g() {
        switch (this.kind) {
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses i5 % i in place of c's quotient, and i5 itself when i is 1. For example, i=3, i2=10,
     * i3=2, i5=7 gives 7%3=1, so 12; i=0 throws ArithmeticException.
     */
    public final int h(int i, int i2, int i3, int i4, int i5) {
        return (i != 1 ? i5 % i : i5) * i2 + i3;
    }
}
