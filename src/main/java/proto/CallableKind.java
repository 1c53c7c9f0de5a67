/*
 * Enum of callable kinds, each carrying a fixed number that getNumber returns: 0 to 3 in
 * declaration order.
 */
package proto;

public enum CallableKind implements protomsg.NumberedEnum {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    public final int number;

    CallableKind(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
