/*
 * Immutable screen state for effect selection: the category list, the selected category and
 * effect, and six boolean flags for picker, loading, render type, photo, premium and guideline.
 * Changes are made by copy$default, which builds a new instance from an existing one plus a bit
 * mask naming which fields take new values. Callers can therefore swap whole states in one
 * compare-and-set. equals, hashCode and toString cover all nine fields, so two states with the
 * same values compare equal.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.AnimeEffect;

public final class EffectSelectionUiModel {
    /**
     * Must not be null when built through copy$default; the default state starts with the empty
     * list.
     */
    public final List<Category> categories;
    /**
     * May be null; equals treats null as an ordinary value and hashCode counts it as 0.
     */
    public final Category selectedCategory;
    public final AnimeEffect selectedEffect;
    public final boolean showImagePicker;
    public final boolean isLoading;
    public final boolean showRenderType;
    public final boolean isPhotoPicked;
    public final boolean showPremium;
    public final boolean showGuideline;

    public EffectSelectionUiModel(List<Category> categories, Category selectedCategory, AnimeEffect selectedEffect,
                                  boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked,
                                  boolean showPremium, boolean showGuideline) {
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.selectedEffect = selectedEffect;
        this.showImagePicker = showImagePicker;
        this.isLoading = isLoading;
        this.showRenderType = showRenderType;
        this.isPhotoPicked = isPhotoPicked;
        this.showPremium = showPremium;
        this.showGuideline = showGuideline;
    }

    // Each set bit in mask keeps the current value of the matching field; showRenderType has no argument and resets to false.
    public static EffectSelectionUiModel copy$default(
            EffectSelectionUiModel effectSelectionUiModel,
            ArrayList list,
            Category category,
            AnimeEffect animationEffect,
            boolean showImagePicker,
            boolean isLoading,
            boolean isPhotoPicked,
            boolean showPremium,
            boolean showGuideline,
            int mask
    ) {
        List list2;
        Category category2;
        AnimeEffect animationEffect2;
        boolean newShowImagePicker;
        boolean newIsLoading;
        boolean newShowRenderType;
        boolean newIsPhotoPicked;
        boolean newShowPremium;
        // Mask bits by field: 1 categories, 2 selectedCategory, 4 selectedEffect, 8
        // showImagePicker, 16 isLoading, 32 showRenderType, 64 isPhotoPicked, 128 showPremium, 256
        // showGuideline. For example, mask 509 has every bit but 2 set, so only selectedCategory
        // takes the passed category.
        if ((mask & 1) != 0) list2 = effectSelectionUiModel.categories; else list2 = list;
        if ((mask & 2) != 0) category2 = effectSelectionUiModel.selectedCategory; else category2 = category;
        if ((mask & 4) != 0) animationEffect2 = effectSelectionUiModel.selectedEffect; else animationEffect2 = animationEffect;
        if ((mask & 8) != 0) newShowImagePicker = effectSelectionUiModel.showImagePicker; else newShowImagePicker = showImagePicker;
        if ((mask & 16) != 0) newIsLoading = effectSelectionUiModel.isLoading; else newIsLoading = isLoading;
        if ((mask & 32) != 0) newShowRenderType = effectSelectionUiModel.showRenderType; else newShowRenderType = false;
        if ((mask & 64) != 0) newIsPhotoPicked = effectSelectionUiModel.isPhotoPicked; else newIsPhotoPicked = isPhotoPicked;
        if ((mask & 128) != 0) newShowPremium = effectSelectionUiModel.showPremium; else newShowPremium = showPremium;
        // With bit 1 clear the passed list is used instead, and a null list throws here.
        Intrinsics.checkNotNullParameter(list2, "categories");
        // showGuideline is chosen inline from bit 256, the same way as the other fields.
        return new EffectSelectionUiModel(list2, category2, animationEffect2, newShowImagePicker, newIsLoading, newShowRenderType, newIsPhotoPicked, newShowPremium, ((mask & 256) != 0) ? effectSelectionUiModel.showGuideline : showGuideline);
    }

    /**
     * Compares all nine fields. The list is compared through its own equals, so two distinct lists
     * holding equal categories match.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EffectSelectionUiModel)) return false;
        EffectSelectionUiModel that = (EffectSelectionUiModel) other;
        return Intrinsics.areEqual(this.categories, that.categories) &&
               Intrinsics.areEqual(this.selectedCategory, that.selectedCategory) &&
               Intrinsics.areEqual(this.selectedEffect, that.selectedEffect) &&
               this.showImagePicker == that.showImagePicker &&
               this.isLoading == that.isLoading &&
               this.showRenderType == that.showRenderType &&
               this.isPhotoPicked == that.isPhotoPicked &&
               this.showPremium == that.showPremium &&
               this.showGuideline == that.showGuideline;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running total by 31 before adding
        // each next field. A null category or effect adds 0.
        int categoriesHash = this.categories.hashCode() * 31;
        Category category = this.selectedCategory;
        int categoryHash = (categoriesHash + (category == null ? 0 : category.hashCode())) * 31;
        AnimeEffect animationEffect = this.selectedEffect;
        int effectHash = (categoryHash + (animationEffect == null ? 0 : animationEffect.hashCode())) * 31;
        int imagePickerHash = (Boolean.hashCode(this.showImagePicker) + effectHash) * 31;
        int loadingHash = (Boolean.hashCode(this.isLoading) + imagePickerHash) * 31;
        int renderTypeHash = (Boolean.hashCode(this.showRenderType) + loadingHash) * 31;
        int photoPickedHash = (Boolean.hashCode(this.isPhotoPicked) + renderTypeHash) * 31;
        int premiumHash = (Boolean.hashCode(this.showPremium) + photoPickedHash) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the last
        // field is hashed like the other flags.
        return premiumHash + (this.showGuideline ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EffectSelectionUiModel(categories=");
        builder.append(this.categories);
        builder.append(", selectedCategory=");
        builder.append(this.selectedCategory);
        builder.append(", selectedEffect=");
        builder.append(this.selectedEffect);
        builder.append(", showImagePicker=");
        builder.append(this.showImagePicker);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", showRenderType=");
        builder.append(this.showRenderType);
        builder.append(", isPhotoPicked=");
        builder.append(this.isPhotoPicked);
        builder.append(", showPremium=");
        builder.append(this.showPremium);
        builder.append(", showGuideline=");
        return builder.append(this.showGuideline).append(")").toString();
    }
}
