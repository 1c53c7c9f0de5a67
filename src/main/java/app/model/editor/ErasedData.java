/*
 * Pairs a required erase response with the list of selected object ids and the bitmap being
 * edited. equals, hashCode and toString use all three fields.
 */
package app.model.editor;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import ixvelio.app.remove.network.model.EraseObjectResponse;


import kotlin.jvm.internal.Intrinsics;

public final class ErasedData {

    public final EraseObjectResponse response;

    public final List selectedObjectIds;

    public final Bitmap editingBitmap;


    /**
     * Only the response is checked for null. The list and bitmap are stored by reference, so later
     * changes to the list change this object's equality and hash.
     */
    public ErasedData(EraseObjectResponse eraseObjectResponse, ArrayList arrayList, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(eraseObjectResponse, "response");
        this.response = eraseObjectResponse;
        this.selectedObjectIds = arrayList;
        this.editingBitmap = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErasedData)) {
            return false;
        }
        ErasedData erasedData = (ErasedData) obj;
        // Bitmap is compared with Bitmap.equals, which does not compare pixels, so two bitmaps
        // with the same pixels are still different here.
        if (!Intrinsics.areEqual(this.response, erasedData.response) || !Intrinsics.areEqual(this.selectedObjectIds, erasedData.selectedObjectIds) || !Intrinsics.areEqual(this.editingBitmap, erasedData.editingBitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (response * 31 + ids) * 31 + bitmap, with a null list or bitmap adding 0.
        int iHashCode = ((this.selectedObjectIds == null ? 0 : this.selectedObjectIds.hashCode()) + this.response.hashCode() * 31) * 31;
        Bitmap bitmap = this.editingBitmap;
        return iHashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "ErasedData(response=" + this.response + ", selectedObjectIds=" + this.selectedObjectIds + ", editingBitmap=" + this.editingBitmap + ")";
    }
}
