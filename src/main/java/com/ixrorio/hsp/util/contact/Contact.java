/*
 * Immutable name and phone-number pair, created only within its package.
 */
package com.ixrorio.hsp.util.contact;

public final class Contact {
    private final String name;
    private final String phoneNum;

    Contact(String name, String phoneNum) {
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
