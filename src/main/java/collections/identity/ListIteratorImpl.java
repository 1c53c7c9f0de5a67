/*
 * Walks a List by index, using cursor for the next position and lastIndex for the element most
 * recently returned. Every change goes straight through to the backing list.
 */
package collections.identity;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorImpl implements ListIterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final List list;
    public int cursor;
    /**
     * Starts at -1 until next or previous has returned an element.
     */
    public int lastIndex = -1;

    public ListIteratorImpl(List list, int index) {
        this.list = list;
        this.cursor = index;
    }

    @Override
    public boolean hasNext() {
        return this.cursor < this.list.size();
    }

    @Override
    public Object next() {
        this.lastIndex = this.cursor;
        return this.list.get(this.cursor++);
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public Object previous() {
        // Moves the cursor back first, so the element returned and lastIndex both refer to the new
        // cursor position.
        return this.list.get(this.lastIndex = --this.cursor);
    }

    @Override
    public int nextIndex() {
        return this.cursor;
    }

    @Override
    public int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public void remove() {
        // Removes the element that next() or previous() returned last; the cursor steps back when it was before it.
        this.list.remove(this.lastIndex);
        if (this.lastIndex < this.cursor) {
            this.cursor--;
        }
    }

    @Override
    public void set(Object element) {
        this.list.set(this.lastIndex, element);
    }

    /**
     * Inserts at the cursor and steps past the new element, so the next call to next returns the
     * element after it.
     */
    @Override
    public void add(Object element) {
        this.list.add(this.cursor, element);
        this.cursor++;
    }
}
