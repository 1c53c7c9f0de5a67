/*
 * Singleton retry marker for a failed restoration, which makes RestorationViewModel.retry call
 * startRestoration. Equality is by type, with a fixed hashCode to match.
 */
package restoration;

public final class RestoreErrorAction extends com.facebook.appevents.k_2 {
    public static final RestoreErrorAction instance = new RestoreErrorAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RestoreErrorAction;
    }

    @Override
    public final int hashCode() {
        return -1803358667;
    }

    @Override
    public final String toString() {
        return "RestoreErrorAction";
    }
}
