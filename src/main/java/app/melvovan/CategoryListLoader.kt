/*
 * Fetches template categories through ApiService.getTemplateCategories and passes errors through
 * unchanged. On success it runs the list through TemplateHelper.adjustCategories and returns the
 * result in a new success response that keeps the original nextPage.
 */
package app.melvovan

import api.integrity.ApiService
import app.core2.ColorUtils
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import melvovan.template.util.TemplateHelper

class CategoryListLoader(
    val holder: LoaderHolder,
    val requestKey: String
) {
    suspend fun load(): CustomResult<*> {
        val owner: LoaderHolder = this.holder
        val factory =
            suspend {
                val apiService: ApiService = owner.factory
                apiService.getTemplateCategories(requestKey, null)
            }
        // The request runs inside ColorUtils.safeCall and its return is cast to CustomResult, so a
        // null return falls to the else branch and throws NoWhenBranchMatchedException.
        val callResult: Any? = ColorUtils.safeCall(factory)
        val result: CustomResult<*>? = callResult as CustomResult<*>?
        when (result) {
            is CustomResult.Error -> return result
            is CustomResult.Success -> {
                val dataList: List<MelvoVanHomeTemplateCategory>? =
                    (result.data as MelvoVanHomeCategoryResponse).data
                // A null category list from the server is treated as empty before adjustment, so
                // adjustCategories never receives null.
                val adjustedList = TemplateHelper.adjustCategories(dataList ?: emptyList())
                val successResponse: MelvoVanHomeCategoryResponse =
                    MelvoVanHomeCategoryResponse(adjustedList, (result.data as MelvoVanHomeCategoryResponse).nextPage)
                return CustomResult.Success(successResponse)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
