/*
 * Observable-property delegate tied to the cutout controller. After each change it checks the
 * property argument for null and calls requestModelBuild, and all three kind branches do the same
 * thing. Unlike the home variant it starts from null, so a build that runs before any assignment
 * sees a null value.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class HomeCutoutRequestBuildOnChange extends ObservableProperty {
 public final int kind;
 public final HomeCutoutEpoxyController controller;

 public HomeCutoutRequestBuildOnChange(HomeCutoutEpoxyController homeCutoutEpoxyController, int i) {
    super(null);
    this.kind = i;
    this.controller = homeCutoutEpoxyController;
 }

 /**
  * The old and new values are not compared, so assigning the same value again still triggers a
  * rebuild.
  */
 @Override
 public final void afterChange(KProperty property, Object obj, Object obj2) {
    switch (this.kind) {
       case 0:
          Intrinsics.checkNotNullParameter(property, "property");
          this.controller.requestModelBuild();
          return;
       case 1:
          Intrinsics.checkNotNullParameter(property, "property");
          this.controller.requestModelBuild();
          return;
       default:
          Intrinsics.checkNotNullParameter(property, "property");
          this.controller.requestModelBuild();
          return;
    }
 }
}
