/*
 * Base description of one crop choice: an id, a string resource for its label and an icon
 * resource, with the label looked up through the given Context each time it is asked for.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class CropOption {

    public final String id;
    public final int titleRes;
    public final int iconRes;

    public CropOption(int titleRes, String id, int iconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    public String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getString(titleRes);
    }

    public int getIconRes() {
        return iconRes;
    }
}
