/*
 * Bundles the context whose assets the loader coroutines read and the BitmapSaver whose scaleDown
 * they call.
 */
package app.velvaVel;

import android.content.Context;

import app.billing.BitmapSaver;

public final class VelvaVelDeps {
    public final Context context;
    public final BitmapSaver imageProcessor;

    public VelvaVelDeps(Context context, BitmapSaver bitmapSaver) {
        this.context = context;
        this.imageProcessor = bitmapSaver;
    }
}
