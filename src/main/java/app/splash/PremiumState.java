/*
 * Singleton premium state with no fields; equals matches any PremiumState, and the fixed hashCode
 * keeps equal instances hashing alike, as equals-based checks against INSTANCE need.
 */
package app.splash;

public final class PremiumState extends AppState {
    public static final PremiumState INSTANCE = new PremiumState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumState)) {
            return false;
        }
        PremiumState premiumState = (PremiumState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 400590226;
    }

    @Override
    public final String toString() {
        return "Premium";
    }
}
