/*
 * Receives matrix updates and other engine events, each with a PlanLoader argument.
 */
package zoom.engine;

import android.graphics.Matrix;

public interface EngineListener {
        void onMatrixUpdated(PlanLoader planLoader, Matrix matrix);

        void onEngineEvent(PlanLoader planLoader);
    }
