package com.ixrorel.basic.otp;

/**
 * Thrown when a one-time code cannot be made from its secret.
 */
public class OtpSourceException extends Exception {

    public OtpSourceException(String message) {
        super(message);
    }

    public OtpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
