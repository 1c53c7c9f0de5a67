package app.compat;

/**
 * Declares no members of its own; all behaviour comes from its supertypes.
 */
public abstract class DisposableBase extends ho.v1_2 implements ho.k0 {
}
