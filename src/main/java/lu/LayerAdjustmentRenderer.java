/*
 * Coroutine body that applies slider adjustments to a layer bitmap and gives the result to a
 * LayerImageView. When some slider is off its default, it runs the combined filter, if any, on the
 * shared GPUImage, masks that output to the input, and draws the result at the opacity slider's
 * alpha onto a new ARGB bitmap. The chosen bitmap goes to the view, which is asked to lay out
 * again. The old bitmap is then recycled unless the view still uses it as its source.
 */
package lu;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.SliderAdjustment;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

import app.core2.ColorUtils;

import app.lifecycle.PassportBitmapUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;


public final class LayerAdjustmentRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input to adjust; the in-loop recycle only touches bitmaps made here, never this one.
     */
    public final Bitmap bitmap;
    public final List adjusts;
    public final LayerImageView view;
    /**
     * Bitmap the view showed before; it is recycled at the end unless it is the view's
     * sourceBitmap.
     */
    public final Bitmap originalBitmap;

    public LayerAdjustmentRenderer(Bitmap bitmap, List list, LayerImageView view, Bitmap bitmap1, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.adjusts = list;
        this.view = view;
        this.originalBitmap = bitmap1;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        Bitmap bitmap = this.bitmap;
        List list = this.adjusts;
        LayerImageView layerImageView = this.view;
        Bitmap bitmap2 = this.originalBitmap;
        return new LayerAdjustmentRenderer(bitmap, list, layerImageView, bitmap2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LayerAdjustmentRenderer renderer = (LayerAdjustmentRenderer) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        renderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Lazy rendererLazy = PlanLoader.rendererLazy;
        Bitmap current = this.bitmap;
        Intrinsics.checkNotNullParameter(current, "bitmap");
        final List adjustList = this.adjusts;
        Intrinsics.checkNotNullParameter(adjustList, "adjusts");
        ((GPUImage) PlanLoader.rendererLazy.getValue()).deleteImage();
        List sliders;
        List sliderList = sliders = op.AdjustmentUtils.toFilters(adjustList);
        Iterable iterable = (Iterable) sliders;
        l1: {
            // An empty slider list skips everything below, so current stays the input bitmap and
            // that bitmap is what the view receives.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                // Nothing is rendered unless at least one slider differs from its default
                Iterator iterator = iterable.iterator();
                int owned;
                float value;
                float defaultValue;
                do {
                    if (!iterator.hasNext()) {
                        break l1;
                    }
                    final SliderAdjustment slider = (SliderAdjustment) iterator.next();
                    Intrinsics.checkNotNullParameter(slider, "<this>");
                    value = slider.value;
                    defaultValue = slider.defaultValue;
                    owned = 0;
                } while (((value == defaultValue ? 1 : 0) ^ 1) == 0);
                Iterator opacityIterator = iterable.iterator();
                Object match;
                SliderAdjustment slider;
                do {
                    if (!opacityIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = opacityIterator.next();
                    slider = (SliderAdjustment) match;
                    Intrinsics.checkNotNullParameter(slider, "<this>");
                } while (!Intrinsics.areEqual(slider.label, "opacity"));
                SliderAdjustment opacity = (SliderAdjustment) match;
                // Opacity is read as a percent and scaled to alpha, so 50 gives 127.5, which
                // intValue later truncates to 127; without an opacity slider alpha is 255.
                Number number = opacity != null ? (Number) Float.valueOf((opacity.value * 255) / 100) : Integer.valueOf(255);
                // A fresh ARGB_8888 bitmap of the input's size receives the final draw, with an
                // alpha channel to hold the reduced opacity.
                Bitmap layerBitmap = Bitmap.createBitmap(current.getWidth(), current.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(layerBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(layerBitmap);
                Paint paint = new Paint(1);
                paint.setAlpha(number.intValue());
                l3: {
                    l4: {
                        try {
                            final GPUImageFilter filter = PlanLoader.combineFilters(sliderList);
                            // A null filter means no GPU pass, so the input is drawn with only the
                            // opacity alpha.
                            if (filter != null) {
                                Lazy lazy = PlanLoader.rendererLazy;
                                Lazy gpuImageLazy = PlanLoader.rendererLazy;
                                final GPUImage gpuImage = (GPUImage) gpuImageLazy.getValue();
                                // setFilter queues the filter on the renderer and requests a
                                // render before the filtered bitmap is read back.
                                gpuImage.setFilter(filter);
                                Bitmap filtered = ((GPUImage) gpuImageLazy.getValue()).getBitmapWithFilterApplied(current);
                                Intrinsics.checkNotNullExpressionValue(filtered, "getBitmapWithFilterApplied(...)");
                                // The filtered result is masked to the input's bounds; a null
                                // result drops to current = null and the view is left unchanged.
                                current = PassportBitmapUtils.maskBitmapInBounds(filtered, current, null);
                                if (current == null) {
                                    break l4;
                                }
                                // Marks the masked bitmap as made here, so it is recycled right
                                // after being drawn.
                                owned = 1;
                            }
                            canvas.drawBitmap(current, 0.0f, 0.0f, paint);
                            if (owned != 0) {
                                current.recycle();
                            }
                            // From here current is the new layer bitmap, which is what the view
                            // gets.
                            current = layerBitmap;
                            break l3;
                        }
                        catch (Exception e) {
                            // Any failure in filtering or drawing is logged and leaves current
                            // null, so the view keeps its old bitmap.
                            Timber.e(e);
                        }
                    }
                    current = null;
                }
            }
        }
        if (current != null) {
            final LayerImageView layerView = this.view;
            layerView.bitmap = current;
            layerView.requestLayout();
            Bitmap sourceBitmap = layerView.sourceBitmap;
            Bitmap previous = this.originalBitmap;
            // Skipped when the old bitmap is the view's sourceBitmap, since a recycled bitmap can
            // no longer be drawn.
            if (!Intrinsics.areEqual(previous, sourceBitmap)) {
                ColorUtils.recycleBitmap(previous);
            }
        }
        return Unit.INSTANCE;
    }
}
