/*
 * Rebuilds a TextItem from a Parcel by reading its fields in constructor order, with the nested
 * TextFont read by its own creator in place from the same Parcel position.
 */
package ixvelio.app.remove.melvovan.screen.editor.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextItemCreator implements Parcelable.Creator<TextItem> {
    @Override // android.os.Parcelable.Creator
    public TextItem createFromParcel(Parcel parcel) {
        // The last int becomes the all-caps flag, and any nonzero value reads as true.
        return new TextItem(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), TextItem.TextFont.CREATOR.createFromParcel(parcel), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public TextItem[] newArray(int size) {
        return new TextItem[size];
    }
}
