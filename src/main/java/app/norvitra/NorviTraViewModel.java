/*
 * Holds the editor preview state for a picture whose background was removed and recomputes the
 * bitmap shown. The unfiltered photo sits in noFilterBitmap and the retouched layer in
 * filterBitmap. setFilterAlpha and applyFilter blend them into a new bitmapFlow value through
 * ApplyFilterCoroutine, and that value is exposed read-only as bitmapState. Each applyFilter
 * cancels the filter job it stored before. When no retouched layer exists yet, setFilterAlpha
 * launches ProcessRetouchSuspend instead of blending.
 */
package app.norvitra;

import android.content.Context;
import android.graphics.Bitmap;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import kotlinx.coroutines.Job;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import java.util.concurrent.CancellationException;

public final class NorviTraViewModel extends BaseViewModel {
    public Job filterJob;
    public NorviTraRemovedImageData removedImageData;
    public Bitmap filterBitmap;
    public Bitmap noFilterBitmap;
    public final StateFlow bitmapState;
    public boolean filterEnabled;
    /**
     * Blend strength in percent; 100 draws the filter bitmap fully opaque over the photo.
     */
    public int filterAlpha = 100;
    /**
     * Holds the bitmap on show and starts as null; bitmapState reads this same flow.
     */
    public final MutableStateFlow bitmapFlow;
    public final StateFlow adjustState;

    public NorviTraViewModel(BitmapSaver bitmapSaver, SubscriptionRepository repository, Context context, ApiService apiService) {
        super(bitmapSaver, repository, context, apiService);

        MutableStateFlow bitmapFlow = StateFlowKt.MutableStateFlow(null);
        this.bitmapFlow = bitmapFlow;
        this.bitmapState = FlowKt.asStateFlow(bitmapFlow);

        MutableStateFlow outlineStateFlow = StateFlowKt.MutableStateFlow(false);
        MutableStateFlow highlightFlow = StateFlowKt.MutableStateFlow(false);

        MutableStateFlow adjustFlow = StateFlowKt.MutableStateFlow(PreviewTab.Adjust);
        this.adjustState = FlowKt.asStateFlow(adjustFlow);

        LazyKt.lazy(new ApplicationProvider());
        new Stack<>();
        new Stack<>();
    }

    public final void setFilterAlpha(int alpha) {
        // Setting a strength also turns the filter on, so the next blend draws the layer instead
        // of showing the plain photo.
        this.filterEnabled = true;
        this.filterAlpha = alpha;
        // ProcessRetouchSuspend is launched instead of applyFilter here, because
        // ApplyFilterCoroutine would only show the plain photo while filterBitmap is null.
        if (this.filterBitmap == null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessRetouchSuspend(this, null));
        } else {
            applyFilter();
        }
    }
    public final void applyFilter() {
        // Any previous filterJob is cancelled before a new ApplyFilterCoroutine is launched and
        // stored in its place.
        Job job = this.filterJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.filterJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterCoroutine(this, null));
    }

    /** The picture with its background removed, as the previous step handed it over. */
    public final NorviTraRemovedImageData getData() {
        return removedImageData;
    }

    /** Whether the auto light (the retouched picture blended over the photo) is on. */
    public final boolean getAutoLightEnabled() {
        return filterEnabled;
    }

    /**
     * This only flips the flag; the bitmap on show changes on the next applyFilter.
     */
    public final void setAutoLightEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    /** The retouched picture that the auto light blends in. */
    public final Bitmap getRetouchedBitmap() {
        return filterBitmap;
    }

    public final void setRetouchedBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
    }

    /** Turns the auto light on at strength (0..100). */
    public final void applyLight(int strength) {
        setFilterAlpha(strength);
    }

    /** Loads the picture of data as the unfiltered photo and shows it. */
    public final Object loadBitmapSuspend(NorviTraRemovedImageData data, kotlin.coroutines.Continuation continuation) {
        // The data is stored before loading starts, so getData returns it even while the load is
        // suspended.
        this.removedImageData = data;
        return new LoadBitmapSuspend(this, data).run(continuation);
    }
}
