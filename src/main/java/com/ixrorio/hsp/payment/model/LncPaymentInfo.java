/*
 * Holds payment configuration as a plain mutable bean: three server URLs, a purchase timeout, and
 * an out-of-service flag with its accompanying message. It can be filled field by field through
 * the setters or all at once through the six-argument constructor. No field is validated or given
 * a default beyond Java's own.
 */
package com.ixrorio.hsp.payment.model;

public class LncPaymentInfo {
	
	private String paymentServerUrl;
	
	private String billingServerUrl;
	
	private String storeGatewayServerUrl;
	
	/**
	 * Stored as a raw long with no unit attached in this class; the no-argument constructor leaves
	 * it at 0.
	 */
	private long googleCheckoutPurchaseTimeout;
	
	/**
	 * Defaults to false, so an instance built with the no-argument constructor reports the store
	 * as in service until the setter is called.
	 */
	private boolean isOutOfServiceStore;
	
	private String unavailableServiceInfo;

	public String getUnavailableServiceInfo() {
		return unavailableServiceInfo;
	}

	public void setUnavailableServiceInfo(String unavailableServiceInfo) {
		this.unavailableServiceInfo = unavailableServiceInfo;
	}

	public boolean isOutOfServiceStore() {
		return isOutOfServiceStore;
	}

	public void setOutOfServiceStore(boolean isOutOfServiceStore) {
		this.isOutOfServiceStore = isOutOfServiceStore;
	}

	public long getGoogleCheckoutPurchaseTimeout() {
		return googleCheckoutPurchaseTimeout;
	}

	public void setGoogleCheckoutPurchaseTimeout(long googleCheckoutPurchaseTimeout) {
		this.googleCheckoutPurchaseTimeout = googleCheckoutPurchaseTimeout;
	}

	public String getPaymentServerUrl() {
		return paymentServerUrl;
	}

	public void setPaymentServerUrl(String paymentServerUrl) {
		this.paymentServerUrl = paymentServerUrl;
	}

	public String getBillingServerUrl() {
		return billingServerUrl;
	}

	public void setBillingServerUrl(String billingServerUrl) {
		this.billingServerUrl = billingServerUrl;
	}
	
	public String getStoreGatewayServerUrl() {
		return storeGatewayServerUrl;
	}

	public void setStoreGatewayServerUrl(String storeGatewayServerUrl) {
		this.storeGatewayServerUrl = storeGatewayServerUrl;
	}

	/**
	 * Leaves every URL and the message null, the timeout 0 and the flag false; the fields are
	 * filled afterwards through the setters.
	 */
	public LncPaymentInfo() {
		
	}
	
	public LncPaymentInfo(
						String paymentServerUrl,
						String billingServerUrl,
						String storeGatewayServerUrl,
						long googleCheckoutPurchaseTimeout,
						boolean isOutOfServiceStore,
						String unavailableServiceInfo
						) {
		this.paymentServerUrl = paymentServerUrl;
		this.billingServerUrl = billingServerUrl;
		this.storeGatewayServerUrl = storeGatewayServerUrl;
		this.googleCheckoutPurchaseTimeout = googleCheckoutPurchaseTimeout;
		this.isOutOfServiceStore = isOutOfServiceStore;
		this.unavailableServiceInfo = unavailableServiceInfo;
	}

	@Override
	public String toString() {
		// Prints only the three URLs and the timeout; the out-of-service flag and its message do
		// not appear in the output.
		return "LncPaymentInfo ["
				+ "paymentServerUrl=" + paymentServerUrl
				+ ", billingServerUrl=" + billingServerUrl
				+ ", storeGatewayServerUrl=" + storeGatewayServerUrl
				+ ", googleCheckoutPurchaseTimeout="+ googleCheckoutPurchaseTimeout 
				+ "]";
	}
}
