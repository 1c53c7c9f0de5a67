// Stand-in for com.facebook.FacebookRequestError (Facebook Android SDK, core).
package com.facebook;

public final class FacebookRequestError {
    public static final int INVALID_ERROR_CODE = -1;

    private final int errorCode;
    private final String errorType;
    private final String errorMessage;

    public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorType() { return errorType; }

    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() {
        // The SDK prints the stored HTTP status and sub-error code, but this stub keeps neither
        // and always prints -1 for both.
        return "{HttpStatus: -1, errorCode: " + errorCode + ", subErrorCode: -1, errorType: " + errorType + ", errorMessage: " + errorMessage + "}";
    }
}
