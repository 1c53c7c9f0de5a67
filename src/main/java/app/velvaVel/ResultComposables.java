/*
 * Holds two Compose lambdas, built once at class load, wrapping the secondary close-icon and
 * try-now contents for the result screen's bars.
 */
package app.velvaVel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ResultComposables {
    public static final ComposableLambdaImpl topBarLambda = new ComposableLambdaImpl(1741116087, false, CloseIconContent.secondary);
    public static final ComposableLambdaImpl bottomBarLambda = new ComposableLambdaImpl(71454422, false, TryNowButtonContent.secondary);
}
