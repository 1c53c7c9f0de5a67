/*
 * Builds click lambdas: a category click selects that category, and a template click logs an
 * analytics event with the template id before selecting it, ignoring position.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import vo.templateClickEvent

fun TemplateListViewModel.categoryClickHandler(): (MelvoVanHomeTemplateCategory, Int) -> Unit = { category, position ->
    selectCategory(category, position)
}

fun TemplateListViewModel.templateClickHandler(): (TemplateItem, Int) -> Unit = { item, _ ->
    val templateId = item.template.id
    templateClickEvent(analyticsClient, templateId).log()
    selectTemplate(item.template)
}
