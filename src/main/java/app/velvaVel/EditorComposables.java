/*
 * Holds two Compose lambdas, built once at class load, that wrap the primary close-icon and
 * try-now contents with fixed keys.
 */
package app.velvaVel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EditorComposables {
    public static final ComposableLambdaImpl editorLambda = new ComposableLambdaImpl(272677535, false, CloseIconContent.primary);
    public static final ComposableLambdaImpl resultLambda = new ComposableLambdaImpl(-214500866, false, TryNowButtonContent.primary);
}
