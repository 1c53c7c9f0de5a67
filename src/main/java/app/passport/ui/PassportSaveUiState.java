/*
 * Immutable value for the passport save screen. It holds the pro status, up to four saved image
 * variant URIs plus a print-template URI, a flag for showing the saved message, and text fields
 * for ratio, dpi, extension and size. Instances are replaced rather than changed: copy$default
 * rebuilds one with only showSavedMessage swapped. equals and hashCode cover every field, so a
 * StateFlow holding this type skips a new value that equals the current one.
 */
package app.passport.ui;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;


public final class PassportSaveUiState {
    public final String dpi;
    public final String extension;
    public final boolean isProUser;
    public final String ratio;
    public final Uri savedImagePrintTemplate;
    public final Uri savedImageVariant1;
    public final Uri savedImageVariant2;
    public final Uri savedImageVariant3;
    public final Uri savedImageVariant4;
    public final boolean showSavedMessage;
    public final String size;

    /**
     * No argument is null-checked, so any Uri or String may be null. PassportSaveViewModel starts
     * all of them null except extension, which it sets to "JPEG".
     */
    public PassportSaveUiState(boolean isProUser, Uri savedImageVariant1, Uri savedImageVariant2, Uri savedImageVariant3, Uri savedImageVariant4, Uri savedImagePrintTemplate, boolean showSavedMessage, String ratio, String dpi, String extension, String size) {
        this.isProUser = isProUser;
        this.savedImageVariant1 = savedImageVariant1;
        this.savedImageVariant2 = savedImageVariant2;
        this.savedImageVariant3 = savedImageVariant3;
        this.savedImageVariant4 = savedImageVariant4;
        this.savedImagePrintTemplate = savedImagePrintTemplate;
        this.showSavedMessage = showSavedMessage;
        this.ratio = ratio;
        this.dpi = dpi;
        this.extension = extension;
        this.size = size;
    }

    /**
     * Every field except showSavedMessage is carried over unchanged. For example, passing false
     * for a state whose flag is true gives a state that differs from the original only in that
     * flag.
     */
    public static PassportSaveUiState copy$default(PassportSaveUiState passportSaveUiState, boolean showSavedMessage) {
        boolean isProUser = passportSaveUiState.isProUser;
        Uri variant1 = passportSaveUiState.savedImageVariant1;
        Uri variant2 = passportSaveUiState.savedImageVariant2;
        Uri variant3 = passportSaveUiState.savedImageVariant3;
        Uri variant4 = passportSaveUiState.savedImageVariant4;
        Uri printTemplate = passportSaveUiState.savedImagePrintTemplate;
        String ratio = passportSaveUiState.ratio;
        String dpi = passportSaveUiState.dpi;
        String extension = passportSaveUiState.extension;
        String size = passportSaveUiState.size;
        // This call only dereferences the source; the field reads above have already done so.
        passportSaveUiState.getClass();
        return new PassportSaveUiState(isProUser, variant1, variant2, variant3, variant4, printTemplate, showSavedMessage, ratio, dpi, extension, size);
    }

    /**
     * The two booleans are compared with ==. Each Uri and String is compared with
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals. The first
     * mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportSaveUiState)) {
            return false;
        }
        PassportSaveUiState passportSaveUiState = (PassportSaveUiState) obj;
        if (this.isProUser != passportSaveUiState.isProUser) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedImageVariant1, passportSaveUiState.savedImageVariant1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedImageVariant2, passportSaveUiState.savedImageVariant2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedImageVariant3, passportSaveUiState.savedImageVariant3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedImageVariant4, passportSaveUiState.savedImageVariant4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedImagePrintTemplate, passportSaveUiState.savedImagePrintTemplate)) {
            return false;
        }
        if (this.showSavedMessage != passportSaveUiState.showSavedMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratio, passportSaveUiState.ratio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dpi, passportSaveUiState.dpi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, passportSaveUiState.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, passportSaveUiState.size)) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, in constructor
     * order, with a null field adding 0. For two fields a and b the result is h(a)*31 + h(b). Int
     * overflow wraps, which is harmless for a hash. All eleven fields take part, matching equals.
     */
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isProUser) * 31;
        int i = 0;
        Uri uri = this.savedImageVariant1;
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        Uri uri2 = this.savedImageVariant2;
        int hashCode3 = (hashCode2 + (uri2 == null ? 0 : uri2.hashCode())) * 31;
        Uri uri3 = this.savedImageVariant3;
        int hashCode4 = (hashCode3 + (uri3 == null ? 0 : uri3.hashCode())) * 31;
        Uri uri4 = this.savedImageVariant4;
        int hashCode5 = (hashCode4 + (uri4 == null ? 0 : uri4.hashCode())) * 31;
        Uri uri5 = this.savedImagePrintTemplate;
        // showSavedMessage is folded in between the print template and ratio, the same position it
        // has in the constructor.
        int withMessage = ((hashCode5 + (uri5 == null ? 0 : uri5.hashCode())) * 31 + Boolean.hashCode(this.showSavedMessage)) * 31;
        String str = this.ratio;
        int hashCode6 = (withMessage + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.dpi;
        int hashCode7 = (hashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.extension;
        int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.size;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode8 + i;
    }

    /**
     * The output begins with "UiState(" rather than the class name, the same prefix
     * PassportUiState.toString uses, so log lines from the two look alike.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(isProUser=");
        sb.append(this.isProUser);
        sb.append(", savedImageVariant1=");
        sb.append(this.savedImageVariant1);
        sb.append(", savedImageVariant2=");
        sb.append(this.savedImageVariant2);
        sb.append(", savedImageVariant3=");
        sb.append(this.savedImageVariant3);
        sb.append(", savedImageVariant4=");
        sb.append(this.savedImageVariant4);
        sb.append(", savedImagePrintTemplate=");
        sb.append(this.savedImagePrintTemplate);
        sb.append(", showSavedMessage=");
        sb.append(this.showSavedMessage);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(", dpi=");
        sb.append(this.dpi);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(")");
        return sb.toString();
    }
}
