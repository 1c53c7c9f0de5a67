package app.editor.ui;

/**
 * Kind of a snack message; value is the colour resource of its card.
 */
public enum SnackPosition {
    SUCCESS(android.R.color.holo_green_dark),
    WARNING(android.R.color.holo_orange_dark),
    ERROR(android.R.color.holo_red_dark),
    INFO(android.R.color.darker_gray);

    public final int value;

    SnackPosition(int colorRes) {
        this.value = colorRes;
    }

    public final int getValue() {
        return value;
    }
}
