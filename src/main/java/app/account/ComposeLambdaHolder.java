package app.account;

import composables.ComposableLambda;

/**
 * Shared composable lambdas, created once at class load and reused.
 */
public abstract class ComposeLambdaHolder {
    public static final ComposableLambda lambdaPrimary = new ComposableLambda(-2115252097, SettingsAppBarContent.primary, false);
    public static final ComposableLambda lambdaSecondary = new ComposableLambda(1368159838, SettingsAppBarContent.secondary, false);

}
