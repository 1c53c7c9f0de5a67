/*
 * Immutable record of one editor step: the image URI and service it used, plus optional
 * removed-image data, template and filter. Equality and hashing use only the five primary fields,
 * so two actions with the same content compare equal however they were built. The alias fields
 * refer to the same objects as the primary ones and take no part in equality.
 */
package app.editor.preview;

import android.net.Uri;

import app.ui.actions.HashUtils;

import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import kotlin.jvm.internal.Intrinsics;

public final class EditorAction {
  public final Uri uri;
  public final String service;
  public final RemovedImageData removedImageData;
  public final Template appliedTemplate;
  public final AppliedFilter filterState;
  /** The fields under the names the history's readers use. */
  public final Template template;
  public final RemovedImageData historyData;
  public final RemovedImageData editOptions;
  public final Template editLayers;
  public final AppliedFilter editMeta;

  public EditorAction(
      Uri uri,
      String service,
      RemovedImageData removedImageData,
      Template appliedTemplate,
      AppliedFilter filterState,
      int i) {
    // uri and service must be non-null; the three remaining values may be null.
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(service, "service");
    // Bits 4, 8 and 16 of i force removedImageData, appliedTemplate and filterState to null
    // whatever was passed. For example, i = 12 (8 | 4) nulls the removed-image data and the
    // template but keeps the filter.
    removedImageData = (i & 4) != 0 ? null : removedImageData;
    appliedTemplate = (i & 8) != 0 ? null : appliedTemplate;
    filterState = (i & 16) != 0 ? null : filterState;
    this.uri = uri;
    this.service = service;
    this.removedImageData = removedImageData;
    this.appliedTemplate = appliedTemplate;
    this.filterState = filterState;
    // The aliases are assigned from the same locals as the primary fields, so each alias always
    // holds the same reference as its primary field.
    this.template = appliedTemplate;
    this.historyData = removedImageData;
    this.editOptions = removedImageData;
    this.editLayers = appliedTemplate;
    this.editMeta = filterState;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EditorAction)) {
      return false;
    }
    EditorAction editorAction = (EditorAction) obj;
    return Intrinsics.areEqual(uri, editorAction.uri)
        && Intrinsics.areEqual(service, editorAction.service)
        && Intrinsics.areEqual(removedImageData, editorAction.removedImageData)
        && Intrinsics.areEqual(appliedTemplate, editorAction.appliedTemplate)
        && Intrinsics.areEqual(filterState, editorAction.filterState);
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the order equals compares them, multiplying by 31 at each step; a null
    // optional field contributes 0.
    int hashCode =
        HashUtils.combine(service, uri.hashCode() * 31, 31)
            + (removedImageData == null ? 0 : removedImageData.hashCode());
    int hashCode2 = (hashCode * 31) + (appliedTemplate == null ? 0 : appliedTemplate.hashCode());
    AppliedFilter appliedFilter = filterState;
    return (hashCode2 * 31) + (appliedFilter != null ? appliedFilter.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "EditorAction(uri="
        + uri
        + ", service="
        + service
        + ", removedImageData="
        + removedImageData
        + ", appliedTemplate="
        + appliedTemplate
        + ", filterState="
        + filterState
        + ")";
  }
}
