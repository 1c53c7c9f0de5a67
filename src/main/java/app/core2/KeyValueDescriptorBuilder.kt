/*
 * Adds two elements, from the key serializer and then the value serializer, to a class descriptor:
 * they are named key and value for kind 0, and first and second for any other kind.
 */
package app.core2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class KeyValueDescriptorBuilder(
    val keySerializer: KSerializer<*>,
    val valueSerializer: KSerializer<*>,
    val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Element order sets the indices: the key serializer's element is index 0 and the value
        // serializer's is index 1.
        when (kind) {
            0 -> {
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
            }
            else -> {
                builder.element("first", keySerializer.descriptor)
                builder.element("second", valueSerializer.descriptor)
            }
        }
    }
}
