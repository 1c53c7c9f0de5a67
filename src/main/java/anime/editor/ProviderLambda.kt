/*
 * Supplies either Unit or the current AppConfig snapshot as JSON, chosen by the kind each shared
 * instance was built with.
 */
package anime.editor

import app.billing.AppConfig
import util.toJson

// kind selects which value invoke() provides
class ProviderLambda private constructor(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        else -> toJson(AppConfig.current().snapshot())
    }

    companion object {
        @JvmField val UNIT_PROVIDER = ProviderLambda(0)
        @JvmField val CONFIG_PROVIDER = ProviderLambda(1)
    }
}
