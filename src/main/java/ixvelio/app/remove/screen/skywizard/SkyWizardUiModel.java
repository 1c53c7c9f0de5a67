/*
 * Immutable snapshot of the sky wizard screen, held in the view model's state flow and read by
 * SkyWizardStateUpdater. A change is made by building a new instance with copy$default, whose
 * bitmask decides which fields come from the old model and which come from the arguments. equals
 * and hashCode cover all twelve fields, so a copy that changes nothing compares equal to its
 * source, and StateFlow does not emit it again.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.rpc.SuPJ.EJplDHpNf;

import java.util.List;

import app.cutout.CutoutState;
import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardUiModel {
    /**
     * Nullable; SkyWizardSaveCountUpdater replaces only this field.
     */
    public final Integer availableSaveCount;
    public final Integer averageColor;
    public final float averageColorAlpha;
    public final List backgrounds;
    public final Bitmap editBitmap;
    public final Uri exportUri;
    public final boolean hasError;
    public final Bitmap maskBitmap;
    /**
     * Non-null while the loading overlay should show; its messageRes selects the text, with 0
     * meaning no text.
     */
    public final CutoutState progressLoading;
    /**
     * Must be a valid index into backgrounds whenever that list is non-empty.
     */
    public final int selectedTabIndex;
    /**
     * Sky image source passed to the image loader; null or empty means no sky is selected, which
     * also disables Done.
     */
    public final String selectedItemId;
    /**
     * skyAlpha and averageColorAlpha are divided by 100 when applied, so a value of 100 gives
     * alpha 1.0.
     */
    public final float skyAlpha;

    /**
     * Each argument is stored as given, with no check or copy, so the backgrounds list is shared
     * with the caller.
     */
    public SkyWizardUiModel(Bitmap bitmap, Bitmap bitmap2, List list, int i10, String str, float f10, float f11, Integer num, CutoutState cutoutState, boolean z2, Integer num2, Uri uri) {
        this.editBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.backgrounds = list;
        this.selectedTabIndex = i10;
        this.selectedItemId = str;
        this.skyAlpha = f10;
        this.averageColorAlpha = f11;
        this.averageColor = num;
        this.progressLoading = cutoutState;
        this.hasError = z2;
        this.availableSaveCount = num2;
        this.exportUri = uri;
    }

    /** The copy the screen's callers make: each set bit of mask keeps that field (see copy$default). */
    public static SkyWizardUiModel copy(SkyWizardUiModel skyWizardUiModel, Bitmap bitmap, Bitmap bitmap2, List list, int i10, String str, float f10, float f11, Integer num, CutoutState cutoutState, boolean z2, Integer num2, Uri uri, int mask) {
        // The mask is passed through unchanged; mask 4095 sets all twelve bits and returns a model
        // equal to the source.
        return copy$default(skyWizardUiModel, bitmap, bitmap2, list, i10, str, f10, f11, num, cutoutState, z2, num2, uri, mask);
    }

    // Each set bit in i11 keeps the matching field of skyWizardUiModel instead of the passed value.
    public static SkyWizardUiModel copy$default(SkyWizardUiModel skyWizardUiModel, Bitmap bitmap, Bitmap bitmap2, List list, int i10, String str, float f10, float f11, Integer num, CutoutState cutoutState, boolean z2, Integer num2, Uri uri, int i11) {
        Bitmap bitmap3;
        Bitmap bitmap4;
        List list2;
        int i12;
        String str2;
        float f12;
        float f13;
        Integer num3;
        CutoutState cutoutState2;
        boolean z10;
        Integer num4;
        Uri uri2;
        // The bits follow constructor order: 1 editBitmap, 2 maskBitmap, 4 backgrounds, 8
        // selectedTabIndex, 16 selectedItemId, 32 skyAlpha, 64 averageColorAlpha, 128
        // averageColor, 256 progressLoading, 512 hasError, 1024 availableSaveCount, 2048
        // exportUri.
        if ((i11 & 1) != 0) {
            bitmap3 = skyWizardUiModel.editBitmap;
        } else {
            bitmap3 = bitmap;
        }
        if ((i11 & 2) != 0) {
            bitmap4 = skyWizardUiModel.maskBitmap;
        } else {
            bitmap4 = bitmap2;
        }
        if ((i11 & 4) != 0) {
            list2 = skyWizardUiModel.backgrounds;
        } else {
            list2 = list;
        }
        if ((i11 & 8) != 0) {
            i12 = skyWizardUiModel.selectedTabIndex;
        } else {
            i12 = i10;
        }
        if ((i11 & 16) != 0) {
            str2 = skyWizardUiModel.selectedItemId;
        } else {
            str2 = str;
        }
        if ((i11 & 32) != 0) {
            f12 = skyWizardUiModel.skyAlpha;
        } else {
            f12 = f10;
        }
        if ((i11 & 64) != 0) {
            f13 = skyWizardUiModel.averageColorAlpha;
        } else {
            f13 = f11;
        }
        if ((i11 & 128) != 0) {
            num3 = skyWizardUiModel.averageColor;
        } else {
            num3 = num;
        }
        if ((i11 & 256) != 0) {
            cutoutState2 = skyWizardUiModel.progressLoading;
        } else {
            cutoutState2 = cutoutState;
        }
        if ((i11 & 512) != 0) {
            z10 = skyWizardUiModel.hasError;
        } else {
            z10 = z2;
        }
        if ((i11 & 1024) != 0) {
            num4 = skyWizardUiModel.availableSaveCount;
        } else {
            num4 = num2;
        }
        if ((i11 & 2048) != 0) {
            uri2 = skyWizardUiModel.exportUri;
        } else {
            uri2 = uri;
        }
        // With mask 0 every passed value is used, nulls included, so a caller must either pass the
        // current values or set their bits to keep them.
        return new SkyWizardUiModel(bitmap3, bitmap4, list2, i12, str2, f12, f13, num3, cutoutState2, z10, num4, uri2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyWizardUiModel)) {
            return false;
        }
        SkyWizardUiModel skyWizardUiModel = (SkyWizardUiModel) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Float.hashCode.
        if (!Intrinsics.areEqual(this.editBitmap, skyWizardUiModel.editBitmap) || !Intrinsics.areEqual(this.maskBitmap, skyWizardUiModel.maskBitmap) || !Intrinsics.areEqual(this.backgrounds, skyWizardUiModel.backgrounds) || this.selectedTabIndex != skyWizardUiModel.selectedTabIndex || !Intrinsics.areEqual(this.selectedItemId, skyWizardUiModel.selectedItemId) || Float.compare(this.skyAlpha, skyWizardUiModel.skyAlpha) != 0 || Float.compare(this.averageColorAlpha, skyWizardUiModel.averageColorAlpha) != 0 || !Intrinsics.areEqual(this.averageColor, skyWizardUiModel.averageColor) || !Intrinsics.areEqual(this.progressLoading, skyWizardUiModel.progressLoading) || this.hasError != skyWizardUiModel.hasError || !Intrinsics.areEqual(this.availableSaveCount, skyWizardUiModel.availableSaveCount) || !Intrinsics.areEqual(this.exportUri, skyWizardUiModel.exportUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.editBitmap;
        // A null field hashes as 0; each step adds the next field's hash in constructor order and
        // multiplies by 31, so equal models give equal hashes.
        int i13 = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int i14 = (i13 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        List list = this.backgrounds;
        int i15 = (i14 + (list == null ? 0 : list.hashCode())) * 31;
        int h10 = (Integer.hashCode(this.selectedTabIndex) + i15) * 31;
        String str = this.selectedItemId;
        int i16 = (h10 + (str == null ? 0 : str.hashCode())) * 31;
        int skyAlphaHash = (Float.hashCode(this.skyAlpha) + i16) * 31;
        int averageColorAlphaHash = (Float.hashCode(this.averageColorAlpha) + skyAlphaHash) * 31;
        Integer num = this.averageColor;
        int i17 = (averageColorAlphaHash + (num == null ? 0 : num.hashCode())) * 31;
        CutoutState cutoutState = this.progressLoading;
        int i18 = (i17 + (cutoutState == null ? 0 : cutoutState.hashCode())) * 31;
        int hasErrorHash = (Boolean.hashCode(this.hasError) + i18) * 31;
        Integer num2 = this.availableSaveCount;
        int i19 = (hasErrorHash + (num2 == null ? 0 : num2.hashCode())) * 31;
        Uri uri = this.exportUri;
        return i19 + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name and value in constructor order.
        return "SkyWizardUiModel(editBitmap=" + this.editBitmap + EJplDHpNf.TxeFoTarXvWpZ + this.maskBitmap + ", backgrounds=" + this.backgrounds + ", selectedTabIndex=" + this.selectedTabIndex + ", selectedItemId=" + this.selectedItemId + ", skyAlpha=" + this.skyAlpha + ", averageColorAlpha=" + this.averageColorAlpha + ", averageColor=" + this.averageColor + ", progressLoading=" + this.progressLoading + ", hasError=" + this.hasError + ", availableSaveCount=" + this.availableSaveCount + ", exportUri=" + this.exportUri + ")";
    }
}
