package errors;

/**
 * What went wrong with a request. The ordinal picks the dialog texts in
 * BaseToolActivity.showErrorDialog: 0 no connection, 1 unknown error, 2 timeout.
 */
public enum ErrorType {
    NETWORK,
    API,
    SERVER_OUTAGE;

    /**
     * Maps the status codes of the API calls (1600 no connection, 1500 timeout or refused
     * connection, anything else a failed request) to a type.
     */
    public static ErrorType fromCode(int code) {
        switch (code) {
            case 1600:
                return NETWORK;
            case 1500:
                return SERVER_OUTAGE;
            default:
                return API;
        }
    }
}
