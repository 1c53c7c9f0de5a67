/*
 * An immutable sign-in screen state: three sign-in flags (loading, failed, logged in) and three
 * e-mail link fields. Changes are made by building a new instance, through copy or through
 * copy$default with a bit mask. Equality, hash and text cover all six fields, so states with the
 * same values compare equal.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUiState {
    public final boolean isLoading;
    public final boolean isLoginFailed;
    public final boolean isLoggedIn;
    public final boolean sendingEmail;
    public final boolean isEmailSent;
    public final String sentEmail;

    public LoginUiState(boolean isLoading, boolean isLoginFailed, boolean isLoggedIn, boolean sendingEmail, boolean isEmailSent, String sentEmail) {
        this.isLoading = isLoading;
        this.isLoginFailed = isLoginFailed;
        this.isLoggedIn = isLoggedIn;
        this.sendingEmail = sendingEmail;
        this.isEmailSent = isEmailSent;
        this.sentEmail = sentEmail;
    }

    /** A copy with the three sign-in flags replaced and the e-mail fields kept. */
    public LoginUiState copy(boolean isLoading, boolean isLoginFailed, boolean isLoggedIn) {
        return new LoginUiState(isLoading, isLoginFailed, isLoggedIn, sendingEmail, isEmailSent, sentEmail);
    }

    // Each set bit in mask keeps the corresponding value of the given state
    public static LoginUiState copy$default(LoginUiState loginUiState, boolean isLoading, boolean isLoginFailed, boolean isLoggedIn, boolean sendingEmail, boolean isEmailSent, String sentEmail, int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six fields in declaration order. For example, mask
        // 56 = 8+16+32 keeps sendingEmail, isEmailSent and sentEmail from the given state, while
        // the first three values come from the arguments.
        if ((mask & 1) != 0) {
            isLoading = loginUiState.isLoading;
        }
        if ((mask & 2) != 0) {
            isLoginFailed = loginUiState.isLoginFailed;
        }
        if ((mask & 4) != 0) {
            isLoggedIn = loginUiState.isLoggedIn;
        }
        if ((mask & 8) != 0) {
            sendingEmail = loginUiState.sendingEmail;
        }
        if ((mask & 16) != 0) {
            isEmailSent = loginUiState.isEmailSent;
        }
        if ((mask & 32) != 0) {
            sentEmail = loginUiState.sentEmail;
        }
        // This throws NullPointerException for a null state even when mask is 0 and no field of it
        // was read above.
        loginUiState.getClass();
        return new LoginUiState(isLoading, isLoginFailed, isLoggedIn, sendingEmail, isEmailSent, sentEmail);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUiState)) {
            return false;
        }
        LoginUiState loginUiState = (LoginUiState) obj;
        if (this.isLoading != loginUiState.isLoading) {
            return false;
        }
        if (this.isLoginFailed != loginUiState.isLoginFailed) {
            return false;
        }
        if (this.isLoggedIn != loginUiState.isLoggedIn) {
            return false;
        }
        if (this.sendingEmail != loginUiState.sendingEmail) {
            return false;
        }
        if (this.isEmailSent != loginUiState.isEmailSent) {
            return false;
        }
        // areEqual counts two null sentEmail values as equal, so a state with no sent address
        // still equals its copy.
        if (!Intrinsics.areEqual(this.sentEmail, loginUiState.sentEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        // Fields are folded in declaration order, multiplying by 31 at each step; sentEmail is
        // added last, below.
        int result = (Boolean.hashCode(this.isEmailSent) + (Boolean.hashCode(this.sendingEmail) + (Boolean.hashCode(this.isLoggedIn) + (Boolean.hashCode(this.isLoginFailed) + hashCode) * 31) * 31) * 31) * 31;
        String str = this.sentEmail;
        // A null sentEmail adds 0, in keeping with equals treating two nulls as equal.
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label is UiState rather than the class name, so logs show that name.
        return "UiState(isLoading=" + this.isLoading + ", isLoginFailed=" + this.isLoginFailed + ", isLoggedIn=" + this.isLoggedIn + ", sendingEmail=" + this.sendingEmail + ", isEmailSent=" + this.isEmailSent + ", sentEmail=" + this.sentEmail + ')';
    }
}
