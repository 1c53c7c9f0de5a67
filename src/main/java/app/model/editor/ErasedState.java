/*
 * Snapshot of one erase step: image and mask strings, three ids, the list of deleted object ids,
 * and three flags. Only the list must be non-null. equals, hashCode and toString use all nine
 * fields in declaration order.
 */
package app.model.editor;


import java.util.List;



import kotlin.jvm.internal.Intrinsics;

public final class ErasedState {

    public final String image;

    public final String mask;

    public final String currentSessionId;

    public final String inpaintSessionId;

    public final String imageId;

    public final List deletedObjectIds;

    public final boolean isVelvaVel;

    public final boolean isWireRemoved;

    public final boolean isTextRemoved;


    /**
     * The flags z, z7 and z9 become isVelvaVel, isWireRemoved and isTextRemoved, in that order.
     * The list is stored by reference and not copied.
     */
    public ErasedState(String str, String str2, String str3, String str4, String str5, List list, boolean z, boolean z7, boolean z9) {
        Intrinsics.checkNotNullParameter(list, "deletedObjectIds");
        this.image = str;
        this.mask = str2;
        this.currentSessionId = str3;
        this.inpaintSessionId = str4;
        this.imageId = str5;
        this.deletedObjectIds = list;
        this.isVelvaVel = z;
        this.isWireRemoved = z7;
        this.isTextRemoved = z9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErasedState)) {
            return false;
        }
        ErasedState erasedState = (ErasedState) obj;
        // The strings and the list are compared by equals and the flags by value. Any single
        // difference makes the states unequal.
        if (!Intrinsics.areEqual(this.image, erasedState.image) || !Intrinsics.areEqual(this.mask, erasedState.mask) || !Intrinsics.areEqual(this.currentSessionId, erasedState.currentSessionId) || !Intrinsics.areEqual(this.inpaintSessionId, erasedState.inpaintSessionId) || !Intrinsics.areEqual(this.imageId, erasedState.imageId) || !Intrinsics.areEqual(this.deletedObjectIds, erasedState.deletedObjectIds) || this.isVelvaVel != erasedState.isVelvaVel || this.isWireRemoved != erasedState.isWireRemoved || this.isTextRemoved != erasedState.isTextRemoved) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null strings add 0. The list is hashed without a null check because the constructor
        // rejects null, and each flag adds Boolean.hashCode (1231 for true, 1237 for false).
        // Example: all strings null, an empty list (hash 1) and all flags false gives 31, then
        // 39308, then 1256895, and finally 1258132.
        String str = this.image;
        int iA = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.mask;
        int iA2 = (iA + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.currentSessionId;
        int iA3 = (iA2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.inpaintSessionId;
        int iA4 = (iA3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.imageId;
        int iA5 = (iA4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        int iA6 = (this.deletedObjectIds.hashCode() + iA5) * 31;
        int iA7 = (Boolean.hashCode(this.isVelvaVel) + iA6) * 31;
        int iA8 = (Boolean.hashCode(this.isWireRemoved) + iA7) * 31;
        return Boolean.hashCode(this.isTextRemoved) + iA8;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, with null strings printed as "null".
        StringBuilder sb2 = new StringBuilder("ErasedState(image=");
        sb2.append(this.image);
        sb2.append(", mask=");
        sb2.append(this.mask);
        sb2.append(", currentSessionId=");
        sb2.append(this.currentSessionId);
        sb2.append(", inpaintSessionId=");
        sb2.append(this.inpaintSessionId);
        sb2.append(", imageId=");
        sb2.append(this.imageId);
        sb2.append(", deletedObjectIds=");
        sb2.append(this.deletedObjectIds);
        sb2.append(", isVelvaVel=");
        sb2.append(this.isVelvaVel);
        sb2.append(", isWireRemoved=");
        sb2.append(this.isWireRemoved);
        sb2.append(", isTextRemoved=");
        return sb2.append(this.isTextRemoved).append(")").toString();
    }
}
