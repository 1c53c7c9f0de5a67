/*
 * Holds one immutable snapshot of the editor screen: the image being edited, the tool lists, the
 * template and filter choices, and the loading and usage-limit flags. New snapshots are made with
 * copy, whose bitmask picks, field by field, whether the old value is kept or the argument is
 * taken. EditorViewModel swaps these snapshots into its MutableStateFlow with compareAndSet retry
 * loops. Equality covers all fourteen fields, and MutableStateFlow compares values with equals, so
 * a copy equal to the current state is not emitted again.
 */
package app.editor.preview;

import android.net.Uri;

import app.serialization.SnapService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

public final class EditorUiState {
    /**
     * The image the screen shows and edits. EditorViewModel seeds it from the saved "uri" or
     * "result_uri".
     */
    public final Uri editingUri;
    /**
     * The tool whose id matched the saved "service" argument. It is set only when the editor was
     * opened without a result uri, and is null otherwise.
     */
    public final SnapService initialService;
    /**
     * The id of the chosen tool, such as "filters", "remove_text", "remove_wire" or
     * "remove_background". It is null until one is chosen.
     */
    public final String selectedService;
    /**
     * Kept as is when a remove_background result is applied while a template is selected, and
     * cleared by any other result.
     */
    public final RemovedImageData removedImageData;
    /**
     * The configured services of type TOOL, in config order.
     */
    public final List<SnapService> allTools;
    /**
     * The part of allTools whose supportsPortrait is set, in the same order.
     */
    public final List<SnapService> portraitTools;
    public final List<ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory> templates;
    /**
     * The template applied to the editing image. It takes the value of selectedTemplate when a
     * remove_background result arrives while a template is selected.
     */
    public final Template currentAppliedTemplate;
    /**
     * The template picked but not yet applied. It is cleared once any result is applied.
     */
    public final Template selectedTemplate;
    public final boolean isTemplateLoading;
    public final boolean isTemplateLoadFailed;
    /**
     * Set from checkUsageLimit's result after a limited service's result is applied.
     * isLimitReached reads it.
     */
    public final boolean reachLimit;
    /**
     * The filter on the editing image. Its sourceUri is the unfiltered image that applyFilter
     * starts from while filters are selected.
     */
    public final AppliedFilter filterState;
    /**
     * The LUT items grouped by category, with one divider item between neighbouring groups, as
     * built by updateFilterTabs.
     */
    public final List<ixvelio.app.remove.network.model.LUTItem> filterTabs;

    /**
     * Stores each argument as given, with no copying or checks. The raw List parameters are
     * assigned to the typed fields unchecked.
     */
    public EditorUiState(Uri editingUri, SnapService initialService, String selectedService,
            RemovedImageData removedImageData, List allTools, List portraitTools, List templates,
            Template currentAppliedTemplate, Template selectedTemplate, boolean isTemplateLoading,
            boolean isTemplateLoadFailed, boolean reachLimit, AppliedFilter filterState, List filterTabs) {
        this.editingUri = editingUri;
        this.initialService = initialService;
        this.selectedService = selectedService;
        this.removedImageData = removedImageData;
        this.allTools = allTools;
        this.portraitTools = portraitTools;
        this.templates = templates;
        this.currentAppliedTemplate = currentAppliedTemplate;
        this.selectedTemplate = selectedTemplate;
        this.isTemplateLoading = isTemplateLoading;
        this.isTemplateLoadFailed = isTemplateLoadFailed;
        this.reachLimit = reachLimit;
        this.filterState = filterState;
        this.filterTabs = filterTabs;
    }

    /** Each set bit of mask, in field order, keeps that field of state instead of the given value. */
    public static EditorUiState copy(EditorUiState state, Uri editingUri, SnapService initialService,
            String selectedService, RemovedImageData removedImageData, ArrayList allTools, ArrayList portraitTools,
            List templates, Template currentAppliedTemplate, Template selectedTemplate, boolean isTemplateLoading,
            boolean isTemplateLoadFailed, boolean reachLimit, AppliedFilter filterState, ArrayList filterTabs,
            int mask) {
        // Bit values follow field order, from 0x1 for editingUri to 0x2000 for filterTabs.
        // Example: mask 16379 is 0x3FFB, which lacks only 0x4, so only selectedService comes from
        // the arguments. Every other argument is ignored, which is why callers pass null and false
        // as fillers. Mask 0 builds the state from the arguments alone, and bits above 0x2000
        // change nothing.
        return new EditorUiState(
                (mask & 0x1) != 0 ? state.editingUri : editingUri,
                (mask & 0x2) != 0 ? state.initialService : initialService,
                (mask & 0x4) != 0 ? state.selectedService : selectedService,
                (mask & 0x8) != 0 ? state.removedImageData : removedImageData,
                (mask & 0x10) != 0 ? state.allTools : allTools,
                (mask & 0x20) != 0 ? state.portraitTools : portraitTools,
                (mask & 0x40) != 0 ? state.templates : templates,
                (mask & 0x80) != 0 ? state.currentAppliedTemplate : currentAppliedTemplate,
                (mask & 0x100) != 0 ? state.selectedTemplate : selectedTemplate,
                (mask & 0x200) != 0 ? state.isTemplateLoading : isTemplateLoading,
                (mask & 0x400) != 0 ? state.isTemplateLoadFailed : isTemplateLoadFailed,
                (mask & 0x800) != 0 ? state.reachLimit : reachLimit,
                (mask & 0x1000) != 0 ? state.filterState : filterState,
                (mask & 0x2000) != 0 ? state.filterTabs : filterTabs);
    }

