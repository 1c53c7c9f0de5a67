package errors;

/**
 * An error after which the screen cannot go on: BaseToolActivity.onErrorFinish closes it.
 */
public class CloseScreenError implements ErrorState {
    public static final CloseScreenError INSTANCE = new CloseScreenError();

    @Override
    public String toString() {
        return "CloseScreenError";
    }
}
