/*
 * Base for addresses that carry an IDC id. Its helper packs an address into a fixed 16-byte
 * little-endian form.
 */
package com.nhncorp.mrs.address;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Address {
	protected static Log log = LogFactory.getLog(Address.class);

	protected int idcId;

	Address(int idcId) {
		this.idcId = idcId;
	}

	public int getIdcId() {
		return this.idcId;
	}

	public abstract void setIDCid(int newIDCid);

	public abstract byte[] toBytes();

	/**
	 * Layout: 2 bytes of idcId shifted left two bits and ORed with castType, then 4 bytes of
	 * hostOrGroupId, 2 of sequenceId and 4 of instanceId, then 4 zero bytes. Each value keeps only
	 * its low bits; for example, idcId 3 and castType 1 give 13 in the first field.
	 */
	protected byte[] makeBinaryFormAddress(int castType, long hostOrGroupId, int sequenceId, long instanceId) {
		ByteBuffer buf = ByteBuffer.allocate(16);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putShort((short) ((idcId << 2) | castType));
		buf.putInt((int) hostOrGroupId);
		buf.putShort((short) sequenceId);
		buf.putInt((int) instanceId);
		return buf.array();
	}
}
