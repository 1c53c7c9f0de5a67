package editor;

import android.graphics.Bitmap;

import ho.e0_2;
import ho.s1_2;

import java.util.List;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.ApplyFilterCoroutine;
import ixvelio.app.remove.screen.photoeditor.filter.EditorFilterViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import uj.k0;
import uj.q1_2;

/**
 * Restarts filter previews for a new thumbnail and restores the filter that was active before.
 */
public final class EditorFilterThumbnailCoroutine extends jl.i_2 implements ql.n_2 {
    public final EditorActivity activity;
    public final Bitmap bitmap;

    public EditorFilterThumbnailCoroutine(EditorActivity editorActivity, Bitmap bitmap, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = editorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        return new EditorFilterThumbnailCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorFilterThumbnailCoroutine editorFilterThumbnailCoroutine = (EditorFilterThumbnailCoroutine) create((e0_2) obj, (hl.f_2) obj2);
        dl.a0_2 unit = dl.a0_2.a;
        editorFilterThumbnailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        EditorActivity editorActivity = this.activity;
        // Read before clearing the tool, so ReapplyFilterCoroutine gets the previous filter and
        // not null.
        bl.s_2 filter = editorActivity.getFilterTool().getFilter();
        editorActivity.getFilterTool().setFilter(null);
        EditorFilterViewModel editorFilterViewModel = (EditorFilterViewModel) editorActivity.filterState.getValue();
        List<FilterItem> allFilters = editorActivity.getMenuTool().getMenuFilter().getAllFilters();
        editorFilterViewModel.getClass();
        q1_2.s(allFilters, "filters");
        Bitmap bitmap = this.bitmap;
        q1_2.s(bitmap, "thumbnailBitmap");
        s1_2 activeJob = editorFilterViewModel.job;
        // The earlier preview job gets c(null) before being replaced, so the field always holds
        // the newest launch.
        if (activeJob != null) {
            activeJob.c(null);
        }
        editorFilterViewModel.job = k0.W(com.facebook.appevents.k_2.x(editorFilterViewModel), null, 0, new ApplyFilterCoroutine(editorFilterViewModel, bitmap, allFilters, null), 3);
        // Same rule for the activity's job, keeping one reapply in flight.
        s1_2 activeJob2 = editorActivity.filterJob;
        if (activeJob2 != null) {
            activeJob2.c(null);
        }
        editorActivity.filterJob = k0.W(com.bumptech.glide.e_2.z0(editorActivity), null, 0, new ReapplyFilterCoroutine(editorActivity, filter, null), 3);
        return dl.a0_2.a;
    }
}
