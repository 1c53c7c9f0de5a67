package app.binding2

import api.integrity.ApiService
import ixvelio.app.remove.norvitra.data.ClothItem
import retrofit2.Response

/** The passport editor's backdrops, as the backend lists them. */
class PassportItemsRepository(private val apiService: ApiService) {
    suspend fun fetchItems(): Response<List<ClothItem>> = apiService.getPassportBackdrops()
}
