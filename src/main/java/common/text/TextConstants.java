package common.text;

/**
 * Fixed texts used by hand-written coroutine state machines.
 */
public final class TextConstants {
    /** Message of the error thrown when a coroutine body is resumed in a state it does not have. */
    public static final String STATE_ERROR = "call to 'resume' before 'invoke' with coroutine";

    private TextConstants() {
    }
}
