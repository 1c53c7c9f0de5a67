/*
 * Computes one value from a Response's headers when invoked, and caseIndex picks which value.
 * Index 0 passes the whole header set to HeaderValueParser, and any other index parses the
 * Content-Type header, giving null when that header is absent.
 */
package http.response

import contenttype.ContentTypeParser
import headers.HeadersSupport
import headers.ResetPickEnabledJob
import headervalues.HeaderValueParser
import kotlin.jvm.internal.Lambda

class ResponseLazyValue(
    @JvmField val response: Response,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(
    0,
),
    Function0<Any?> {
    override fun invoke(): Any? {
        val responseHeaders = this.response.headers
        // Every index other than 0, including negative ones, takes the Content-Type branch.
        return when (this.caseIndex) {
            0 -> {
                HeadersSupport.instance
                HeaderValueParser.parse(responseHeaders)
            }

            else -> {
                // Parse the Content-Type header, if present
                val str = responseHeaders.get("Content-Type")
                if (str != null) {
                    val pattern = ResetPickEnabledJob.pattern
                    ContentTypeParser.parse(str)
                } else {
                    null
                }
            }
        }
    }
}
