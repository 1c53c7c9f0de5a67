/*
 * Passes engine callbacks to one of two view kinds, chosen by type. 0 means the view is a
 * ZoomImageView, and any other value means a ZoomFrameLayout. onMatrixUpdated pushes the matrix
 * into the view, while onEngineEvent only checks its argument.
 */
package zoom.engine;

import android.graphics.Matrix;
import android.view.View;

import com.otaliastudios.zoom.ZoomImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomViewAction implements EngineListener {

        public final int type;
        public final View view;

        @Override
        public final void onMatrixUpdated(PlanLoader planLoader, Matrix matrix) {
            int i = this.type;
            View view = this.view;
            // Each branch casts view to the kind matching type. A mismatched pair throws
            // ClassCastException on the first matrix update.
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(planLoader, "engine");
                    ZoomImageView zoomImageView = (ZoomImageView) view;
                    // set copies the passed matrix's values into b, and b is then applied with
                    // setImageMatrix.
                    zoomImageView.b.set(matrix);
                    zoomImageView.setImageMatrix(zoomImageView.b);
                    ZoomImageView.a(zoomImageView);
                    break;
                default:
                    Intrinsics.checkNotNullParameter(planLoader, "engine");
                    String tag = ZoomFrameLayout.TAG;
                    ((ZoomFrameLayout) view).onMatrixUpdate();
                    break;
            }
        }

        @Override
        public final void onEngineEvent(PlanLoader planLoader) {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter(planLoader, "engine");
                    break;
                default:
                    Intrinsics.checkNotNullParameter(planLoader, "engine");
                    break;
            }
        }

        /**
         * type and view are stored unchecked, so the caller must pair 0 with a ZoomImageView and
         * any other value with a ZoomFrameLayout.
         */
        public ZoomViewAction(int i, View view) {
            this.type = i;
            this.view = view;
        }
    }
