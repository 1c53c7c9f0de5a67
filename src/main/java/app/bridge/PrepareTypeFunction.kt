/*
 * Wraps Settings2.prepareType as a Function1 function reference, giving the reflective name, owner
 * class and JVM signature. invoke casts the bound receiver to Settings2 and forwards the argument.
 */
package app.bridge

import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class PrepareTypeFunction(i: Int, o: Any?) : FunctionReference(i, o),
    Function1<KotlinTypeMarker, Any?> {

    override val name: String
        get() = "prepareType"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(Settings2::class.java)
    }

    override fun getSignature(): String {
        // The JVM descriptor declares an UnwrappedType return, while invoke exposes it only as
        // Any?.
        return "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
    }

    override fun invoke(p0: KotlinTypeMarker): Any? {
        // A receiver that is not a Settings2 makes this cast throw ClassCastException.
        return (receiver as Settings2).prepareType(p0)
    }
}
