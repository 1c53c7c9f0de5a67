// Stand-in for com.facebook.FacebookServiceException (Facebook Android SDK, core).
package com.facebook;

public class FacebookServiceException extends FacebookException {
    private final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String errorMessage) {
        super(errorMessage);
        this.requestError = requestError;
    }

    public FacebookRequestError getRequestError() { return requestError; }

    @Override
    public String toString() {
        // The HTTP response code always prints as -1 here, since the stub's request error keeps no
        // HTTP status.
        return "{FacebookServiceException: httpResponseCode: -1, facebookErrorCode: " + requestError.getErrorCode()
                + ", facebookErrorType: " + requestError.getErrorType() + ", message: " + requestError.getErrorMessage() + "}";
    }
}
