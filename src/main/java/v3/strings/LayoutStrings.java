package v3.strings;

/** Messages of the Epoxy models whose views are built in code. */
public final class LayoutStrings {
    public static final String unsupportedLayoutMessage =
            "Layout resources are unsupported for views created programmatically.";

    private LayoutStrings() {
    }
}
