/*
 * Feeds the container view's size to its PlanLoader on each global layout pass. Every call reads
 * the current width and height and passes them to setContainerSize with false as the third
 * argument.
 */
package zoom.engine;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final PlanLoader planLoader;

        public ContainerLayoutListener(PlanLoader planLoader) {
            Intrinsics.checkNotNullParameter(planLoader, "");
            this.planLoader = planLoader;
        }

        @Override
        public final void onGlobalLayout() {
            PlanLoader planLoader = this.planLoader;
            View view = planLoader.container;
            // An unset container throws Kotlin's uninitialized-property exception rather than a
            // plain null pointer error. The throw null after it is never reached.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            float width = view.getWidth();
            View view2 = planLoader.container;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            planLoader.setContainerSize(width, view2.getHeight(), false);
        }
    }
