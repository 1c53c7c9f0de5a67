package errors;

import java.util.Objects;

/**
 * A failed request: the error dialog shows the texts of its type (or message, when given) and its
 * retry button hands this error back with retry, the action the view model reruns.
 */
public final class RequestError implements ErrorState {
    public final ErrorType type;
    public final String message;
    public final Object retry;

    public RequestError(ErrorType type, String message, Object retry) {
        this.type = type;
        this.message = message;
        this.retry = retry;
    }

    public RequestError(ErrorType type, String message) {
        this(type, message, null);
    }

    public final ErrorType getType() {
        return type;
    }

    public final String getMessage() {
        return message;
    }

    public final Object getRetry() {
        return retry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestError)) {
            return false;
        }
        RequestError other = (RequestError) o;
        return type == other.type && Objects.equals(message, other.message) && Objects.equals(retry, other.retry);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, message, retry);
    }

    @Override
    public String toString() {
        return "RequestError(type=" + type + ", message=" + message + ", retry=" + retry + ")";
    }
}