    /** copy with the list arguments typed as the Java callers pass them; mask as in copy. */
    public static EditorUiState copy$default(EditorUiState state, Uri editingUri, SnapService initialService,
            String selectedService, RemovedImageData removedImageData, List allTools, List portraitTools,
            List templates, Template currentAppliedTemplate, Template selectedTemplate, boolean isTemplateLoading,
            boolean isTemplateLoadFailed, boolean reachLimit, AppliedFilter filterState, List filterTabs,
            int mask) {
        // Picks fields exactly as copy does, bit for bit, so a new field or bit has to be added to
        // both.
        return new EditorUiState(
                (mask & 0x1) != 0 ? state.editingUri : editingUri,
                (mask & 0x2) != 0 ? state.initialService : initialService,
                (mask & 0x4) != 0 ? state.selectedService : selectedService,
                (mask & 0x8) != 0 ? state.removedImageData : removedImageData,
                (mask & 0x10) != 0 ? state.allTools : allTools,
                (mask & 0x20) != 0 ? state.portraitTools : portraitTools,
                (mask & 0x40) != 0 ? state.templates : templates,
                (mask & 0x80) != 0 ? state.currentAppliedTemplate : currentAppliedTemplate,
                (mask & 0x100) != 0 ? state.selectedTemplate : selectedTemplate,
                (mask & 0x200) != 0 ? state.isTemplateLoading : isTemplateLoading,
                (mask & 0x400) != 0 ? state.isTemplateLoadFailed : isTemplateLoadFailed,
                (mask & 0x800) != 0 ? state.reachLimit : reachLimit,
                (mask & 0x1000) != 0 ? state.filterState : filterState,
                (mask & 0x2000) != 0 ? state.filterTabs : filterTabs);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-cuts all the field checks.
        if (this == obj) {
            return true;
        }
        // Also rejects null, because instanceof is false for null.
        if (!(obj instanceof EditorUiState)) {
            return false;
        }
        EditorUiState other = (EditorUiState) obj;
        // Fields are compared in declaration order, and the first difference ends the check. Lists
        // compare element by element through List.equals.
        if (!Objects.equals(editingUri, other.editingUri)) {
            return false;
        }
        if (!Objects.equals(initialService, other.initialService)) {
            return false;
        }
        if (!Objects.equals(selectedService, other.selectedService)) {
            return false;
        }
        if (!Objects.equals(removedImageData, other.removedImageData)) {
            return false;
        }
        if (!Objects.equals(allTools, other.allTools)) {
            return false;
        }
        if (!Objects.equals(portraitTools, other.portraitTools)) {
            return false;
        }
        if (!Objects.equals(templates, other.templates)) {
            return false;
        }
        if (!Objects.equals(currentAppliedTemplate, other.currentAppliedTemplate)) {
            return false;
        }
        if (!Objects.equals(selectedTemplate, other.selectedTemplate)) {
            return false;
        }
        // The three flags are primitives and compare by value.
        if (isTemplateLoading != other.isTemplateLoading) {
            return false;
        }
        if (isTemplateLoadFailed != other.isTemplateLoadFailed) {
            return false;
        }
        if (reachLimit != other.reachLimit) {
            return false;
        }
        if (!Objects.equals(filterState, other.filterState)) {
            return false;
        }
        if (!Objects.equals(filterTabs, other.filterTabs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, so the result is h1·31^13 + h2·31^12
        // + … + h14 in int arithmetic that wraps on overflow. editingUri is read without a null
        // check, like the lists below, and throws NullPointerException when null. The other object
        // fields add 0 when null.
        int result = editingUri.hashCode() * 31;
        result = (result + (initialService == null ? 0 : initialService.hashCode())) * 31;
        result = (result + (selectedService == null ? 0 : selectedService.hashCode())) * 31;
        result = (result + (removedImageData == null ? 0 : removedImageData.hashCode())) * 31;
        result = (allTools.hashCode() + result) * 31;
        result = (portraitTools.hashCode() + result) * 31;
        result = (templates.hashCode() + result) * 31;
        result = (result + (currentAppliedTemplate == null ? 0 : currentAppliedTemplate.hashCode())) * 31;
        result = (result + (selectedTemplate == null ? 0 : selectedTemplate.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag always adds a
        // non-zero term.
        result = (Boolean.hashCode(isTemplateLoading) + result) * 31;
        result = (Boolean.hashCode(isTemplateLoadFailed) + result) * 31;
        result = (Boolean.hashCode(reachLimit) + result) * 31;
        result = (result + (filterState != null ? filterState.hashCode() : 0)) * 31;
        // The last field is added without a final multiply. The hash covers the same fields as
        // equals, so equal states hash alike.
        return filterTabs.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field, including each list in full through its own toString.
        return "EditorUiState(editingUri=" + editingUri + ", initialService=" + initialService
                + ", selectedService=" + selectedService + ", removedImageData=" + removedImageData
                + ", allTools=" + allTools + ", portraitTools=" + portraitTools + ", templates=" + templates
                + ", currentAppliedTemplate=" + currentAppliedTemplate + ", selectedTemplate=" + selectedTemplate
                + ", isTemplateLoading=" + isTemplateLoading + ", isTemplateLoadFailed=" + isTemplateLoadFailed
                + ", reachLimit=" + reachLimit + ", filterState=" + filterState + ", filterTabs=" + filterTabs + ")";
    }
}
