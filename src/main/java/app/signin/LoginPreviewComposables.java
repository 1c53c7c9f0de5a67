package app.signin;

import x0.b_2;

/**
 * Same pattern as LoginComposables with six fields; only lambda1 takes a LoginLambdaA constant,
 * the rest take LoginLambdaB constants.
 */
public abstract class LoginPreviewComposables {

    public static final b_2 lambda1;
    public static final b_2 lambda2;
    public static final b_2 lambda3;
    public static final b_2 lambda4;
    public static final b_2 lambda5;
    public static final b_2 lambda6;

    static {
        LoginLambdaA loginLambdaA = LoginLambdaA.PREVIEW_LAMBDA_1;
        lambda1 = new b_2(-1057239799, loginLambdaA, false);
        LoginLambdaB loginLambdaB = LoginLambdaB.PREVIEW_LAMBDA_2;
        lambda2 = new b_2(1680211874, loginLambdaB, false);
        LoginLambdaB loginLambdaB2 = LoginLambdaB.PREVIEW_LAMBDA_3;
        lambda3 = new b_2(1287212929, loginLambdaB2, false);
        LoginLambdaB loginLambdaB3 = LoginLambdaB.PREVIEW_LAMBDA_4;
        lambda4 = new b_2(822822085, loginLambdaB3, false);
        LoginLambdaB loginLambdaB4 = LoginLambdaB.PREVIEW_LAMBDA_5;
        lambda5 = new b_2(756390884, loginLambdaB4, false);
        LoginLambdaB loginLambdaB5 = LoginLambdaB.PREVIEW_LAMBDA_6;
        lambda6 = new b_2(28088587, loginLambdaB5, false);
    }
}
