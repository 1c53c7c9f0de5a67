/*
 * Base type for the splash navigation states; it declares no members.
 */
package app.splash;

public abstract class AppState {
}
