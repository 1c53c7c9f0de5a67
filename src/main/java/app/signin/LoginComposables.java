package app.signin;

import x0.b_2;

/**
 * All five fields are built once when the class loads, each from a fixed integer and one lambda
 * constant, and are then shared by every user.
 */
public abstract class LoginComposables {

    public static final b_2 lambda1;
    public static final b_2 lambda2;
    public static final b_2 lambda3;
    public static final b_2 lambda4;
    public static final b_2 lambda5;

    static {
        LoginLambdaA loginLambdaA = LoginLambdaA.LOGIN_LAMBDA_1;
        lambda1 = new b_2(1059629181, loginLambdaA, false);
        LoginLambdaB loginLambdaB1 = LoginLambdaB.LOGIN_LAMBDA_2;
        lambda2 = new b_2(-394820586, loginLambdaB1, false);
        LoginLambdaB loginLambdaB2 = LoginLambdaB.LOGIN_LAMBDA_3;
        lambda3 = new b_2(552346357, loginLambdaB2, false);
        LoginLambdaB loginLambdaB3 = LoginLambdaB.LOGIN_LAMBDA_4;
        lambda4 = new b_2(663594205, loginLambdaB3, false);
        LoginLambdaB loginLambdaB4 = LoginLambdaB.LOGIN_LAMBDA_5;
        lambda5 = new b_2(425001724, loginLambdaB4, false);
    }
}
