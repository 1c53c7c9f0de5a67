/*
 * Kotlin observable-property delegate for the home controller. After every change it checks that
 * the KProperty argument is non-null and calls requestModelBuild, so assigning a new list makes
 * the controller rebuild its Epoxy models. The kind index selects a switch branch, but all five
 * branches do the same thing. The property starts with the EmptyList passed in.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class BaseHomeRequestBuildOnChange extends ObservableProperty {
 public final int kind;
 public final BaseHomeEpoxyController controller;

 public BaseHomeRequestBuildOnChange(EmptyList initialValue, BaseHomeEpoxyController baseHomeEpoxyController, int i) {
    super(initialValue);
    this.kind = i;
    this.controller = baseHomeEpoxyController;
 }

 /**
  * Old and new values (obj, obj2) are never compared, so assigning an equal value still requests a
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
       case 2:
          Intrinsics.checkNotNullParameter(property, "property");
          this.controller.requestModelBuild();
          return;
       case 3:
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
