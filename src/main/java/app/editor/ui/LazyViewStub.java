/*
 * Defers inflating a ViewStub until its content is first needed, then shows or hides the inflated
 * view either directly or through a ViewSlideHelper slide animation. inflate creates the view and
 * stores the value returned by inflateCallback. setVisible and getValue call inflate only while
 * value is still null. When launchOnLoad is set, each show restarts a single AutoDismissTask
 * coroutine in the given scope.
 */
package app.editor.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;

public final class LazyViewStub implements Lazy {
    public final Function1 inflateCallback;
    public final boolean launchOnLoad;
    public Job loadJob;
    public final CoroutineScope scope;
    public final long delayMillis;
    public final boolean animated;
    public Object value;
    public View view;
    public final Function0 onRequestDismissed;
    public final ViewPosition viewPosition;
    public ViewSlideHelper stubBinding;
    public final ViewStub stub;

    /**
     * Fills in defaults from bits of defaultsMask: 8 makes animated false, 16 uses a UnitSupplier
     * dismiss callback, 32 a null scope, 64 makes launchOnLoad false, and 128 sets a 2000 ms
     * delay. Without bit 128 the delay is 0, since this constructor has no delay argument. For
     * example, mask 136 means not animated with a 2000 ms delay.
     */
    public LazyViewStub(ViewStub viewStub, Function1 inflateCallback, StubViewPosition viewPosition, boolean animated,
            Function0 onRequestDismissed, LifecycleCoroutineScopeImpl lifecycleScope, boolean launchOnLoad, int defaultsMask) {
        this(viewStub, inflateCallback, viewPosition, (defaultsMask & 8) != 0 ? false : animated,
                (defaultsMask & 16) != 0 ? UnitSupplier.INSTANCE : onRequestDismissed,
                (defaultsMask & 32) != 0 ? null : lifecycleScope, (defaultsMask & 64) != 0 ? false : launchOnLoad,
                (defaultsMask & 128) != 0 ? 2000L : (long) 0);
    }

    public LazyViewStub(ViewStub viewStub, Function1 inflateCallback, StubViewPosition viewPosition, boolean animated,
            Function0 onRequestDismissed, CoroutineScope scope, boolean launchOnLoad, long delayMillis) {
        Intrinsics.checkNotNullParameter(viewPosition, "viewPosition");
        Intrinsics.checkNotNullParameter(onRequestDismissed, "onRequestDismissed");
        this.stub = viewStub;
        this.inflateCallback = inflateCallback;
        this.viewPosition = viewPosition;
        this.animated = animated;
        this.onRequestDismissed = onRequestDismissed;
        this.scope = scope;
        this.launchOnLoad = launchOnLoad;
        this.delayMillis = delayMillis;
    }

    /**
     * ViewStub.inflate replaces the stub in its parent, so this must run only once per stub. The
     * slide helper is created only when animated is set; otherwise stubBinding stays null and
     * visibility is toggled directly.
     */
    public final Object inflate() {
        View inflate = this.stub.inflate();
        this.view = inflate;
        if (this.animated) {
            Intrinsics.checkNotNull(inflate);
            ViewPosition viewPosition = this.viewPosition;
            this.stubBinding = new ViewSlideHelper(inflate, viewPosition);
        }
        return this.inflateCallback.invoke(inflate);
    }

    public final void setVisible(boolean visible) {
        boolean animated = this.animated;
        if (visible) {
            if (this.value == null) {
                this.value = inflate();
                View view = this.view;
                if (view != null) {
                    // Shows at once only when the view has been laid out and has no pending layout
                    // request.
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                        if (animated) {
                            ViewSlideHelper viewSlideHelper = this.stubBinding;
                            if (viewSlideHelper != null) {
                                ViewSlideHelper.animateVisibility(viewSlideHelper, true);
                            }
                        } else {
                            View view2 = this.view;
                            if (view2 != null) {
                                view2.setVisibility(0);
                            }
                        }
                    } else {
                        // show once the inflated view has been laid out
                        view.addOnLayoutChangeListener(new SlideLayoutListener(null, this));
                    }
                }
            } else if (animated) {
                // Later shows reuse the existing view: it slides in when animated, otherwise it is
                // set to VISIBLE.
                ViewSlideHelper viewSlideHelper2 = this.stubBinding;
                if (viewSlideHelper2 != null) {
                    ViewSlideHelper.animateVisibility(viewSlideHelper2, true);
                }
            } else {
                View view3 = this.view;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
            }
            // Cancels any earlier loadJob before launching a new AutoDismissTask, so a repeated
            // show replaces the running job. With no scope, loadJob becomes null and nothing is
            // launched.
            if (this.launchOnLoad) {
                Job job = this.loadJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                CoroutineScope scope = this.scope;
                this.loadJob = scope != null ? BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoDismissTask(this, null)) : null;
            }
        } else if (animated) {
            // Hiding before the first show does nothing, because stubBinding and view are still
            // null. Otherwise the view slides out or is set to GONE.
            ViewSlideHelper viewSlideHelper3 = this.stubBinding;
            if (viewSlideHelper3 != null) {
                ViewSlideHelper.animateVisibility(viewSlideHelper3, false);
            }
        } else {
            View view4 = this.view;
            if (view4 != null) {
                view4.setVisibility(8);
            }
        }
    }

    @Override
    public final Object getValue() {
        // Inflates on first access without changing visibility, so a later setVisible(true) skips
        // inflation and only shows the view.
        Object obj = this.value;
        if (obj == null) {
            obj = inflate();
            this.value = obj;
        }
        return obj;
    }

    /** True once the stub was inflated. */
    @Override
    public final boolean isInitialized() {
        return this.value != null;
    }
}
