/*
 * Requests a category page through ApiService.fetchCategoryPage with the stored key and null as
 * the second argument, and returns errors as they are. A success is rebuilt around the adjusted
 * category list and keeps the response's nextPage, so paging can continue.
 */
package app.melvovan

import api.integrity.ApiService
import app.core2.ColorUtils
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import melvovan.template.util.TemplateHelper

class CategoryPageLoader(
    val holder: LoaderHolder,
    val requestKey: String
) {
    suspend fun load(): CustomResult<*> {
        val holderRef: LoaderHolder = this.holder
        val factory =
            suspend {
                val service: ApiService = holderRef.factory
                service.fetchCategoryPage(requestKey, null)
            }
        // Any non-null value that is not a CustomResult fails the cast with ClassCastException,
        // while null reaches the else branch.
        val callResult: Any? = ColorUtils.safeCall(factory)
        val wrapped: CustomResult<*>? = callResult as CustomResult<*>?
        when (wrapped) {
            is CustomResult.Error -> return wrapped
            is CustomResult.Success -> {
                val list: List<MelvoVanHomeTemplateCategory>? =
                    (wrapped.data as MelvoVanHomeCategoryResponse).data
                // When the response had no data, adjustCategories receives an empty list rather
                // than null.
                val adjustedList = TemplateHelper.adjustCategories(list ?: emptyList())
                val successResponse: MelvoVanHomeCategoryResponse =
                    MelvoVanHomeCategoryResponse(adjustedList, (wrapped.data as MelvoVanHomeCategoryResponse).nextPage)
                return CustomResult.Success(successResponse)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
