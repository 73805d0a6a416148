/*
 * Checked exception thrown by the control message parsers when the bytes are not the expected
 * message.
 */
package com.nhncorp.mrs;

public class IllegalMRSObjectException extends Exception {

    private static final long serialVersionUID = 1L;

    public IllegalMRSObjectException() {
        super();
    }

    public IllegalMRSObjectException(String message) {
        super(message);
    }
}
