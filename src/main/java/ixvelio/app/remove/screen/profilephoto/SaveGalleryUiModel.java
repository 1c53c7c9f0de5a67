/*
 * Immutable state of a profile photo save or export: the exported file Uri, the gallery save
 * result, the photo settings it was made from and the SaveType. The type defaults to NONE and is
 * the only field that may not be null. The jobs replace it whole in a MutableStateFlow, building
 * new values through the masked constructor and copy$default, and equality over all four fields
 * lets the flow skip unchanged values.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.SaveImageResult;

public final class SaveGalleryUiModel {
    public final Uri exportedUri;
    public final SaveImageResult saveImageResult;
    public final ProfilePhotoInfo photoInfo;
    public final SaveType type;

    public SaveGalleryUiModel(Uri uri, SaveImageResult saveImageResult, ProfilePhotoInfo profilePhotoInfo, SaveType saveType) {
        Intrinsics.checkNotNullParameter(saveType, "type");
        this.exportedUri = uri;
        this.saveImageResult = saveImageResult;
        this.photoInfo = profilePhotoInfo;
        this.type = saveType;
    }

    /** The state before anything was saved: no uri, result or photo info, and type NONE. */
    public SaveGalleryUiModel() {
        this(null, null, null, SaveType.NONE);
    }

    /**
     * Bits 2, 4 and 8 of i swap the result, info and type for null, null and NONE; bit 1 has no
     * effect and exportedUri is always null. With i = 1, as in SaveProfilePhotoJob, all three
     * given values are kept.
     */
    public SaveGalleryUiModel(SaveImageResult saveImageResult, ProfilePhotoInfo profilePhotoInfo, SaveType saveType, int i) {
        this(null, (i & 2) != 0 ? null : saveImageResult, (i & 4) != 0 ? null : profilePhotoInfo, (i & 8) != 0 ? SaveType.NONE : saveType);
    }

    // Bits of i pick the values taken over from the model; the save result and photo info are dropped otherwise.
    public static SaveGalleryUiModel copy$default(SaveGalleryUiModel saveGalleryUiModel, Uri uri, SaveType saveType, int i) {
        // For example, i = 14 (2+4+8) keeps the result, info and type from the model and takes the
        // passed uri. When bit 8 is clear, saveType must be non-null or the check below throws.
        if ((i & 1) != 0) {
            uri = saveGalleryUiModel.exportedUri;
        }
        ProfilePhotoInfo profilePhotoInfo = null;
        SaveImageResult saveImageResult = (i & 2) != 0 ? saveGalleryUiModel.saveImageResult : null;
        if ((i & 4) != 0) {
            profilePhotoInfo = saveGalleryUiModel.photoInfo;
        }
        if ((i & 8) != 0) {
            saveType = saveGalleryUiModel.type;
        }
        Intrinsics.checkNotNullParameter(saveType, "type");
        return new SaveGalleryUiModel(uri, saveImageResult, profilePhotoInfo, saveType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveGalleryUiModel)) {
            return false;
        }
        SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) obj;
        return Intrinsics.areEqual(this.exportedUri, saveGalleryUiModel.exportedUri) && Intrinsics.areEqual(this.saveImageResult, saveGalleryUiModel.saveImageResult) && Intrinsics.areEqual(this.photoInfo, saveGalleryUiModel.photoInfo) && this.type == saveGalleryUiModel.type;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.exportedUri;
        // Null fields hash as 0, and the running total is multiplied by 31 before each next field
        // is added. type comes last and is non-null because of the constructor check.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hashCode2 = (hashCode + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
        ProfilePhotoInfo profilePhotoInfo = this.photoInfo;
        return this.type.hashCode() + ((hashCode2 + (profilePhotoInfo != null ? profilePhotoInfo.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "SaveGalleryUiModel(exportedUri=" + this.exportedUri + ", saveImageResult=" + this.saveImageResult + ", photoInfo=" + this.photoInfo + ", type=" + this.type + ")";
    }
}
