package com.ixrorio.hsp.payment.core;

/**
 * <h1> MHGPaymentContainer. </h1>
 * It is a container class which instance has a MobileIxrorioPaymentImpl instance.
 */
public class MHGPaymentContainer {

    /** mobile ixrorio payment instance. */
    private MobileIxrorioPaymentImpl mobileIxrorioPayment;

    /** The instance. */
    private static MHGPaymentContainer instance = null;
    
    /**
     * getInstance creates the single instance lazily, without locking.
     */
    private MHGPaymentContainer() {
    }

    /**
     * Gets the single instance of MHGPaymentContainer.
     *
     * @return single instance of MHGPaymentContainer
     */
    public static MHGPaymentContainer getInstance() {
        if (instance == null) {
            instance = new MHGPaymentContainer();
        }
        return instance;
    }

    /**
     * Gets the mobile ixrorio payment.
     *
     * @return the mobile ixrorio payment
     */
    public MobileIxrorioPaymentImpl getMobileIxrorioPayment() {
        return mobileIxrorioPayment;
    }

    /**
     * Sets the mobile ixrorio payment.
     *
     * @param mobileIxrorioPayment            the new mobile ixrorio payment
     */
    public void setMobileIxrorioPayment(MobileIxrorioPaymentImpl mobileIxrorioPayment) {
        // Called from the MobileIxrorioPaymentImpl constructor, so this holds the most recently
        // built instance. It is null until one is built.
        this.mobileIxrorioPayment = mobileIxrorioPayment;
    }
}
