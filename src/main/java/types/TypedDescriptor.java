/*
 * Contract for anything that exposes a TypeHolder through getType.
 */
package types;

import typemodel.TypeHolder;

public interface TypedDescriptor {
    TypeHolder getType();
}
