// Stand-in for com.facebook.FacebookDialogException (Facebook Android SDK, core).
package com.facebook;

public class FacebookDialogException extends FacebookException {
    private final int errorCode;
    private final String failingUrl;

    public FacebookDialogException(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() { return errorCode; }

    public String getFailingUrl() { return failingUrl; }

    @Override
    public String toString() {
        return "{FacebookDialogException: errorCode: " + errorCode + ", message: " + getMessage() + ", url: " + failingUrl + "}";
    }
}
