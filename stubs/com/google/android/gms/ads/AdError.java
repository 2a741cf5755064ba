// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

/** An error with a code, a message and the domain that gave it. */
public class AdError {
    /** The domain of the errors that the SDK itself gives. */
    static final String SDK_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
