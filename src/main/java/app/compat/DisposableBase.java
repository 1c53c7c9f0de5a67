/*
 * Declares an abstract main dispatcher that also implements Delay, adding no members.
 */
package app.compat;

public abstract class DisposableBase extends kotlinx.coroutines.MainCoroutineDispatcher implements kotlinx.coroutines.Delay {
}
