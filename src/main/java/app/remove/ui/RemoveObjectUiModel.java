/*
 * Holds the editor's screen data: detected objects, suggested object ids, the text and wire masks
 * with their removed flags, plan and switch flags, banner and tooltip flags, and undo and redo
 * availability. Instances are immutable; changes are made with copy$default, which keeps chosen
 * fields and replaces the rest. Equality covers all twelve fields, while hashCode and toString
 * cover the first ten. suggestedObjectIds must not be null, and the other lists and strings may
 * be.
 */
package app.remove.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveObjectUiModel {
    /**
     * May be null; hashCode treats null as 0, and the updater does nothing with the list when it
     * is null.
     */
    public final List detectedObjects;
    public final boolean isProUser;
    public final boolean isVelvaVelEnabled;
    public final boolean isTextRemoved;
    public final boolean isWireRemoved;
    public final boolean shouldShowSuggestionMessage;
    public final boolean shouldShowVelvaVelSettingTooltip;
    /**
     * May be null, meaning no text mask is available; the same holds for wireMask.
     */
    public final String textMask;
    public final List suggestedObjectIds;
    public final String wireMask;
    /** Whether the top bar's undo and redo are on, following the erase history. */
    public final boolean isUndoEnabled;
    /**
     * Like isUndoEnabled, set only by the twelve-argument constructor and otherwise carried over
     * unchanged by copy$default.
     */
    public final boolean isRedoEnabled;

    /**
     * Bit n of i keeps field n: 1 detectedObjects, 2 suggestedObjectIds, 4 and 8 the two show
     * flags, 16 textMask, 32 wireMask, 64 isTextRemoved, 128 isWireRemoved, 256 isProUser, 512
     * isVelvaVelEnabled.
     */
    public static RemoveObjectUiModel copy$default(RemoveObjectUiModel removeObjectUiModel, List list, List list2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i) {
        // Each field is taken from the source model when its bit is set and from the matching
        // parameter when it is clear.
        List list3 = (i & 1) != 0 ? removeObjectUiModel.detectedObjects : list;
        List list4 = (i & 2) != 0 ? removeObjectUiModel.suggestedObjectIds : list2;
        boolean z7 = (i & 4) != 0 ? removeObjectUiModel.shouldShowSuggestionMessage : z;
        boolean z8 = (i & 8) != 0 ? removeObjectUiModel.shouldShowVelvaVelSettingTooltip : z2;
        // No parameter exists for either mask, so clearing bit 16 or 32 sets that mask to null
        // rather than to a new value.
        String str = (i & 16) != 0 ? removeObjectUiModel.textMask : null;
        String str2 = (i & 32) != 0 ? removeObjectUiModel.wireMask : null;
        boolean z9 = (i & 64) != 0 ? removeObjectUiModel.isTextRemoved : z3;
        boolean z10 = (i & 128) != 0 ? removeObjectUiModel.isWireRemoved : z4;
        boolean z11 = (i & 256) != 0 ? removeObjectUiModel.isProUser : z5;
        boolean z12 = (i & 512) != 0 ? removeObjectUiModel.isVelvaVelEnabled : z6;
        // Throws NullPointerException when the source model is null.
        removeObjectUiModel.getClass();
        // A null list2 with bit 2 clear fails here with IllegalArgumentException (Kotlin's
        // parameter check).
        Intrinsics.checkNotNullParameter(list4, "suggestedObjectIds");
        // Undo and redo flags are always copied from the source, since no bit covers them.
        return new RemoveObjectUiModel(list3, list4, z7, z8, str, str2, z9, z10, z11, z12, removeObjectUiModel.isUndoEnabled, removeObjectUiModel.isRedoEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveObjectUiModel)) {
            return false;
        }
        RemoveObjectUiModel removeObjectUiModel = (RemoveObjectUiModel) obj;
        // Lists and strings are compared with null-safe equals, booleans with ==; all twelve
        // fields must match.
        return Intrinsics.areEqual(this.detectedObjects, removeObjectUiModel.detectedObjects) && Intrinsics.areEqual(this.suggestedObjectIds, removeObjectUiModel.suggestedObjectIds) && this.shouldShowSuggestionMessage == removeObjectUiModel.shouldShowSuggestionMessage && this.shouldShowVelvaVelSettingTooltip == removeObjectUiModel.shouldShowVelvaVelSettingTooltip && Intrinsics.areEqual(this.textMask, removeObjectUiModel.textMask) && Intrinsics.areEqual(this.wireMask, removeObjectUiModel.wireMask) && this.isTextRemoved == removeObjectUiModel.isTextRemoved && this.isWireRemoved == removeObjectUiModel.isWireRemoved && this.isProUser == removeObjectUiModel.isProUser && this.isVelvaVelEnabled == removeObjectUiModel.isVelvaVelEnabled && this.isUndoEnabled == removeObjectUiModel.isUndoEnabled && this.isRedoEnabled == removeObjectUiModel.isRedoEnabled;
    }

    /**
     * Combines the first ten fields in declaration order as hash = hash * 31 + field; the undo and
     * redo flags are left out, which still gives equal models equal hashes.
     */
    public final int hashCode() {
        List list = this.detectedObjects;
        // A null detectedObjects contributes 0, as do null masks below.
        int i = (list == null ? 0 : list.hashCode()) * 31;
        int m = (this.suggestedObjectIds.hashCode() + i) * 31;
        int i2 = (Boolean.hashCode(this.shouldShowSuggestionMessage) + m) * 31;
        int i3 = (Boolean.hashCode(this.shouldShowVelvaVelSettingTooltip) + i2) * 31;
        String str = this.textMask;
        int hashCode = (i3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.wireMask;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int i4 = (Boolean.hashCode(this.isTextRemoved) + hashCode2) * 31;
        int i5 = (Boolean.hashCode(this.isWireRemoved) + i4) * 31;
        int i6 = (Boolean.hashCode(this.isProUser) + i5) * 31;
        return Boolean.hashCode(this.isVelvaVelEnabled) + i6;
    }

    /**
     * Prints the first ten fields; the undo and redo flags do not appear.
     */
    public final String toString() {
        List list = this.detectedObjects;
        List list2 = this.suggestedObjectIds;
        boolean z = this.shouldShowSuggestionMessage;
        boolean z2 = this.shouldShowVelvaVelSettingTooltip;
        String str = this.textMask;
        String str2 = this.wireMask;
        boolean z3 = this.isTextRemoved;
        boolean z4 = this.isWireRemoved;
        boolean z5 = this.isProUser;
        boolean z6 = this.isVelvaVelEnabled;
        StringBuilder sb = new StringBuilder("RemoveObjectUiModel(detectedObjects=");
        sb.append(list);
        sb.append(", suggestedObjectIds=");
        sb.append(list2);
        sb.append(", shouldShowSuggestionMessage=");
        sb.append(z);
        sb.append(", shouldShowVelvaVelSettingTooltip=");
        sb.append(z2);
        sb.append(", textMask=");
        sb.append(str);
        sb.append(", wireMask=");
        sb.append(str2);
        sb.append(", isTextRemoved=");
        sb.append(z3);
        sb.append(", isWireRemoved=");
        sb.append(z4);
        sb.append(", isProUser=");
        sb.append(z5);
        sb.append(", isVelvaVelEnabled=");
        return sb.append(z6).append(")").toString();
    }

    /**
     * Both undo and redo flags start false.
     */
    public RemoveObjectUiModel(List list, List list2, boolean z, boolean z2, String str, String str2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this(list, list2, z, z2, str, str2, z3, z4, z5, z6, false, false);
    }

    public RemoveObjectUiModel(List list, List list2, boolean z, boolean z2, String str, String str2, boolean z3, boolean z4, boolean z5, boolean z6, boolean isUndoEnabled, boolean isRedoEnabled) {
        // Rejects a null suggestedObjectIds with IllegalArgumentException before any field is set.
        Intrinsics.checkNotNullParameter(list2, "suggestedObjectIds");
        this.isUndoEnabled = isUndoEnabled;
        this.isRedoEnabled = isRedoEnabled;
        this.detectedObjects = list;
        this.suggestedObjectIds = list2;
        this.shouldShowSuggestionMessage = z;
        this.shouldShowVelvaVelSettingTooltip = z2;
        this.textMask = str;
        this.wireMask = str2;
        this.isTextRemoved = z3;
        this.isWireRemoved = z4;
        this.isProUser = z5;
        this.isVelvaVelEnabled = z6;
    }
}
