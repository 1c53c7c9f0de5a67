/*
 * Binary searches over the first size entries of ascending long or int arrays. Each search returns
 * the matching index, or -(insertion point + 1) when the value is missing. Empty-array constants
 * are provided too. The int version takes its arguments in a different order: size, value, array.
 */
package collections.sorted;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortedArrays {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearchLongs(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");

        int low = 0;
        for (int high = size - 1; low <= high; ) {
            // The sum is shifted unsigned, so mid stays correct even when low + high overflows
            // int.
            int mid = low + high >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else {
                // Reached only when midVal is not less than value, so this test holds only on
                // equality. For example, searching [2,5,9] for 6 narrows to low = 2 and returns
                // -3.
                if (midVal <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Same search as binarySearchLongs, for int arrays, with the array passed last.
     */
    public static final int binarySearchInts(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");

        int low = 0;
        for (int high = size - 1; low <= high; ) {
            int mid = low + high >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }
}
