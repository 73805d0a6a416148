/*
 * Unchecked exception that carries only a detail message.
 */
package com.nhncorp.mrs;

public class MRSRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MRSRuntimeException(String message) {
        super(message);
    }
}
