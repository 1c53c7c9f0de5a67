/*
 * A final IntegerState subclass whose shared DEFAULT instance is built from a null value and mask
 * 63.
 */
package melrotia;

import state.IntegerState;

public final class EnhanceVideoDefaultState extends IntegerState {
    public static final EnhanceVideoDefaultState DEFAULT = new EnhanceVideoDefaultState((Integer) null, 63);

    public EnhanceVideoDefaultState(Integer num, int mask) {
        super(num, mask);
    }
}
