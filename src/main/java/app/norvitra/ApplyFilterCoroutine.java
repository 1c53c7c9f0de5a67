/*
 * Rebuilds the preview bitmap of a NorviTraViewModel. When the filter is on and a filter bitmap
 * exists, it copies noFilterBitmap into a new ARGB_8888 bitmap of the same size and blends the
 * filter bitmap over it, stretched to fit, at filterAlpha percent. Otherwise it uses
 * noFilterBitmap itself. Either result is written into bitmapFlow by a compare-and-set loop, and
 * noFilterBitmap must be set before this runs.
 */
package app.norvitra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ApplyFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraViewModel owner;

    public ApplyFilterCoroutine(NorviTraViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyFilterCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns Unit.INSTANCE, whatever invokeSuspend returned.
        ApplyFilterCoroutine filterCoroutine = (ApplyFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure passed in as the resume value is rethrown before any drawing starts.
        ResultKt.throwOnFailure(result);

        NorviTraViewModel viewModel = owner;
        boolean filterEnabled = viewModel.filterEnabled;
        MutableStateFlow bitmapFlow = viewModel.bitmapFlow;

        if (filterEnabled && viewModel.filterBitmap != null) {
            Bitmap filter = viewModel.filterBitmap;
            Bitmap noFilter = viewModel.noFilterBitmap;
            // A missing noFilterBitmap ends the coroutine with Kotlin's uninitialized-property
            // exception; the throw null after it is never reached.
            if (noFilter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noFilterBitmap");
                throw null;
            }

            Bitmap result2 = Bitmap.createBitmap(noFilter.getWidth(), noFilter.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result2, "createBitmap(...)");

            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            Canvas canvas = new Canvas(result2);

            canvas.drawBitmap(noFilter, 0f, 0f, paint);

            Rect rect = new Rect(0, 0, noFilter.getWidth(), noFilter.getHeight());
            // Maps the 0..100 percentage to a 0..255 alpha, multiplying before dividing to keep
            // integer precision: 40 gives 40*255/100 = 102, and 100 gives 255.
            paint.setAlpha(viewModel.filterAlpha * 255 / 100);

            // A null source rect takes the whole filter bitmap and stretches it onto rect, so the
            // two bitmaps need not be the same size.
            canvas.drawBitmap(filter, null, rect, paint);

            Object value;
            // The loop reads and then compare-and-sets until it succeeds, which amounts to
            // replacing whatever value is current.
            do {
                value = bitmapFlow.getValue();
            } while (!bitmapFlow.compareAndSet(value, result2));
        } else {
            Object value;
            Bitmap noFilter;
            do {
                value = bitmapFlow.getValue();
                // noFilterBitmap is read again on each retry, so its null check sits inside the
                // loop.
                noFilter = viewModel.noFilterBitmap;
                if (noFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noFilterBitmap");
                    throw null;
                }
            } while (!bitmapFlow.compareAndSet(value, noFilter));
        }

        return Unit.INSTANCE;
    }
}
