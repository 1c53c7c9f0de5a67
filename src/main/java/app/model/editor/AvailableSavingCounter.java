/*
 * Holds an optional remaining count for each editor feature and maps a feature key string to the
 * matching count. Every field may be null, meaning no count is known, and any key that matches no
 * case falls back to the editor count. Equality, hash code and toString compare and print all
 * twelve fields in declaration order.
 */
package app.model.editor;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableSavingCounter {

    public final Integer removeObject;

    public final Integer enhanceImage;

    public final Integer restyle;

    public final Integer anime;

    public final Integer removeBackground;

    public final Integer skyWizard;

    public final Integer restoration;

    public final Integer norviTra;

    public final Integer editor;

    public final Integer melvoVan;

    public final Integer enhanceVideo;

    public final Integer editorPreview;


    /**
     * Builds a counter in which every feature count is null.
     */
    public AvailableSavingCounter(int i) {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are assigned in field declaration order, from removeObject through editorPreview.
     * No argument is checked, so any of them may be null.
     */
    public AvailableSavingCounter(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, Integer num11, Integer num12) {
        this.removeObject = num;
        this.enhanceImage = num2;
        this.restyle = num3;
        this.anime = num4;
        this.removeBackground = num5;
        this.skyWizard = num6;
        this.restoration = num7;
        this.norviTra = num8;
        this.editor = num9;
        this.melvoVan = num10;
        this.enhanceVideo = num11;
        this.editorPreview = num12;
    }

    /**
     * A Java switch on a String matches exact, case-sensitive keys, and a null key throws
     * NullPointerException. The keys passport_maker and snap_bg return norviTra and melvoVan.
     * There is no case for the editor field, so every other key reaches it through default; for
     * example, "Remove_Object" returns editor, not removeObject. A null return means no count was
     * set for that feature.
     */
    public final Integer forFeature(String str) {
        switch (str) {
            case "remove_object":
                return this.removeObject;
            case "enhance_image":
                return this.enhanceImage;
            case "restyle":
                return this.restyle;
            case "anime":
                return this.anime;
            case "remove_background":
                return this.removeBackground;
            case "sky_wizard":
                return this.skyWizard;
            case "restoration":
                return this.restoration;
            case "passport_maker":
                return this.norviTra;
            case "snap_bg":
                return this.melvoVan;
            case "enhance_video":
                return this.enhanceVideo;
            case "editor_preview":
                return this.editorPreview;
            default:
                return this.editor;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableSavingCounter)) {
            return false;
        }
        AvailableSavingCounter availableSavingCounter = (AvailableSavingCounter) obj;
        // Integer.equals compares values, not object identity, so two separately boxed 5s are
        // equal, and null equals only null.
        if (!Intrinsics.areEqual(this.removeObject, availableSavingCounter.removeObject) || !Intrinsics.areEqual(this.enhanceImage, availableSavingCounter.enhanceImage) || !Intrinsics.areEqual(this.restyle, availableSavingCounter.restyle) || !Intrinsics.areEqual(this.anime, availableSavingCounter.anime) || !Intrinsics.areEqual(this.removeBackground, availableSavingCounter.removeBackground) || !Intrinsics.areEqual(this.skyWizard, availableSavingCounter.skyWizard) || !Intrinsics.areEqual(this.restoration, availableSavingCounter.restoration) || !Intrinsics.areEqual(this.norviTra, availableSavingCounter.norviTra) || !Intrinsics.areEqual(this.editor, availableSavingCounter.editor) || !Intrinsics.areEqual(this.melvoVan, availableSavingCounter.melvoVan) || !Intrinsics.areEqual(this.enhanceVideo, availableSavingCounter.enhanceVideo) || !Intrinsics.areEqual(this.editorPreview, availableSavingCounter.editorPreview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the twelve fields in declaration order with factor 31, and each null field adds 0.
        // Example: if every field is null the hash is 0; if only editorPreview is 5 the hash is 5.
        int lastHash = 0;
        Integer num = this.removeObject;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.enhanceImage;
        int iHashCode2 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.restyle;
        int iHashCode3 = (iHashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.anime;
        int iHashCode4 = (iHashCode3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.removeBackground;
        int iHashCode5 = (iHashCode4 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.skyWizard;
        int iHashCode6 = (iHashCode5 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.restoration;
        int iHashCode7 = (iHashCode6 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Integer num8 = this.norviTra;
        int iHashCode8 = (iHashCode7 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.editor;
        int iHashCode9 = (iHashCode8 + (num9 == null ? 0 : num9.hashCode())) * 31;
        Integer num10 = this.melvoVan;
        int iHashCode10 = (iHashCode9 + (num10 == null ? 0 : num10.hashCode())) * 31;
        Integer num11 = this.enhanceVideo;
        int iHashCode11 = (iHashCode10 + (num11 == null ? 0 : num11.hashCode())) * 31;
        Integer num12 = this.editorPreview;
        if (num12 != null) {
            lastHash = num12.hashCode();
        }
        return iHashCode11 + lastHash;
    }

    @Override
    public final String toString() {
        Integer num = this.removeObject;
        Integer num2 = this.enhanceImage;
        Integer num3 = this.restyle;
        Integer num4 = this.anime;
        Integer num5 = this.removeBackground;
        Integer num6 = this.skyWizard;
        Integer num7 = this.restoration;
        Integer num8 = this.norviTra;
        Integer num9 = this.editor;
        Integer num10 = this.melvoVan;
        Integer num11 = this.enhanceVideo;
        Integer num12 = this.editorPreview;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AvailableSavingCounter(removeObject=");
        sb2.append(num);
        sb2.append(", enhanceImage=");
        sb2.append(num2);
        sb2.append(", restyle=");
        sb2.append(num3);
        sb2.append(", anime=");
        sb2.append(num4);
        sb2.append(", removeBackground=");
        sb2.append(num5);
        sb2.append(", skyWizard=");
        sb2.append(num6);
        sb2.append(", restoration=");
        sb2.append(num7);
        sb2.append(", norviTra=");
        sb2.append(num8);
        sb2.append(", editor=");
        sb2.append(num9);
        sb2.append(", melvoVan=");
        sb2.append(num10);
        sb2.append(", enhanceVideo=");
        sb2.append(num11);
        sb2.append(", editorPreview=");
        sb2.append(num12);
        sb2.append(")");
        return sb2.toString();
    }
}
