/*
 * Store codes as an enum, each holding the short string the servers use. getStoreId maps such a
 * string back to its constant.
 */
package com.ixrorio.hsp.payment.constant;

public enum StoreId {
	GOOGLE_CHECKOUT				("GG"),
	KOREA_T_STORE				("TS2"),
    KOREA_OLLEH_MARKET			("OL"),
    KOREA_OZ_STORE				("OZ"),
    JAPAN_SOFTBANK_PAYMENT		("SB"),
    GOOGLE_CHECKOUT_SOFTBANK	("GGSB"),
    TEST_STORE					("TEST");

	public String getValue() {
		return this.value;
	}

	private String value;

	private StoreId(final String value) {
		this.value = value;
	}

	/**
	 * Exact, case-sensitive match. Null or any unknown code falls back to GOOGLE_CHECKOUT. For
	 * example, "SB" gives JAPAN_SOFTBANK_PAYMENT, while "gg" gives GOOGLE_CHECKOUT only through
	 * the fallback.
	 */
	public static StoreId getStoreId(final String storeId) {
		for (StoreId type : StoreId.values()) {
			if(type.getValue().equals(storeId)) {
				return type;
			}
		}
		return GOOGLE_CHECKOUT;
	}
}
