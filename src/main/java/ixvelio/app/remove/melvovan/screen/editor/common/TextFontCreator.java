/*
 * Rebuilds a TextItem.TextFont from a Parcel by reading two ints and then a string in constructor
 * argument order, which must match the order in which they were written.
 */
package ixvelio.app.remove.melvovan.screen.editor.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextFontCreator implements Parcelable.Creator<TextItem.TextFont> {
    @Override // android.os.Parcelable.Creator
    public TextItem.TextFont createFromParcel(Parcel parcel) {
        return new TextItem.TextFont(parcel.readInt(), parcel.readInt(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public TextItem.TextFont[] newArray(int size) {
        return new TextItem.TextFont[size];
    }
}
