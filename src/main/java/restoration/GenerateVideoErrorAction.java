/*
 * Singleton retry marker for a failed video generation, which makes RestorationViewModel.retry
 * call generateVideo. Equality is by type and hashCode is a fixed constant, so any instance
 * matches.
 */
package restoration;

public final class GenerateVideoErrorAction extends com.facebook.appevents.k_2 {
    public static final GenerateVideoErrorAction instance = new GenerateVideoErrorAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GenerateVideoErrorAction;
    }

    @Override
    public final int hashCode() {
        return -4018691;
    }

    @Override
    public final String toString() {
        return "GenerateVideoErrorAction";
    }
}
