package app.norvitra;

import android.content.Context;
import android.graphics.Bitmap;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import com.facebook.appevents.k_2;

import ho.b2_2;
import ho.s1_2;

import java.util.Stack;

import ko.c2_2;
import ko.k1_2;
import ko.p1_2;

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.k0;

public final class NorviTraViewModel extends BaseViewModel {
    public b2_2 filterJob;
    public NorviTraRemovedImageData removedImageData;
    public Bitmap filterBitmap;
    public Bitmap noFilterBitmap;
    public final k1_2 bitmapState;
    public boolean filterEnabled;
    /**
     * Filter opacity as a percentage, where 100 means fully applied. It is not clamped here.
     */
    public int filterAlpha = 100;
    public final c2_2 bitmapFlow;
    public final k1_2 adjustState;

    public NorviTraViewModel(BitmapSaver bitmapSaver, SubscriptionRepository repository, Context context, ApiService apiService) {
        super(bitmapSaver, repository, context, apiService);

        // bitmapFlow is created from null. SavePassportPhotoCoroutine saves nothing while its
        // value is null.
        c2_2 bitmapFlow = p1_2.c(null);
        this.bitmapFlow = bitmapFlow;
        this.bitmapState = new k1_2(bitmapFlow);

        c2_2 outlineStateFlow = p1_2.c(false);
        c2_2 highlightFlow = p1_2.c(false);

        c2_2 adjustFlow = p1_2.c(PreviewTab.Adjust);
        this.adjustState = new k1_2(adjustFlow);

        com.bumptech.glide.f_2.p0(LazyValueProvider.INSTANCE);
        new Stack<>();
        new Stack<>();
    }

    public final void setFilterAlpha(int alpha) {
        // Any alpha change switches the filter on. With no filter bitmap yet,
        // ProcessRetouchSuspend is launched in place of blending.
        this.filterEnabled = true;
        this.filterAlpha = alpha;
        if (this.filterBitmap == null) {
            k0.W(k_2.x(this), null, 0, new ProcessRetouchSuspend(this, null), 3);
        } else {
            applyFilter();
        }
    }
    public final void applyFilter() {
        // Any previous filterJob gets c(null) before a new ApplyFilterCoroutine is launched and
        // stored in its place.
        s1_2 job = this.filterJob;
        if (job != null) {
            job.c(null);
        }
        this.filterJob = k0.W(k_2.x(this), null, 0, new ApplyFilterCoroutine(this, null), 3);
    }
}
