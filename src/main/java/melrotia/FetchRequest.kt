/*
 * Wraps a download by key as a suspending function.
 */
package melrotia

class FetchRequest(private val owner: ApiServiceHolder, private val key: String) {
    suspend fun fetch(): Any? {
        return this.owner.apiService.downloadFile(this.key)
    }
}
