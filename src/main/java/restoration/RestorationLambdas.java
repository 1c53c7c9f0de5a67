package restoration;

import kotlin.jvm.functions.Function0;

/** The initializers of the restoration view model's lazy values. */
public final class RestorationLambdas {
    /** Reads from the remote config whether videos may be made of a restored photo. */
    public static final Function0<Object> lazyInitializer = VideoEnabledProvider.Companion.getVIDEO_ENABLED();

    private RestorationLambdas() {
    }
}
