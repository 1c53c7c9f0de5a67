package v6.strings;

/** Parameter names used in the null checks of the layer list's models. */
public final class ParamStrings {
    /** The view-building methods' context parameter. */
    public static final String contextParamName = "context";

    private ParamStrings() {
    }
}
