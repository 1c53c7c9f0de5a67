/*
 * A named list of photo backgrounds shown as one tab, with a flag for the group that holds the
 * user's own picked photos. The photo-pick callback rebuilds the group with a new list but the
 * same name and flag. Because groups are compared by value, a rebuilt group with equal photos
 * counts as the same one.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.List;

import ixvelio.app.remove.data.PhotoBackground;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGroup extends BackgroundItem {
    public final String name;
    public final List<PhotoBackground> backgrounds;
    public final boolean isLocalPhoto;

    public PhotoGroup(String name, List backgrounds, boolean isLocalPhoto) {
        // A null list throws NullPointerException here; the name is not checked.
        Intrinsics.checkNotNullParameter(backgrounds, "backgrounds");
        this.name = name;
        this.backgrounds = backgrounds;
        this.isLocalPhoto = isLocalPhoto;
    }

    /** The same as the constructor. */
    public static PhotoGroup of(String name, List backgrounds, boolean isLocalPhoto) {
        return new PhotoGroup(name, backgrounds, isLocalPhoto);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /** The group's photos, in the order shown. */
    public final List<PhotoBackground> getPhotos() {
        return this.backgrounds;
    }

    /** The group of the user's own photos offers the photo picker before its photos. */
    public final boolean getCanPickPhoto() {
        return this.isLocalPhoto;
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoGroup)) {
            return false;
        }
        PhotoGroup other = (PhotoGroup) obj;
        String str = this.name;
        String str2 = other.name;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgrounds, other.backgrounds)) {
            return false;
        }
        // The flag is part of equality, so two groups that differ only in it are not equal.
        if (this.isLocalPhoto != other.isLocalPhoto) {
            return false;
        }
        return true;
    }

    @Override

    public final int hashCode() {
        // Needs a non-null name and list, since both hashCode calls are made directly.
        return Boolean.hashCode(this.isLocalPhoto) + (this.backgrounds.hashCode() + this.name.hashCode() * 31) * 31;
    }

    @Override

    public final String toString() {
        final StringBuilder value = new StringBuilder("Photo(name=").append(this.name).append(", backgrounds=").append(this.backgrounds).append(", isLocalPhoto=");
        return value.append(this.isLocalPhoto).append(")").toString();
    }
}
