package app.editor.ui;

/**
 * How long a snack message stays before it hides itself; value is in milliseconds.
 */
public enum SnackDuration {
    SHORT(1500L),
    MEDIUM(3000L),
    LONG(5000L);

    public final long value;

    SnackDuration(long millis) {
        this.value = millis;
    }

    public final long getValue() {
        return value;
    }
}
