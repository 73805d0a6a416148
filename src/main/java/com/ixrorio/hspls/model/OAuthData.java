/*
 * Groups the parameters of one OAuth exchange in one mutable object, from version and verifier
 * through consumer key, nonce, signature method and signature to token, token secret and
 * timestamp. The single constructor requires all ten values and routes them through the setters,
 * and the public fields and accessors expose that same state. Unlike MemberInfo, it does not
 * implement Serializable.
 */
package com.ixrorio.hspls.model;

public class OAuthData {
	/**
	 * Stored as a plain int; nothing here limits which version numbers are accepted.
	 */
	public int oauthVersion_;
	public String oauthVerifier_;
	public String oauthConsumerKey_;
	public String oauthConsumerKeySecret_;
	public String oauthNonce_;
	public String oauthSignatureMethod_;
	public String oauthSignature_;
	public String oauthToken_;
	public String oauthTokenSecret_;
	/**
	 * Kept as a string, so no numeric parsing or range check happens on the timestamp here.
	 */
	public String oauthTimestamp_;
	
	/**
	 * The fourth argument, spelled oauthConsumeKeySecret, becomes the consumer key secret.
	 * Arguments are matched by position, so swapping two of the String arguments still compiles
	 * but stores the values in the wrong fields.
	 */
	public OAuthData(int oauthVersion, String oauthVerifier,
			String oauthConsumerKey, String oauthConsumeKeySecret, String oauthNonce,
			String oauthSignatureMethod, String oauthSignature,String oauthToken, String oauthTokenSecret,
			String oauthTimestamp) {
		this.setOauthVersion_(oauthVersion);
		this.setOauthVerifier_(oauthVerifier);
		this.setOauthConsumerKey_(oauthConsumerKey);
		this.setOauthConsumerKeySecret_(oauthConsumeKeySecret);
		this.setOauthNonce_(oauthNonce);
		this.setOauthSignatureMethod_(oauthSignatureMethod);
		this.setOauthSignature_(oauthSignature);
		this.setOauthToken_(oauthToken);
		this.setOauthTokenSecret_(oauthTokenSecret);
		this.setOauthTimestamp_(oauthTimestamp);
	}
	
	public int getOauthVersion_() {
		return oauthVersion_;
	}
	public void setOauthVersion_(int oauthVersion_) {
		this.oauthVersion_ = oauthVersion_;
	}
	public String getOauthVerifier_() {
		return oauthVerifier_;
	}
	public void setOauthVerifier_(String oauthVerifier_) {
		this.oauthVerifier_ = oauthVerifier_;
	}
	public String getOauthConsumerKey_() {
		return oauthConsumerKey_;
	}
	public void setOauthConsumerKey_(String oauthConsumerKey_) {
		this.oauthConsumerKey_ = oauthConsumerKey_;
	}
	public String getOauthNonce_() {
		return oauthNonce_;
	}
	public void setOauthNonce_(String oauthNonce_) {
		this.oauthNonce_ = oauthNonce_;
	}
	public String getOauthSignatureMethod_() {
		return oauthSignatureMethod_;
	}
	public void setOauthSignatureMethod_(String oauthSignatureMethod_) {
		this.oauthSignatureMethod_ = oauthSignatureMethod_;
	}
	public String getOauthSignature_() {
		return oauthSignature_;
	}
	public void setOauthSignature_(String oauthSignature_) {
		this.oauthSignature_ = oauthSignature_;
	}
	public String getOauthToken_() {
		return oauthToken_;
	}
	public void setOauthToken_(String oauthToken_) {
		this.oauthToken_ = oauthToken_;
	}
	public String getOauthTimestamp_() {
		return oauthTimestamp_;
	}
	public void setOauthTimestamp_(String oauthTimestamp_) {
		this.oauthTimestamp_ = oauthTimestamp_;
	}
	public String getOauthTokenSecret_() {
		return oauthTokenSecret_;
	}
	public void setOauthTokenSecret_(String oauthTokenSecret_) {
		this.oauthTokenSecret_ = oauthTokenSecret_;
	}
	public String getOauthConsumerKeySecret_() {
		return oauthConsumerKeySecret_;
	}
	public void setOauthConsumerKeySecret_(String oauthConsumerKeySecret_) {
		this.oauthConsumerKeySecret_ = oauthConsumerKeySecret_;
	}
	
	
}
