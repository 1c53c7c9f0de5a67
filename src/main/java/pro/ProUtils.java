package pro;

/** Helpers for the pro badge of templates and other items. */
public final class ProUtils {

    private ProUtils() {
    }

    /** Whether an item's required-pro flag asks for a plan; a missing flag means free. */
    public static boolean isProRequired(Boolean requiredPro) {
        return requiredPro != null && requiredPro;
    }
}
