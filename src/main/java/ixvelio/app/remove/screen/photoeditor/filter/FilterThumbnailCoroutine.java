package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.Unit;

import com.google.accompanist.permissions.constants.MiscStringConstants;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.ResultKt;

import app.billing.BitmapSaver;


/**
 * Renders one filter onto the preview bitmap and saves the result as a thumbnail. Returns a file
 * Uri, or null when rendering or saving fails.
 */
public final class FilterThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorFilterViewModel viewModel;
    public final FilterItem tab;

    public FilterThumbnailCoroutine(EditorFilterViewModel editorFilterViewModel, FilterItem filterItem, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = editorFilterViewModel;
        this.tab = filterItem;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FilterThumbnailCoroutine(this.viewModel, this.tab, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterThumbnailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed into this resume before any rendering starts.
        ResultKt.throwOnFailure(obj);
        EditorFilterViewModel editorFilterViewModel = this.viewModel;
        FilterPreview filterPreview = (FilterPreview) editorFilterViewModel.previewRenderer.getValue();
        FilterItem filterItem = this.tab;
        GPUImageFilter filter = filterItem.filter;
        Lazy imageProcessorLazy = filterPreview.imageProcessor;
        Uri uri = null;
        Bitmap bitmap = null;
        try {
            GPUImage imageProcessor = (GPUImage) imageProcessorLazy.getValue();
            // setFilter sets the filter on the processor, queues it on the renderer and requests
            // a render. Only then does the bitmap read below carry this filter.
            imageProcessor.setFilter(filter);
            // Reads the same lazy processor again to get its current bitmap with the filter applied.
            GPUImage filteredProcessor = (GPUImage) imageProcessorLazy.getValue();
            bitmap = filteredProcessor.getBitmapWithFilterApplied();
        } catch (Exception | LinkageError e) {
            // no thumbnail when rendering fails
        }
        // Without a GPU renderer the same filter is drawn on the CPU from the preview's input.
        Bitmap input = filterPreview.inputBitmap;
        if (bitmap == null && input != null && !input.isRecycled()) {
            bitmap = FilterRenderer.render(input, filter);
        }
        if (bitmap != null) {
            BitmapSaver bitmapSaver = editorFilterViewModel.bitmapSaver;
            Context context = editorFilterViewModel.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // The file name comes from the localised filter title, for example
            // "temp_editor_filter_thumb_Vivid", followed by the title resource id so that filters
            // with the same localised title write to different names.
            String string = context.getString(filterItem.titleRes);
            Intrinsics.checkNotNullExpressionValue(string, MiscStringConstants.getStringPlaceholder);
            String path = BitmapSaver.saveBitmapDefault(bitmapSaver, bitmap, "temp_editor_filter_thumb_".concat(string) + "_" + filterItem.titleRes, null, 4);
            // A null path means saving failed, and the result stays null.
            if (path != null) {
                uri = Uri.fromFile(new File(path));
            }
        }
        return uri;
    }
}
