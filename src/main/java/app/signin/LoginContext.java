/*
 * Pairs a LoginViewModel with an Activity so both travel together as one value.
 */
package app.signin;

import android.app.Activity;

public final class LoginContext {
    public final LoginViewModel viewModel;
    public final Activity activity;

    public LoginContext(LoginViewModel loginViewModel, Activity activity) {
        this.viewModel = loginViewModel;
        this.activity = activity;
    }
}
