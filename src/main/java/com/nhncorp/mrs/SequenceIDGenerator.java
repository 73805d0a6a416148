/*
 * Returns random ids from 0 to 65535, which fit the 16-bit sequence field of an address; repeats
 * are possible.
 */
package com.nhncorp.mrs;

import java.util.Random;

public class SequenceIDGenerator {

    private static final Random random = new Random();

    public int getNewSequenceID() {
        return random.nextInt(65536);
    }
}
