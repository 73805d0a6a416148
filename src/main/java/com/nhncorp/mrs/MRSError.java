/*
 * Immutable holder for the integer error code handed to onError callbacks.
 */
package com.nhncorp.mrs;

public class MRSError {

    private final int errorCode;

    public MRSError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
