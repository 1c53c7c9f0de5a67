/*
 * Empty abstract base extended by the ProcessPick state classes; it declares no members.
 */
package state;

public abstract class ProcessPickState {
}
