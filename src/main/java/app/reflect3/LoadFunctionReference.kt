/*
 * Wraps the deserializer's loadFunction as a two-argument function value. Its first argument is
 * the deserializer that receives the call, and its second is the function proto.
 */
package app.reflect3

import kotlin.jvm.internal.FunctionReference

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as DescriptorDeserializer

import kotlin.reflect.KDeclarationContainer as ReflectionOwner

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto

/**
 * Function reference to [DescriptorDeserializer.loadFunction].
 */
object LoadFunctionReference : FunctionReference(2), Function2<DescriptorDeserializer, FunctionProto, Any?> {
    /**
     * Reflection on this reference reports the owner, name and signature from these overrides.
     */
    override fun getOwner(): ReflectionOwner = DescriptorDeserializer::class

    override val name: String
        get() = "loadFunction"

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * The result is typed Any?, so a caller that needs the descriptor type must cast it.
     */
    override fun invoke(descriptorDeserializer: DescriptorDeserializer, p1: FunctionProto): Any? = descriptorDeserializer.loadFunction(p1)
}
