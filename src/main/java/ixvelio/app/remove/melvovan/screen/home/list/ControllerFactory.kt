/*
 * Each call of these factories returns a new, separate controller instance.
 */
package ixvelio.app.remove.melvovan.screen.home.list

val ControllerFactory: () -> TemplateController = { TemplateController() }
val CategoryControllerFactory: () -> TemplateCategoryController = { TemplateCategoryController() }
