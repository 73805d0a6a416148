/*
 * Lets tests force IAPActivity's static paid flag to a chosen value.
 */
package com.feelingk.iap;

public class IAPTestStore {

    public static void setPaid(boolean paid) {
        IAPActivity.paid = paid;
    }
}
