/*
 * Holds one member's account profile as a serializable value object. It carries member and
 * identity-provider numbers, device and provider user IDs, personal details kept as strings, an
 * OAuth provider code and user ID, and an untyped map for extra data. Every field is public and
 * also has a getter and setter. Both constructors fill state only through the setters, so direct
 * field writes and setter calls change the same values, with no checks or conversion in between.
 */
package com.ixrorio.hspls.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The raw HashMap used for additionalData_ would otherwise raise unchecked and raw-type warnings,
 * including where the generic map from the full constructor is stored into that raw field.
 */
@SuppressWarnings({"unchecked", "rawtypes" })
public class MemberInfo implements Serializable{
	// Fixed serialization identity; changing it makes instances written with the old value fail to
	// deserialize.
	private static final long serialVersionUID = 580633281620694546L;
	public long memberNo_;
	public int IDPCode_;
	public String deviceID_;
	public String IDPUserID_;
	public long IDPUserNo_;
	public String nickName_;
	public String name_;
	public String sex_;
	public int age_;
	public String birth_;
	public String phoneNo_;
	public String email_;
	public String messengerID_;
	public String lastLoginTime_;
	public long timeStamp_;
	public int oAuthProvider_;
	public String oAuthUserID_;
	
	// The empty map created here lasts only until a constructor body runs, because both
	// constructors call setAdditionalData_ afterwards; the no-argument one passes null, so callers
	// must handle a null map.
	public HashMap additionalData_ = new HashMap();

	
	// Leaves every field at its zero or null value, including additionalData_, which ends up null
	// rather than empty.
	public MemberInfo(){
		this.setMemberNo_(0);
		this.setIDPCode_(0);
		this.setDeviceID_(null);
		this.setIDPUserID_(null);
		this.setIDPUserNo_(0);
		this.setNickName_(null);
		this.setName_(null);
		this.setSex_(null);
		this.setAge_(0);
		this.setBirth_(null);
		this.setPhoneNo_(null);
		this.setEmail_(null);
		this.setMessengerID_(null);
		this.setLastLoginTime_(null);
		this.setTimeStamp_(0);
		this.setoAuthProvider_(0);
		this.setoAuthUserID_(null);
		this.setAdditionalData_(null);
	}
	
	// Copies the arguments in declaration order through the setters without validation, so age,
	// birth and lastLoginTime are stored as given and nothing makes a birth string and an age
	// agree.
	public MemberInfo(long memberNo,
					int idpCode, 
					String deviceID, 
					String idpUserID,
					long idpUserNo,
					String nickName,
					String name,
					String sex,
					int age,
					String birth,
					String phoneNo,
					String email,
					String messengerID,
					String lastLoginTime,
					long timeStamp,
					int oAuthProvider,
					String oAuthUserID,
					HashMap<String, Object> additionalData){
		this.setMemberNo_(memberNo);
		this.setIDPCode_(idpCode);
		this.setDeviceID_(deviceID);
		this.setIDPUserID_(idpUserID);
		this.setIDPUserNo_(idpUserNo);
		this.setNickName_(nickName);
		this.setName_(name);
		this.setSex_(sex);
		this.setAge_(age);
		this.setBirth_(birth);
		this.setPhoneNo_(phoneNo);
		this.setEmail_(email);
		this.setMessengerID_(messengerID);
		this.setLastLoginTime_(lastLoginTime);
		this.setTimeStamp_(timeStamp);
		this.setoAuthProvider_(oAuthProvider);
		this.setoAuthUserID_(oAuthUserID);
		this.setAdditionalData_(additionalData);
	}
	
	public String getLastLoginTime_() {
		return lastLoginTime_;
	}

	public void setLastLoginTime_(String lastLoginTime_) {
		this.lastLoginTime_ = lastLoginTime_;
	}

	public long getMemberNo_() {
		return memberNo_;
	}

	public void setMemberNo_(long memberNo_) {
		this.memberNo_ = memberNo_;
	}

	public int getIDPCode_() {
		return IDPCode_;
	}

	public void setIDPCode_(int iDPCode_) {
		IDPCode_ = iDPCode_;
	}

	public String getDeviceID_() {
		return deviceID_;
	}

	public void setDeviceID_(String deviceID_) {
		this.deviceID_ = deviceID_;
	}

	public String getIDPUserID_() {
		return IDPUserID_;
	}

	public void setIDPUserID_(String iDPUserID_) {
		IDPUserID_ = iDPUserID_;
	}

	public long getIDPUserNo_() {
		return IDPUserNo_;
	}

	public void setIDPUserNo_(long iDPUserNo_) {
		IDPUserNo_ = iDPUserNo_;
	}

	public String getNickName_() {
		return nickName_;
	}

	public void setNickName_(String nickName_) {
		this.nickName_ = nickName_;
	}

	public String getName_() {
		return name_;
	}

	public void setName_(String name_) {
		this.name_ = name_;
	}

	public String getSex_() {
		return sex_;
	}

	public void setSex_(String sex_) {
		this.sex_ = sex_;
	}

	public int getAge_() {
		return age_;
	}

	public void setAge_(int age_) {
		this.age_ = age_;
	}

	public String getBirth_() {
		return birth_;
	}

	public void setBirth_(String birth_) {
		this.birth_ = birth_;
	}

	public String getPhoneNo_() {
		return phoneNo_;
	}

	public void setPhoneNo_(String phoneNo_) {
		this.phoneNo_ = phoneNo_;
	}

	public String getEmail_() {
		return email_;
	}

	public void setEmail_(String email_) {
		this.email_ = email_;
	}

	public String getMessengerID_() {
		return messengerID_;
	}

	public void setMessengerID_(String messengerID_) {
		this.messengerID_ = messengerID_;
	}

	public long getTimeStamp_() {
		return timeStamp_;
	}

	public void setTimeStamp_(long timeStamp_) {
		this.timeStamp_ = timeStamp_;
	}

	// Returns the stored map itself rather than a copy, so changes made through the result show up
	// in this object.
	public HashMap getAdditionalData_() {
		return additionalData_;
	}

	// Stores the given reference as is and accepts null; later changes the caller makes to that
	// map show through here.
	public void setAdditionalData_(HashMap additionalData_) {
		this.additionalData_ = additionalData_;
	}

	public String getoAuthUserID_() {
		return oAuthUserID_;
	}

	public void setoAuthUserID_(String oAuthUserID_) {
		this.oAuthUserID_ = oAuthUserID_;
	}
	
	public int getoAuthProvider_() {
		return oAuthProvider_;
	}

	public void setoAuthProvider_(int oAuthProvider_) {
		this.oAuthProvider_ = oAuthProvider_;
	}
}
