/*
 * Immutable state of the suggest-enhance popup: input and output image paths, a loading flag, a
 * zoom factor, a flag for the saved-image message and a pro-user flag. copy$default derives a new
 * state by keeping chosen fields from an old one, and the view model uses it in compare-and-set
 * updates. equals and hashCode compare all six fields.
 */
package app.suggest;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestUiState {
    public final String inputPath;
    public final boolean isLoading;
    public final boolean isProUser;
    public final String outputPath;
    public final boolean showImageSavedMessage;
    public final int zoomFactor;

    public SuggestUiState(String inputPath, String outputPath, boolean isLoading, int zoomFactor, boolean showImageSavedMessage, boolean isProUser) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.isLoading = isLoading;
        this.zoomFactor = zoomFactor;
        this.showImageSavedMessage = showImageSavedMessage;
        this.isProUser = isProUser;
    }

    // Each bit of the mask keeps the corresponding field of the source state.
    public static SuggestUiState copy$default(SuggestUiState suggestUiState, String str, String str2, boolean z, int i, boolean z2, boolean z3, int mask) {
        // The bits are 1 inputPath, 2 outputPath, 4 isLoading, 8 zoomFactor, 16
        // showImageSavedMessage and 32 isProUser. For example, mask 47 is 1+2+4+8+32, so only
        // showImageSavedMessage comes from the argument; mask 31 replaces only isProUser.
        String inputPath = (mask & 1) != 0 ? suggestUiState.inputPath : str;
        String outputPath = (mask & 2) != 0 ? suggestUiState.outputPath : str2;
        boolean isLoading = (mask & 4) != 0 ? suggestUiState.isLoading : z;
        int zoomFactor = (mask & 8) != 0 ? suggestUiState.zoomFactor : i;
        boolean showImageSavedMessage = (mask & 16) != 0 ? suggestUiState.showImageSavedMessage : z2;
        boolean isProUser = (mask & 32) != 0 ? suggestUiState.isProUser : z3;
        // Always builds a new object, even when the mask keeps every field.
        return new SuggestUiState(inputPath, outputPath, isLoading, zoomFactor, showImageSavedMessage, isProUser);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestUiState)) {
            return false;
        }
        SuggestUiState suggestUiState = (SuggestUiState) obj;
        // Either path may be null; areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.inputPath, suggestUiState.inputPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputPath, suggestUiState.outputPath)) {
            return false;
        }
        if (!(this.isLoading == suggestUiState.isLoading)) {
            return false;
        }
        if (!(this.zoomFactor == suggestUiState.zoomFactor)) {
            return false;
        }
        if (!(this.showImageSavedMessage == suggestUiState.showImageSavedMessage)) {
            return false;
        }
        if (this.isProUser == suggestUiState.isProUser) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.inputPath;
        // A null path adds 0. The six fields are folded as hash*31 plus the next field in
        // constructor order, the same fields equals checks.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.outputPath;
        return Boolean.hashCode(this.isProUser) + (Boolean.hashCode(this.showImageSavedMessage) + (Integer.hashCode(this.zoomFactor) + (Boolean.hashCode(this.isLoading) + (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The text is labelled UiState, not the class name.
        StringBuilder u = new StringBuilder("UiState(inputPath=");
        u.append(this.inputPath);
        u.append(", outputPath=");
        u.append(this.outputPath);
        u.append(", isLoading=");
        u.append(this.isLoading);
        u.append(", zoomFactor=");
        u.append(this.zoomFactor);
        u.append(", showImageSavedMessage=");
        u.append(this.showImageSavedMessage);
        u.append(", isProUser=");
        return u.append(this.isProUser).append(")").toString();
    }
}
