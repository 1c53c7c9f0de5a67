/*
 * Builds five composable lambdas for the sign-in screen once, at class load, and keeps them in
 * static fields for reuse. Each wraps one constant of LoginLambdaA or LoginLambdaB with a fixed
 * integer key and false as the tracking flag.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoginComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;

    static {
        LoginLambdaA loginLambdaA = LoginLambdaA.LOGIN_LAMBDA_1;
        // The integer key identifies this lambda's group to Compose, so each lambda here has its
        // own key.
        lambda1 = new ComposableLambdaImpl(1059629181, false, loginLambdaA);
        LoginLambdaB loginLambdaB1 = LoginLambdaB.LOGIN_LAMBDA_2;
        lambda2 = new ComposableLambdaImpl(-394820586, false, loginLambdaB1);
        LoginLambdaB loginLambdaB2 = LoginLambdaB.LOGIN_LAMBDA_3;
        lambda3 = new ComposableLambdaImpl(552346357, false, loginLambdaB2);
        LoginLambdaB loginLambdaB3 = LoginLambdaB.LOGIN_LAMBDA_4;
        lambda4 = new ComposableLambdaImpl(663594205, false, loginLambdaB3);
        LoginLambdaB loginLambdaB4 = LoginLambdaB.LOGIN_LAMBDA_5;
        lambda5 = new ComposableLambdaImpl(425001724, false, loginLambdaB4);
    }
}
