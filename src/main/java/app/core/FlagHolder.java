/*
 * A mutable boolean box that several holders can share and change by reference.
 */
package app.core;

public final class FlagHolder {
	public boolean enabled;
}
