package app.reflect3

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.d0_2

import functions.Function2

import deserialization.DescriptorDeserializer

import app.reflect.ReflectionOwner

import proto.FunctionProto

/**
 * Function reference to [DescriptorDeserializer.loadFunction].
 */
object LoadFunctionReference : FunctionReference(2), Function2<DescriptorDeserializer, FunctionProto, Any?> {
    /**
     * The owner is looked up from the DescriptorDeserializer class object.
     */
    override fun getOwner(): ReflectionOwner = d0_2.a.b(DescriptorDeserializer::class.java)

    override val name: String
        get() = "loadFunction"

    /**
     * JVM descriptor text; the escaped dollar keeps the nested Function name literal instead of
     * starting a template.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * The arity of 2 given to FunctionReference counts the receiver plus the single proto
     * argument, and both are forwarded unchanged.
     */
    override fun invoke(descriptorDeserializer: DescriptorDeserializer, p1: FunctionProto): Any? = descriptorDeserializer.loadFunction(p1)
}
