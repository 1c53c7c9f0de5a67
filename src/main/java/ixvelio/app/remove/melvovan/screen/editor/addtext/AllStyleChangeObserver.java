/*
 * Kotlin observable property that begins as an empty list and, after each assignment, asks
 * AddTextAllStyleController to rebuild its Epoxy models.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AllStyleChangeObserver extends ObservableProperty {
  public final int variant;

  public final AddTextAllStyleController controller;

  /**
   * variant chooses only the afterChange branch; the list passed in is the starting value.
   */
  public AllStyleChangeObserver(EmptyList emptyList, AddTextAllStyleController controller, int variant) {
    super(emptyList);
    this.variant = variant;
    this.controller = controller;
  }

  // Every change of the observed value rebuilds the controller's models.
  @Override
  public final void afterChange(KProperty property, Object oldValue, Object newValue) {
    EpoxyController controller = this.controller;
    int variant = this.variant;
    // The three branches are identical, so any variant, known or not, gives one null check and one
    // rebuild request.
    switch(variant){
      case 0:
        Intrinsics.checkNotNullParameter(property, "property");

        controller.requestModelBuild();
        break;
      case 1:
        Intrinsics.checkNotNullParameter(property, "property");

        controller.requestModelBuild();
        break;
      default:
        Intrinsics.checkNotNullParameter(property, "property");

        controller.requestModelBuild();
        break;
    }

  }


}
