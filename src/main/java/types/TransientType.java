/*
 * Subclass of d0_2 that passes its two arguments to the superclass and prefixes toString with
 * "{Transient} : ".
 */
package types;

import androidx.appcompat.app.d0_2;

import typemodel.TypeHolder;

public final class TransientType extends d0_2 {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientType(TypeHolder typeHolder, TypedDescriptor typedDescriptor) {
        super(typeHolder, typedDescriptor);
    }
}
