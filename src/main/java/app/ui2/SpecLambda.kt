/*
 * Packs many small callbacks into one class: the integer i fixed at construction picks what invoke
 * does with its one argument, always using label. Depending on i, the argument is a semantics
 * receiver, a string or pair compared with label, a database that runs label as SQL, a function
 * builder handed calls that use label, or a string to prefix. Both extension helpers branch on i
 * again, so a case number must agree between invoke and the helper it routes to.
 */
package app.ui2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import mn.ValueType
import wm.ArgTypeValues
import wm.FunctionBuilder
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A cast in the chosen branch throws ClassCastException when the argument's type is not the one
 * that value of i expects.
 */
class SpecLambda(val label: String, val i: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Each branch's value becomes the callback result: Unit from the two helpers, and a
        // Boolean, String or null elsewhere. Any i outside 0..27, such as 28 or -1, falls to the
        // semantics branch.
        return when (i) {
            0 -> (o as SemanticsPropertyReceiver).api1ConfigChanged()
            1 -> (o as SemanticsPropertyReceiver).api1ConfigChanged()
            // Cases 2 and 3 return whether the string, or the pair's first element, equals label.
            // Because label is non-null, a null argument in case 2 yields false.
            2 -> (o as String?) == label
            3 -> (o as Pair<*, *>).first == label
            4 -> {
                (o as SupportSQLiteDatabase).execSQL(label)
                null
            }
            5 -> (o as SemanticsPropertyReceiver).api1ConfigChanged()
            6 -> (o as FunctionBuilder).parameter()
            7 -> (o as FunctionBuilder).parameter()
            8 -> (o as FunctionBuilder).parameter()
            9 -> (o as FunctionBuilder).parameter()
            10 -> (o as FunctionBuilder).parameter()
            11 -> (o as FunctionBuilder).parameter()
            12 -> (o as FunctionBuilder).parameter()
            13 -> (o as FunctionBuilder).parameter()
            14 -> (o as FunctionBuilder).parameter()
            15 -> (o as FunctionBuilder).parameter()
            16 -> (o as FunctionBuilder).parameter()
            17 -> (o as FunctionBuilder).parameter()
            18 -> (o as FunctionBuilder).parameter()
            19 -> (o as FunctionBuilder).parameter()
            20 -> (o as FunctionBuilder).parameter()
            21 -> (o as FunctionBuilder).parameter()
            22 -> (o as FunctionBuilder).parameter()
            23 -> (o as FunctionBuilder).parameter()
            24 -> (o as FunctionBuilder).parameter()
            25 -> (o as FunctionBuilder).parameter()
            26 -> (o as FunctionBuilder).parameter()
            // label comes first, so label "a" with argument "b" gives "ab".
            27 -> label + (o as String)
            else -> (o as SemanticsPropertyReceiver).api1ConfigChanged()
        }
    }

    /**
     * Every case sets label as the content description. Only i = 1 leaves the role unset; 0, 5 and
     * any other value also give the node the Image role.
     */
    fun SemanticsPropertyReceiver.api1ConfigChanged() {
        when (i) {
            0 -> {
                contentDescription = label
                role = Role.Image
            }

            1 -> {
                contentDescription = label
            }

            5 -> {
                contentDescription = label
                role = Role.Image
            }

            else -> {
                contentDescription = label
                role = Role.Image
            }
        }
    }

    /**
     * invoke reaches this only for i from 6 to 26, and i = 26 lands in the final else branch. Each
     * case calls addFunction and/or addProperty with label and argument types from ArgTypeValues.
     */
    fun FunctionBuilder.parameter() {
        when (i) {
            6 -> {
                addFunction(label, ArgTypeValues.standard, ArgTypeValues.standard)
            }

            7 -> {
                addFunction(label, ArgTypeValues.standard)
            }

            8 -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
            }

            9 -> {
                addFunction(label, ArgTypeValues.standard)
                addProperty(label, ArgTypeValues.standard)
            }

            10 -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                addProperty(label, ArgTypeValues.standard)
            }

            11 -> {
                addProperty(label, ArgTypeValues.standard)
            }

            12 -> {
                addFunction(label, ArgTypeValues.standard, ArgTypeValues.standard)
                // Cases 12, 19, 25 and the else branch end with returns(ValueType.BOOLEAN); no
                // case that calls only addProperty does.
                returns(ValueType.BOOLEAN)
            }

            13 -> {
                addProperty(label, ArgTypeValues.standard, ArgTypeValues.standard)
            }

            14 -> {
                addProperty(label, ArgTypeValues.standard, ArgTypeValues.standard)
            }

            15 -> {
                addFunction(label, ArgTypeValues.standard, ArgTypeValues.standard)
            }

            16 -> {
                addFunction(label, ArgTypeValues.standard, ArgTypeValues.standard, ArgTypeValues.standard)
            }

            17 -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                // Cases 17 and 18 make the same three calls, as do 13 and 14, so editing one
                // leaves its twin unchanged.
                addProperty(label, ArgTypeValues.alternate)
            }

            18 -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                addProperty(label, ArgTypeValues.alternate)
            }

            19 -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                returns(ValueType.BOOLEAN)
            }

            20 -> {
                addFunction(
                    label,
                    ArgTypeValues.standard,
                    ArgTypeValues.standard,
                    ArgTypeValues.standard,
                    ArgTypeValues.standard
                )
            }

            21 -> {
                // ArgTypeValues.extra is used only in cases 21 to 23, and alternate only in 17, 18
                // and 24.
                addProperty(label, ArgTypeValues.standard, ArgTypeValues.extra)
            }

            22 -> {
                addProperty(label, ArgTypeValues.extra)
            }

            23 -> {
                addFunction(label, ArgTypeValues.standard, ArgTypeValues.extra)
            }

            24 -> {
                addProperty(label, ArgTypeValues.alternate)
            }

            25 -> {
                addFunction(label, ArgTypeValues.standard)
                returns(ValueType.BOOLEAN)
            }

            else -> {
                addFunction(label, ArgTypeValues.standard)
                addFunction(label, ArgTypeValues.standard)
                returns(ValueType.BOOLEAN)
            }

        }
    }
}
