/*
 * Coroutine body that rebuilds filter previews from a thumbnail bitmap and then restores the
 * editor's active filter. It runs straight through without suspending. First it saves and clears
 * the filter tool's current filter. Next it restarts the filter view model's preview job with
 * every menu filter and the given bitmap. Last it restarts the activity's filter job with a
 * ReapplyFilterCoroutine that carries the saved filter. Each job is cancelled before it is
 * replaced, so each field refers only to its newest launch.
 */
package editor;

import android.graphics.Bitmap;


import java.util.List;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.ApplyFilterCoroutine;
import ixvelio.app.remove.screen.photoeditor.filter.EditorFilterViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class EditorFilterThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorActivity activity;
    public final Bitmap bitmap;

    public EditorFilterThumbnailCoroutine(EditorActivity editorActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = editorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditorFilterThumbnailCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs its body directly. The result is
        // always Unit because the body never suspends.
        EditorFilterThumbnailCoroutine editorFilterThumbnailCoroutine = (EditorFilterThumbnailCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        editorFilterThumbnailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorActivity editorActivity = this.activity;
        // The filter is read before it is cleared so that ReapplyFilterCoroutine can put it back.
        GPUImageFilter filter = editorActivity.getFilterTool().getFilter();
        editorActivity.getFilterTool().setFilter(null);
        // The state value is cast to EditorFilterViewModel, and the getClass call below throws
        // NullPointerException if that value is null.
        EditorFilterViewModel editorFilterViewModel = (EditorFilterViewModel) editorActivity.filterState.getValue();
        List<FilterItem> allFilters = editorActivity.getMenuTool().getMenuFilter().getAllFilters();
        editorFilterViewModel.getClass();
        Intrinsics.checkNotNullParameter(allFilters, "filters");
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "thumbnailBitmap");
        Job activeJob = editorFilterViewModel.job;
        // The earlier preview job is cancelled before being replaced, so the field always holds
        // the newest launch.
        if (activeJob != null) {
            activeJob.cancel((CancellationException) null);
        }
        // Launching in the view model's scope ties this job's lifetime to the view model rather
        // than to the activity.
        editorFilterViewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(editorFilterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterCoroutine(editorFilterViewModel, bitmap, allFilters, null));
        // The activity's own filter job follows the same cancel-then-replace rule, in the
        // activity's lifecycle scope.
        Job activeJob2 = editorActivity.filterJob;
        if (activeJob2 != null) {
            activeJob2.cancel((CancellationException) null);
        }
        editorActivity.filterJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReapplyFilterCoroutine(editorActivity, filter, null));
        return Unit.INSTANCE;
    }
}
