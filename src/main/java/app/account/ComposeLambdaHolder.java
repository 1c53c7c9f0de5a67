/*
 * Holds two fixed composable lambdas, with tracking off, that wrap the settings app bar's account
 * title and back arrow content.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl lambdaPrimary = new ComposableLambdaImpl(-2115252097, false, SettingsAppBarContent.accountTitle);
    public static final ComposableLambdaImpl lambdaSecondary = new ComposableLambdaImpl(1368159838, false, SettingsAppBarContent.backArrow);

}
