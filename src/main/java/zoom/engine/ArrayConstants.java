/*
 * Holds one shared zero-length int array, which has no elements to change.
 */
package zoom.engine;

public abstract class ArrayConstants {

        public static final int[] EMPTY_INT_ARRAY = new int[0];
    }
