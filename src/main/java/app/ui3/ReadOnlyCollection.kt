/*
 * Exposes a LinkedHashSet through the MutableCollection interface. Elements keep their insertion
 * order, and duplicates are dropped. Apart from the two unsupported operations, each call forwards
 * directly to the set.
 */
package app.ui3

import java.util.function.Predicate

// Set-backed collection; adding many elements at once and removeIf are not supported.
public class ReadOnlyCollection : MutableCollection<Any?> {
    /**
     * Insertion order is what iterator() yields, and an element equal to an existing one is never
     * stored twice.
     */
    private val items: MutableSet<Any?> = LinkedHashSet()

    public override val size: Int
        get() = this.items.size

    public override fun add(element: Any?): Boolean {
        // Returns false and leaves the set unchanged when an equal element is already present;
        // null counts as one storable element.
        return this.items.add(element)
    }

    public override fun addAll(elements: Collection<Any?>): Boolean {
        // Throws for every argument, including an empty collection, even though single-element add
        // works.
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    public override fun clear() {
        this.items.clear()
    }

    public override fun contains(element: Any?): Boolean {
        return this.items.contains(element)
    }

    public override fun containsAll(elements: Collection<Any?>): Boolean {
        return this.items.containsAll(elements)
    }

    public override fun isEmpty(): Boolean {
        return this.items.isEmpty()
    }

    public override fun iterator(): MutableIterator<Any?> {
        // Returns the set's own iterator, so its remove() deletes from this collection. Changing
        // the collection by any other path during iteration makes the iterator throw
        // ConcurrentModificationException.
        return this.items.iterator()
    }

    public override fun remove(element: Any?): Boolean {
        return this.items.remove(element)
    }

    public override fun removeAll(elements: Collection<Any?>): Boolean {
        return this.items.removeAll(elements)
    }

    public override fun removeIf(filter: Predicate<in Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    public override fun retainAll(elements: Collection<Any?>): Boolean {
        // Keeps only the elements contained in the argument and returns true if any were removed.
        return this.items.retainAll(elements)
    }
}
