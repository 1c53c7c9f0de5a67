/*
 * Coroutine body that builds a blurred, colored outline around a layer bitmap by growing its alpha
 * mask one pixel per step. It can resume from a cached OutlineMask, taking its bitmap, step and
 * offset. Every few steps it passes a new OutlineMask to the collector so a later run can start
 * there. invoke returns the finished bitmap, or null when the outline is empty, the source is null
 * or the size is 0.
 */
package lu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.billing.AppConfig;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.layer.wrapper.OutlineMask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline;

import kotlin.jvm.internal.Intrinsics;

public final class LayerOutlineRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutlineMask cachedPreview;
    /**
     * Receives intermediate OutlineMask snapshots, each holding its own bitmap copy.
     */
    public final Function1 collector;
    public final LayerOutline outline;
    public final Bitmap bitmap;

    public LayerOutlineRenderer(Bitmap bitmap, Continuation completion, Function1 collector, LayerOutline outline, OutlineMask cachedPreview) {
        super(2, completion);
        this.outline = outline;
        this.bitmap = bitmap;
        this.cachedPreview = cachedPreview;
        this.collector = collector;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        LayerOutline outline = this.outline;
        Bitmap bitmap = this.bitmap;
        OutlineMask cachedPreview = this.cachedPreview;
        return new LayerOutlineRenderer(bitmap, completion, collector, outline, cachedPreview);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outline bitmap or null from invokeSuspend is returned to the caller instead of Unit.
        return ((LayerOutlineRenderer) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final LayerOutline outlineModel = this.outline;
        boolean empty = ra.BitmapUtils.isOutlineEmpty(outlineModel);
        Bitmap mask = null;
        if (empty) {
            return null;
        }
        Bitmap source = this.bitmap;
        if (source == null) {
            return null;
        }
        int outlineSize = outlineModel.getOutlineSize();
        if (outlineSize == 0) {
            return null;
        }
        // Resume from a previously cached mask when one is available
        OutlineMask cached = this.cachedPreview;
        if (cached != null) {
            Bitmap cachedBitmap = cached.bitmap;
            if (cachedBitmap != null) {
                // Copied as mutable ALPHA_8 so that recycling mask at the end leaves the cached
                // bitmap intact.
                mask = cachedBitmap.copy(Bitmap.Config.ALPHA_8, true);
            }
        }
        if (mask == null) {
            mask = PlanLoader.toAlphaMask(source);
        }
        // Without a cache the step count starts at 0 and offset at 2.
        int startIndex = cached != null ? cached.index : 0;
        int offset;
        if (cached != null) {
            offset = cached.offset;
        } else {
            offset = 2;
        }
        int width = source.getWidth();
        // Leaves outlineSize pixels on every side; for example, a 100x80 source with size 10 gives
        // a 120x100 bitmap.
        int padding = outlineSize * 2;
        Bitmap expanded = Bitmap.createBitmap(width + padding, source.getHeight() + padding, Bitmap.Config.ALPHA_8);
        Intrinsics.checkNotNullExpressionValue(expanded, "createBitmap(...)");
        // Centres the mask: a 100-wide mask in that 120-wide bitmap gets left 10, while a cached
        // mask copied from an expanded bitmap of the same size gets 0.
        float left = (expanded.getWidth() - mask.getWidth()) / 2.0f;
        float top = (expanded.getHeight() - mask.getHeight()) / 2.0f;
        Canvas canvas = new Canvas(expanded);
        Paint paint = new Paint(1);
        canvas.drawBitmap(mask, left, top, paint);
        // Steps run from the one after the cached index up to outlineSize inclusive, so a cache at
        // step 4 with size 10 runs steps 5 to 10.
        int step = startIndex + 1;
        int end = outlineSize + 1;
        // Grow the mask by one pixel per step; some steps also spread diagonally
        while (step < end) {
            Bitmap.Config config = Bitmap.Config.ALPHA_8;
            // Drawing from a snapshot bases each step's shifts on the previous step only, not on
            // pixels added in this one.
            Bitmap snapshot = expanded.copy(config, false);
            canvas.drawBitmap(snapshot, 0.0f, 1.0f, paint);
            canvas.drawBitmap(snapshot, 1.0f, 0.0f, paint);
            canvas.drawBitmap(snapshot, 0.0f, -1.0f, paint);
            canvas.drawBitmap(snapshot, -1.0f, 0.0f, paint);
            Lazy rendererLazy = PlanLoader.rendererLazy;
            int nextOffset;
            // Offset grows by one each step and by two on steps that add diagonals; the cache
            // stores it so a resumed run makes the same diagonal choices.
            if (PlanLoader.getNextOutlineIndex(offset) == step) {
                canvas.drawBitmap(snapshot, 1.0f, 1.0f, paint);
                canvas.drawBitmap(snapshot, 1.0f, -1.0f, paint);
                canvas.drawBitmap(snapshot, -1.0f, 1.0f, paint);
                canvas.drawBitmap(snapshot, -1.0f, -1.0f, paint);
                nextOffset = offset + 1;
            } else {
                nextOffset = offset;
            }
            int updatedOffset = nextOffset + 1;
            snapshot.recycle();
            AppConfig appConfig = AppConfig.INSTANCE;
            // Periodically hand an intermediate mask to the collector for caching
            if (step % AppConfig.melvoVanEditorConfig().getFormattedOutlineCacheInterval() == 0) {
                Bitmap cacheBitmap = expanded.copy(config, false);
                Intrinsics.checkNotNull(cacheBitmap);
                // Stores updatedOffset, the offset the next step would use.
                OutlineMask outlineMask = new OutlineMask(cacheBitmap, step, updatedOffset);
                collector.invoke(outlineMask);
            }
            step++;
            offset = updatedOffset;
        }
        Lazy rendererLazy = PlanLoader.rendererLazy;
        // Blur and color come from the outline model; the mask and expanded bitmaps are recycled
        // once the blurred copy exists.
        Bitmap blurred = PlanLoader.blurWithColor(expanded, outlineModel.getBlur(), outlineModel.getColor());
        mask.recycle();
        expanded.recycle();
        return blurred;
    }
}
