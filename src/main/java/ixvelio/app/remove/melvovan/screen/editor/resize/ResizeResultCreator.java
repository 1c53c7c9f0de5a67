/*
 * Rebuilds ResizeActivity.ResizeResult from a Parcel by reading two AspectRatio values and then a
 * string, in that fixed order, which must match the order of the writes.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readString returns null when a null was written, so the third field may be null.
        return new ResizeActivity.ResizeResult(AspectRatio.CREATOR.createFromParcel(parcel), AspectRatio.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Yields an array of the requested size with every slot null, to be filled by the caller.
        return new ResizeActivity.ResizeResult[i];
    }
}
