/*
 * Decodes one value on demand from the held TaggedDecoder with the held strategy; kind chooses
 * whether a not-null mark is checked first.
 */
package app.core2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.TaggedDecoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DeserializerProvider(
    val decoder: TaggedDecoder<*>,
    val deserializer: DeserializationStrategy<Any?>,
    val value: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0, such as 1 or -1, skips the mark check and always calls
        // decodeSerializableValue.
        return when (kind) {
            // Nullable element: only decoded when a not-null mark is present
            0 -> if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(deserializer) else null
            else -> decoder.decodeSerializableValue(deserializer)
        }
    }
}
