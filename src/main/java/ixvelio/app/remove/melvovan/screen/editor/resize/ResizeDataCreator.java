/*
 * Rebuilds ResizeActivity.ResizeData from a Parcel by reading an AspectRatio, an
 * EditorMenuBackgroundItem and a Uri in that order. The order must match the order of the writes,
 * or each field would read another field's bytes.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readParcelable yields null when a null was written, so the Uri can be absent while the
        // two creators always build their objects.
        return new ResizeActivity.ResizeData(AspectRatio.CREATOR.createFromParcel(parcel), EditorMenuBackgroundItem.CREATOR.createFromParcel(parcel), (Uri) parcel.readParcelable(ResizeActivity.ResizeData.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResizeActivity.ResizeData[i];
    }
}
