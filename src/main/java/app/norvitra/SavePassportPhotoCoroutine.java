/*
 * Builds a passport-sized image from the current preview bitmap and opens the editor on it. It
 * reads the PassportTemplate from the preview activity's intent and creates a canvas as wide as
 * the bitmap in bitmapFlow, with the template's height-to-width ratio. It draws that bitmap with
 * the given transform and saves the result as PNG through BitmapSaver. It then starts
 * NorviTraEditorActivity with the saved Uri and the original intent extras. Nothing is started
 * when there is no bitmap or the save returns null.
 */
package app.norvitra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;

import app.billing.BitmapSaver;

import app.lifecycle.PassportBitmapUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo;
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SavePassportPhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraEditorPreviewActivity activity;
    public final NorviTraLayerTransformInfo transform;

    public SavePassportPhotoCoroutine(NorviTraEditorPreviewActivity previewActivity, NorviTraLayerTransformInfo transformInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = previewActivity;
        this.transform = transformInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePassportPhotoCoroutine(activity, transform, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns Unit.INSTANCE.
        SavePassportPhotoCoroutine coroutine = (SavePassportPhotoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        NorviTraEditorPreviewActivity activity = this.activity;
        NorviTraViewModel viewModel = activity.getViewModel();
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

        PassportTemplate template = (PassportTemplate) intent.getParcelableExtra("KEY_TEMPLATE");
        // A missing KEY_TEMPLATE extra fails here with a NullPointerException before any bitmap
        // work is done.
        Intrinsics.checkNotNull(template);

        NorviTraLayerTransformInfo transform = this.transform;
        // Fails at once if the transform given to the constructor is null.
        Intrinsics.checkNotNullParameter(transform, "transform");

        // The flow's current value is read once; a null preview leaves uri null and skips both the
        // save and the navigation.
        Bitmap sourceBitmap = (Bitmap) viewModel.bitmapFlow.getValue();

        Uri uri = null;
        if (sourceBitmap != null) {
            int sourceWidth = sourceBitmap.getWidth();
            float scale = sourceWidth / template.getWidth();

            // The output height is the template height times scale: a source 1200 px wide on a
            // template 600 wide and 800 high gives a scale of 2 and an output 1600 px high.
            Bitmap combinedBitmap = Bitmap.createBitmap(sourceWidth, (int) (template.getHeight() * scale), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(combinedBitmap, "createBitmap(...)");

            Canvas canvas = new Canvas(combinedBitmap);
            PassportBitmapUtils.drawTransformedBitmap(sourceBitmap, canvas, transform);

            uri = BitmapSaver.saveBitmap(viewModel.context, combinedBitmap, null, Bitmap.CompressFormat.PNG, 2);
        }

        if (uri != null) {
            Intent editorIntent = new Intent(activity, NorviTraEditorActivity.class);
            editorIntent.setData(uri);
            // All extras, KEY_TEMPLATE among them, are copied so the editor receives what the
            // preview screen received.
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                editorIntent.putExtras(extras);
            }
            activity.startActivity(editorIntent);
        }

        return Unit.INSTANCE;
    }
}
