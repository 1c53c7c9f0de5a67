package errors;

/**
 * Reported when the error is over: the activity closes its tracked dialogs.
 */
public final class ErrorCleared implements ErrorState {
    public static final ErrorCleared INSTANCE = new ErrorCleared();

    private ErrorCleared() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ErrorCleared;
    }

    @Override
    public int hashCode() {
        return 1431546498;
    }

    @Override
    public String toString() {
        return "ErrorCleared";
    }
}
