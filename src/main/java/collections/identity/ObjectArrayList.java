/*
 * Growable list over an Object array plus a size count, which supports index inserts, bulk
 * inserts, removes and range removes. Capacity grows through ensureCapacity, and removal nulls the
 * slots it frees. Element comparison uses Intrinsics.areEqual, which also matches nulls. asList
 * builds one ObjectArrayListView the first time and returns that same view afterwards.
 */
package collections.identity;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectArrayList implements RandomAccess {
    public Object[] array;
    public int size;
    public ObjectArrayListView view;

    /**
     * The given array becomes the backing store directly, and with size 0 its current contents
     * count as empty.
     */
    public ObjectArrayList(Object[] array) {
        this.array = array;
        this.size = 0;
    }

    /**
     * Opens a one-slot gap by shifting [index, size) right. For example, with size 3 and index 1,
     * elements 1 and 2 move to 2 and 3. When index equals size, the element is simply appended.
     */
    public final void insert(int index, Object element) {
        this.ensureCapacity(this.size + 1);
        Object[] array = this.array;
        int size = this.size;
        if (index != size) {
            ArraysKt.copyInto(array, array, index + 1, index, size);
        }

        array[index] = element;
        ++this.size;
    }

    public final void add(Object element) {
        this.ensureCapacity(this.size + 1);
        Object[] array = this.array;
        int size = this.size;
        array[size] = element;
        this.size = size + 1;
    }

    /**
     * Opens a gap as wide as elements.size at index, then copies the other list's live prefix into
     * that gap.
     */
    public final void addAll(int index, ObjectArrayList elements) {
        if (!elements.isEmpty()) {
            this.ensureCapacity(this.size + elements.size);
            Object[] array = this.array;
            int size = this.size;
            if (index != size) {
                ArraysKt.copyInto(array, array, elements.size + index, index, size);
            }

            ArraysKt.copyInto(
                    elements.array,
                    array,
                    index,
                    0,
                    elements.size
            );
            this.size += elements.size;
        }
    }

    /**
     * Works like addAll but for any Collection. The gap is sized from elements.size(), and the
     * loop fills it in iteration order. It returns false, and changes nothing, when the collection
     * is empty.
     */
    public final boolean addAllCollection(int index, Collection elements) {
        if (elements.isEmpty()) {
            return false;
        } else {
            int size = this.size;
            this.ensureCapacity(elements.size() + size);
            Object[] array = this.array;
            if (index != this.size) {
                ArraysKt.copyInto(array, array, index + elements.size(), index, this.size);
            }

            int i = 0;

            for (Object element : elements) {
                int next = i + 1;
                // Stops with an index-overflow error if the counter has wrapped past
                // Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                array[i + index] = element;
                i = next;
            }

            this.size += elements.size();
            return true;
        }
    }

    /**
     * Makes the view lazily and caches it, so repeated calls return the same object.
     */
    public final List asList() {
        if (this.view == null) {
            this.view = new ObjectArrayListView(this);
        }

        return this.view;
    }

    /**
     * Nulls every live slot, so the array no longer holds references to the old elements, but it
     * keeps its capacity.
     */
    public final void clear() {
        Object[] array = this.array;

        for (int i = this.size - 1; -1 < i; --i) {
            array[i] = null;
        }

        this.size = 0;
    }

    public final boolean contains(Object element) {
        for (int i = 0; i <= this.size - 1; ++i) {
            if (Intrinsics.areEqual(this.array[i], element)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The new length is the larger of minCapacity and double the current length. For example,
     * length 4 needing 5 grows to 8, while length 4 needing 20 grows to 20.
     */
    public final void ensureCapacity(int minCapacity) {
        if (this.array.length < minCapacity) {
            Object[] copy = Arrays.copyOf(
                    this.array,
                    Math.max(
                            minCapacity,
                            this.array.length * 2
                    )
            );
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.array = copy;
        }
    }

    public final int indexOf(Object element) {
        int size = this.size;
        if (size > 0) {
            Object[] array = this.array;
            int i = 0;

            do {
                if (Intrinsics.areEqual(element, array[i])) {
                    return i;
                }

                ++i;
            } while (i < size);
        }

        return -1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final boolean remove(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shifts the elements after index left by one and nulls the freed last slot. Removing the last
     * element needs no shift.
     */
    public final Object removeAt(int index) {
        Object[] array = this.array;
        Object removed = array[index];
        int size = this.size;
        if (index != size - 1) {
            ArraysKt.copyInto(array, array, index, index + 1, size);
        }

        --this.size;
        array[this.size] = null;
        return removed;
    }

    /**
     * An empty or reversed range does nothing. For example, with size 6, removing [1,3) moves
     * elements 3 to 5 down to 1 to 3, sets the size to 4 and nulls slots 4 and 5.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex > fromIndex) {
            int size = this.size;
            if (toIndex < size) {
                Object[] array = this.array;
                ArraysKt.copyInto(array, array, fromIndex, toIndex, size);
            }

            size = this.size;
            int newSize = size - (toIndex - fromIndex);
            int i = newSize;

            for (int last = size - 1; i <= last; ++i) {
                this.array[i] = null;
                if (i == last) {
                    break;
                }
            }

            this.size = newSize;
        }
    }

    /**
     * Returns the element it replaced. The size does not change.
     */
    public final Object set(int index, Object element) {
        Object[] array = this.array;
        Object result = array[index];
        array[index] = element;
        return result;
    }
}
