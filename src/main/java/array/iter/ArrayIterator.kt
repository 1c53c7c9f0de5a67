/*
 * Walks arrays and indexed collections through one class, picking the read path from a number
 * code. The secondary constructors set 2 for byte, 3 for int, 4 for long, 5 for short and 7 for
 * object arrays. Codes 0, 1 and 6 are reached only through the primary constructor, for
 * IndexedValues, IdentityArraySet and IndexedCollection.
 */
package array.iter

import androidx.compose.runtime.collection.IdentityArraySet
import collection.IndexedCollection

// Read-only iterator over an indexed source; the type selects how the source is read.
class ArrayIterator(private val array: Any, private val type: Int) : Iterator<Any?> {
    /**
     * Position of the next element to return.
     */
    private var index = 0

    constructor(array: ByteArray) : this(array, 2)

    constructor(array: IntArray) : this(array, 3)

    constructor(array: LongArray) : this(array, 4)

    constructor(array: Array<out Any?>) : this(array, 7)

    constructor(array: ShortArray) : this(array, 5)

    override fun hasNext(): Boolean {
        return when (type) {
            2-> index < (array as ByteArray).size
            3-> index < (array as IntArray).size
            4-> index < (array as LongArray).size
            5-> index < (array as ShortArray).size
            6-> index < (array as IndexedCollection).size
            1 -> index < (array as IdentityArraySet<*>).size
            0 -> index < (array as IndexedValues).size
            else -> index < (array as Array<*>).size
        }
    }

    override fun next(): Any? {
        return when (type) {
            2 -> {
                if (index >= (array as ByteArray).size) throw NoSuchElementException("$index")
                // Primitive values come back reinterpreted as unsigned, so byte -1 returns 255u.
                array[index++].toUByte()
            }

            3 -> {
                if (index >= (array as IntArray).size) throw NoSuchElementException("$index")
                array[index++].toUInt()
            }

            4 -> {
                if (index >= (array as LongArray).size) throw NoSuchElementException("$index")
                array[index++].toULong()
            }

            5 -> {
                if (index >= (array as ShortArray).size) throw NoSuchElementException("$index")
                array[index++].toUShort()
            }

            6 -> {
                if (!hasNext()) throw NoSuchElementException()
                (array as IndexedCollection).get(index++)
            }

            1 -> (array as IdentityArraySet<*>).values[index++] as Any

            0 -> (array as IndexedValues).valueAt(index++)

            else -> try {
                (array as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The index was already advanced when the read failed, so it is restored. With two
                // elements and index 2, it goes to 3, the read throws, and it returns to 2.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
}
