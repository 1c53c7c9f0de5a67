/*
 * An ArrayList that also serves as a HeadlineOption. Its lookups and removals by object report not
 * found (false or -1) for anything that is not a TypeArgument, including null, without scanning
 * the elements.
 */
package app.collections;

import java.util.ArrayList;

import types.TypeArgument;

public final class TypedList extends ArrayList implements HeadlineOption {
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof TypeArgument)) {
            return false;
        }
        return super.contains((TypeArgument) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof TypeArgument)) {
            return -1;
        }
        return super.indexOf((TypeArgument) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof TypeArgument)) {
            return -1;
        }
        return super.lastIndexOf((TypeArgument) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof TypeArgument)) {
            return false;
        }
        return super.remove((TypeArgument) element);
    }

    /**
     * The capacity only presizes the backing array; the list itself starts empty.
     */
    public TypedList(int capacity) {
        super(capacity);
    }
}
