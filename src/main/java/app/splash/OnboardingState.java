/*
 * Singleton state for onboarding with no fields; equals accepts any OnboardingState, so every
 * instance equals INSTANCE, and hashCode returns one fixed value to stay consistent with that.
 */
package app.splash;

public final class OnboardingState extends AppState {
    public static final OnboardingState INSTANCE = new OnboardingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingState)) {
            return false;
        }
        OnboardingState onboardingState = (OnboardingState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2010247424;
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }
}
