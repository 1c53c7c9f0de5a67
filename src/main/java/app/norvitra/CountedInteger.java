/*
 * An IntegerState subclass whose constructor only forwards initValue and level to its superclass.
 */
package app.norvitra;

import state.IntegerState;

public final class CountedInteger extends IntegerState {
    public CountedInteger(Integer initValue, int level) {
        super(initValue, level);
    }
}
