/*
 * Home state value carrying one flag; equals holds exactly when both shouldOpenPremium flags
 * match, and hashCode uses only that flag, so equal states hash alike.
 */
package app.splash;

public final class HomeState extends AppState {
    public final boolean shouldOpenPremium;

    public HomeState(boolean shouldOpenPremium) {
        this.shouldOpenPremium = shouldOpenPremium;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof HomeState)) {
            return false;
        }
        HomeState other = (HomeState) o;
        return shouldOpenPremium == other.shouldOpenPremium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldOpenPremium);
    }

    @Override
    public final String toString() {
        return "Home(shouldOpenPremium=" + shouldOpenPremium + ")";
    }
}
