/*
 * Maps keys by object identity (==), not by equals. Keys and values sit in two parallel arrays
 * sorted by System.identityHashCode and are found by binary search. Both arrays start at 16 slots
 * and double together when full. get returns null for a missing key, which looks the same as a
 * stored null value.
 */
package collections.identity;

import kotlin.collections.ArraysKt;

public final class IdentityKeyMap {
    public Object[] keys;
    public Object[] values;
    public int size;

    public IdentityKeyMap() {
        this.keys = (Object[]) (new Object[16]);
        this.values = (Object[]) (new Object[16]);
    }

    // Keys are kept sorted by identity hash code; returns the key's index, or -(insertion point + 1) when absent.
    public final int indexOfIdentity(Object key) {
        int hash = System.identityHashCode(key);
        int low = 0;

        // Ordinary binary search on identity hash. Distinct objects can share a hash, so a match
        // on hash alone still needs the scans below.
        for (int high = this.size - 1; low <= high; ) {
            int mid = low + high >>> 1;
            Object midKey = this.keys[mid];
            int midHash = System.identityHashCode(midKey);
            if (midHash < hash) {
                low = mid + 1;
            } else {
                if (midHash > hash) {
                    high = mid - 1;
                } else {
                    if (key == midKey) {
                        return mid;
                    }

                    // Walks left through the run of keys with the same hash, stopping at the first
                    // key whose hash differs.
                    for (int i = mid - 1; -1 < i; --i) {
                        Object iKey = this.keys[i];
                        if (iKey == key) {
                            return i;
                        }

                        if (System.identityHashCode(iKey) != hash) {
                            break;
                        }
                    }

                    // Walks right through the rest of the run. A miss returns a point just past
                    // the run. For example, with hashes [3,7,7,9] and a new object of hash 7 found
                    // at mid 1, the search returns -4, so the key goes in at index 3.
                    int size = this.size;
                    int i = mid + 1;
                    while (true) {
                        if (i >= size) {
                            return -(size + 1);
                        }

                        Object iKey = this.keys[i];
                        if (iKey == key) {
                            return i;
                        }

                        if (System.identityHashCode(iKey) != hash) {
                            return -(i + 1);
                        }

                        i++;
                    }
                }
            }
        }

        return -(low + 1);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public final Object get(Object key) {
        int index = this.indexOfIdentity(key);
        return index >= 0 ? this.values[index] : null;
    }

    /**
     * An existing identical key has its value replaced in place. Otherwise the key and value are
     * inserted at the decoded point, so the hash order is kept.
     */
    public final void put(Object key, IdentityMapValue value) {
        Object[] keys = this.keys;
        Object[] values = this.values;
        int size = this.size;
        int index = this.indexOfIdentity(key);
        if (index >= 0) {
            values[index] = value;
        } else {
            // Turns -(point + 1) back into the insertion point, so -4 becomes 3.
            index = -(index + 1);
            // Capacity doubles when the keys array is full, so a full 16-slot array grows to 32.
            boolean keysNeedsToGrow = size == keys.length;
            if (keysNeedsToGrow) {
                keys = (Object[]) (new Object[size * 2]);
            }

            // Shifts the tail right by one slot, into the new array or inside the old one. The
            // head before index needs copying only when a new array was made.
            ArraysKt.copyInto(
                    this.keys,
                    keys,
                    index + 1,
                    index,
                    size
            );
            if (keysNeedsToGrow) {
                ArraysKt.copyInto(this.keys, keys, 0, 0, index);
            }

            keys[index] = key;
            this.keys = (Object[]) keys;
            boolean valuesNeedToGrow = keysNeedsToGrow;
            // The values array grows at the same moment as the keys, because both arrays always
            // share a length.
            if (keysNeedsToGrow) {
                values = (Object[]) (new Object[size * 2]);
            }

            ArraysKt.copyInto(
                    this.values,
                    values,
                    index + 1,
                    index,
                    size
            );
            if (valuesNeedToGrow) {
                ArraysKt.copyInto(this.values, values, 0, 0, index);
            }

            values[index] = value;
            this.values = (Object[]) values;
            ++this.size;
        }
    }
}
