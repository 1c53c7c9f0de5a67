package templatecategory

import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel

/**
 * The templates of a category, full screen: the template list (its arguments KEY_IMAGE, the
 * cut-out, and KEY_CATEGORY, the category it opens at), which hands the chosen template back.
 */
typealias TemplateCategoryContainer = TemplateListViewModel
