package ixvelio.app.remove.melvovan.screen.home.view;

import el.v_2;

import tl.a_2;

import uj.q1_2;

import app.reflect.u_2;

/**
 * Every change to the watched value asks the controller to rebuild its models.
 */
public final class BaseHomeRequestBuildOnChange extends a_2 {
 public final int kind;
 public final BaseHomeEpoxyController controller;

 public BaseHomeRequestBuildOnChange(v_2 initialValue, BaseHomeEpoxyController baseHomeEpoxyController, int i) {
    super(initialValue);
    this.kind = i;
    this.controller = baseHomeEpoxyController;
 }

 @Override
 public final void afterChange(u_2 property, Object obj, Object obj2) {
    // All kinds take the same path, so kind has no effect on behaviour. Any value, including ones
    // above 3, still requests a build.
    switch (this.kind) {
       case 0:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
       case 1:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
       case 2:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
       case 3:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
       default:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
    }
 }
}
