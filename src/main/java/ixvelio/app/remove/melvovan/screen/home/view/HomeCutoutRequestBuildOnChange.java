package ixvelio.app.remove.melvovan.screen.home.view;

import tl.a_2;

import uj.q1_2;

import app.reflect.u_2;

/**
 * Starts from null. Every change asks the cutout controller to rebuild its models.
 */
public final class HomeCutoutRequestBuildOnChange extends a_2 {
 public final int kind;
 public final HomeCutoutEpoxyController controller;

 public HomeCutoutRequestBuildOnChange(HomeCutoutEpoxyController homeCutoutEpoxyController, int i) {
    super(null);
    this.kind = i;
    this.controller = homeCutoutEpoxyController;
 }

 @Override
 public final void afterChange(u_2 property, Object obj, Object obj2) {
    // All kinds act the same, so any kind value requests a build.
    switch (this.kind) {
       case 0:
          q1_2.s(property, "property");
          this.controller.requestModelBuild();
          return;
       case 1:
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
