/*
 * Issues random 64-bit nonces from SecureRandom and remembers each one until removeNonce is
 * called. Every method is static synchronized, so all of them share the class lock.
 */
package com.ixrorio.hsp.payment.googlecheckout.security;

import java.security.SecureRandom;
import java.util.HashSet;

public class NonceGenerator {
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final HashSet<Long> sKnownNonces = new HashSet<Long>();

	public static synchronized long generateNonce() {
		long nonce = RANDOM.nextLong();
		sKnownNonces.add(nonce);
		return nonce;
	}

	public static synchronized void removeNonce(long nonce) {
		sKnownNonces.remove(nonce);
	}

	public static synchronized boolean isNonceKnown(Long nonce) {
		return sKnownNonces.contains(nonce);
	}

	/**
	 * Returns a copy, so callers can iterate it without holding the lock and without affecting the
	 * stored set.
	 */
	public static synchronized HashSet<Long> getKnownNonces() {
		return new HashSet<Long>(sKnownNonces);
	}
}
