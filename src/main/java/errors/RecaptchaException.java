package errors;

/**
 * Failure of a reCAPTCHA step of sign-in, carrying the reason as its message.
 */
public final class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
