package strings.pool;

/** Property names used in the stock tab views' uninitialized-property checks. */
public final class StringPool {
    /** The item a stock tile shows. */
    public static final String propertyName = "item";

    private StringPool() {
    }
}
