/*
 * Builds six composable lambdas for the sign-in previews once, at class load, and keeps them in
 * static fields. It follows the same pattern as the other login lambda holder. The first lambda
 * wraps a LoginLambdaA constant and the other five wrap LoginLambdaB constants, each with its own
 * fixed key and false as the tracking flag.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoginPreviewComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;

    static {
        // Each lambda pairs its constant with a distinct key, so lambda1 to lambda6 stay separate
        // groups to Compose.
        LoginLambdaA loginLambdaA = LoginLambdaA.PREVIEW_LAMBDA_1;
        lambda1 = new ComposableLambdaImpl(-1057239799, false, loginLambdaA);
        LoginLambdaB loginLambdaB = LoginLambdaB.PREVIEW_LAMBDA_2;
        lambda2 = new ComposableLambdaImpl(1680211874, false, loginLambdaB);
        LoginLambdaB loginLambdaB2 = LoginLambdaB.PREVIEW_LAMBDA_3;
        lambda3 = new ComposableLambdaImpl(1287212929, false, loginLambdaB2);
        LoginLambdaB loginLambdaB3 = LoginLambdaB.PREVIEW_LAMBDA_4;
        lambda4 = new ComposableLambdaImpl(822822085, false, loginLambdaB3);
        LoginLambdaB loginLambdaB4 = LoginLambdaB.PREVIEW_LAMBDA_5;
        lambda5 = new ComposableLambdaImpl(756390884, false, loginLambdaB4);
        LoginLambdaB loginLambdaB5 = LoginLambdaB.PREVIEW_LAMBDA_6;
        lambda6 = new ComposableLambdaImpl(28088587, false, loginLambdaB5);
    }
}
