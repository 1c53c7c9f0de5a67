/*
 * Value holding the chosen settings for a profile photo: a background colour as a hex string, a
 * ratio from ProfilePhotoConfig and a PhotoGravity. equals compares all three, with gravity
 * compared by identity.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class ProfilePhotoInfo {
    public final String colorHex;
    public final PhotoGravity photoGravity;
    public final ProfilePhotoConfig.ProfilePhotoRatio ratio;

    public ProfilePhotoInfo(String str, ProfilePhotoConfig.ProfilePhotoRatio profilePhotoRatio, PhotoGravity photoGravity) {
        this.colorHex = str;
        this.ratio = profilePhotoRatio;
        this.photoGravity = photoGravity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfilePhotoInfo)) {
            return false;
        }
        ProfilePhotoInfo profilePhotoInfo = (ProfilePhotoInfo) obj;
        return Intrinsics.areEqual(this.colorHex, profilePhotoInfo.colorHex) && Intrinsics.areEqual(this.ratio, profilePhotoInfo.ratio) && this.photoGravity == profilePhotoInfo.photoGravity;
    }

    @Override
    public final int hashCode() {
        // The hash is (colorHex*31 + ratio)*31 + gravity, built from each field's hashCode. All
        // three fields must be non-null or this throws NullPointerException.
        return this.photoGravity.hashCode() + ((this.ratio.hashCode() + (this.colorHex.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ProfilePhotoInfo(colorHex=" + this.colorHex + ", ratio=" + this.ratio + ", photoGravity=" + this.photoGravity + ")";
    }
}
