/*
 * Checked exception that can be created with or without a detail message.
 */
package com.nhncorp.mrs.address;

public class AddressDuplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public AddressDuplicationException() {
		super();
	}

	public AddressDuplicationException(String message) {
		super(message);
	}
}
