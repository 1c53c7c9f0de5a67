/*
 * A final IntegerState subclass whose shared DEFAULT instance is built from a null value and mask
 * 63.
 */
package melrotia;

import state.IntegerState;

public final class EnhanceVideoEmptyState extends IntegerState {
    public static final EnhanceVideoEmptyState DEFAULT = new EnhanceVideoEmptyState((Integer) null, 63);

    public EnhanceVideoEmptyState(Integer num, int mask) {
        super(num, mask);
    }
}
