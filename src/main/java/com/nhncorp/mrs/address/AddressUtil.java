package com.nhncorp.mrs.address;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract class for MRS address construction and maintenance
 */
public abstract class AddressUtil {
	/**
	 * Address log
	 */
	private static Log log = LogFactory.getLog(AddressUtil.class);

	/**
	 * AddressUtil constructor
	 * Currently not implemented because AddressUtil class does not contain variable members
	 */
	AddressUtil() {
	}

	/**
	 * create MRSAddress from binary address
	 * 
	 * @param binaryAddr binary form of MRSaddress
	 * @return MRSAddress
	 * 
	 * @exception IllegalMRSObjectException occurs when binaryAddr is not 16 bytes or contains wrong data 
	 */
	public static Address createAddress(byte[] binaryAddr) throws IllegalMRSObjectException {
		//region parameter check
		if (binaryAddr == null || binaryAddr.length != 16) {
			if (log.isErrorEnabled()) {
				log.error("Address ByteArray may be null or wrong size.");
			}

			throw new IllegalMRSObjectException("Wrong Address Format");
		}

		//endregion parameter check

		ByteBuffer buf = ByteBuffer.wrap(binaryAddr);
		// Byte order must be set before the first read. Every multi-byte field in the 16-byte form
		// is little-endian.
		buf.order(ByteOrder.LITTLE_ENDIAN);

		// The mask makes the 16-bit field unsigned. Worked example: bytes 05 00 read as 0x0005
		// give cast type 1 (unicast) and IDC ID 1.
		int firstDatum = (int) (buf.getShort() & 0xFFFF);
		int castingType = firstDatum & 0x03;
		// The top 14 bits are the IDC ID, so it ranges 0..16383, matching the check in the string
		// parser.
		int idcId = firstDatum >>> 2;
		int hostOrGroupID = buf.getInt();

		Address address = null;

		//region select appropriate address type by casting type field

		switch (castingType) {
			case 1://unicast address

				//region resolve inet address from int

				InetAddress unicastInetAddress;

				try {
					byte[] ipAddr = new byte[4];

					// The four address bytes in the buffer are in network order. For example, C0
					// A8 00 01 reads as int 0x0100A8C0 and becomes 192.168.0.1.
					ipAddr[3] = (byte) (hostOrGroupID >>> 24);
					ipAddr[2] = (byte) (hostOrGroupID >>> 16);
					ipAddr[1] = (byte) (hostOrGroupID >>> 8);
					ipAddr[0] = (byte) hostOrGroupID;

					// getByAddress does no lookup, and with a 4-byte array it does not throw.
					unicastInetAddress = InetAddress.getByAddress(ipAddr);
				} catch (UnknownHostException e) {
					if (log.isErrorEnabled()) {
						log.error("ByteArray contains IP Address Format");
					}

					throw new IllegalMRSObjectException("Wrong Address Format");
				}

				//endregion resolve inet address from int

				int sequenceID = (int) (buf.getShort() & 0xFFFF);
				// instance ID is an unsigned 32-bit value
				long instanceID = buf.getInt() & 0xFFFFFFFFL;

				address = new UnicastAddress(idcId, unicastInetAddress, sequenceID, instanceID);
				break;

			//NOTE create GroupAddress subclass instance by invoking GroupAddress SuperClass constructor.
			case 2://multicast address
				address = new MulticastAddress(idcId, hostOrGroupID & 0xFFFFFFFFL);
				break;
			case 3://anycast address
				address = new AnycastAddress(idcId, hostOrGroupID & 0xFFFFFFFFL);
				break;
			// A cast type of 0 is rejected; only 1, 2 and 3 are valid.
			default:
				if (log.isErrorEnabled()) {
					log.error("Unexpected Network CAST type (" + castingType + ")");
				}

				throw new IllegalMRSObjectException("Wrong Address Format");
		}

		//endregion select appropriate address type by casting type field

		return address;
	}

	/**
	 * Create MRSAddress from a colon-separated string.
	 * 
	 * @param stringAddr MRS address in colon-separated string form
	 * @return MRSAddress
	 * @throws IllegalMRSObjectException occurs when parameter cause problem
	 */
	public static Address createAddress(String stringAddr) throws IllegalMRSObjectException {
		//region make string analyzer which uses ':' as delimiter

		StringTokenizer addressToken = new StringTokenizer(stringAddr, ":");

		//endregion make string analyzer which uses ':' as delimiter

		//region analyze Casting Type

		int totalTokens = addressToken.countTokens();

		// A null string, or one with no tokens (empty or all colons), fails here. It raises
		// NullPointerException or NoSuchElementException, not IllegalMRSObjectException.
		String token = addressToken.nextToken();

		int castNumber;

		// The cast type must be a single letter U, M or A, in either case.
		if (token.equals("U") || token.equals("u")) {
			castNumber = 1;

			//region check unicast address format

			if (totalTokens < 5) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Unicast Address Format : " + stringAddr);
				}

				throw new IllegalMRSObjectException("Wrong Unicast Address Format.");
			}

			//endregion check unicast address format
		} else if (token.equals("M") || token.equals("m")) {
			castNumber = 2;

			//region check multicast address format

			if (totalTokens < 3) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Multicast Address Format : " + stringAddr);
				}

				throw new IllegalMRSObjectException("Wrong Multicast Address Format.");
			}

			//endregion check multicast address format
		} else if (token.equals("A") || token.equals("a")) {
			castNumber = 3;

			//region check anycast address format

			if (totalTokens < 3) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Anycast Address Format : " + stringAddr);
				}

				throw new IllegalMRSObjectException("Wrong Anycast Address Format.");
			}

			//endregion check anycast address format
		} else {
			if (log.isErrorEnabled()) {
				log.error("Wrong Address Format : " + stringAddr);
			}

			throw new IllegalMRSObjectException("Wrong Address Format.");
		}

		//endregion analyze Casting Type

		//region analyze IDC ID

		//read idc id
		token = addressToken.nextToken();
		int idcId;

		try {
			idcId = Integer.parseInt(token);

			// 16383 is the largest value that fits the 14-bit IDC field of the binary form.
			if (idcId < 0 || idcId > 16383) {
				if (log.isErrorEnabled()) {
					log.error("Idc ID out-of-range : " + idcId);
				}

				throw new IllegalMRSObjectException("Idc ID out-of-range");
			}
		} catch (NumberFormatException e) {
			if (log.isErrorEnabled()) {
				log.error("Wrong Idc ID Format : " + token);
			}

			throw new IllegalMRSObjectException("Wrong Idc ID Format");
		}

		//endregion analyze IDC ID

		//region analyze Unicast Address

		String machineOrGroupStringForm = addressToken.nextToken();
		Address address;

		if (castNumber == 1) {
			//region check Host Address Format (IP)

			InetAddress inetAddress;

			try {
				// A literal IP is parsed directly. A host name is resolved through DNS, which can
				// block or fail.
				inetAddress = InetAddress.getByName(machineOrGroupStringForm);
			} catch (UnknownHostException e) {
				if (log.isWarnEnabled()) {
					log.warn("Wrong Host IP Format : " + stringAddr);
				}

				throw new IllegalMRSObjectException("Wrong Address Format. Incorrect IP.");
			}

			//endregion check Host Address Format (IP)

			//region check Sequence ID Format

			//read sequence id.

			token = addressToken.nextToken();

			int sequenceID;

			try {
				sequenceID = Integer.parseInt(token);

				// 65535 is the 16-bit limit of the sequence field in the binary form.
				if (sequenceID < 0 || sequenceID > 65535) {
					if (log.isErrorEnabled()) {
						log.error("sequenceID out-of-range: " + sequenceID);
					}

					throw new IllegalMRSObjectException("sequenceID out-of-range");
				}
			} catch (NumberFormatException e) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Idc ID Format : " + token);
				}

				throw new IllegalMRSObjectException("Wrong Sequence ID Format");
			}

			//endregion check Sequence ID Format

			//region check Instance ID Format

			//read instance id.

			token = addressToken.nextToken();

			long instanceID;

			try {
				instanceID = Long.parseLong(token);

				// 4294967295 is 2^32 - 1, the largest unsigned 32-bit instance ID. 0 is allowed.
				if (instanceID < 0L || instanceID > 4294967295L) {
					if (log.isErrorEnabled()) {
						log.error("InstanceID out-of-range: " + instanceID);
					}

					throw new IllegalMRSObjectException("InstanceID out-of-range");
				}
			} catch (NumberFormatException e) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Instance ID Format : " + token);
				}

				throw new IllegalMRSObjectException("Wrong Instance ID Format");
			}

			//endregion check Instance ID Format

			//then create UnicastAddress.

			address = new UnicastAddress(idcId, inetAddress, sequenceID, instanceID);
		} else if (castNumber == 2 || castNumber == 3) {
			//region analyze multicast / anycast address

			long groupID;

			try {
				groupID = Long.parseLong(machineOrGroupStringForm);

				// Unlike the instance ID, a group ID of 0 is rejected. The range is 1..4294967295.
				if (groupID <= 0L || groupID > 4294967295L) {
					if (log.isErrorEnabled()) {
						log.error("GroupID out-of-range: " + groupID);
					}

					throw new IllegalMRSObjectException("InstanceID out-of-range");
				}
			} catch (NumberFormatException e) {
				if (log.isErrorEnabled()) {
					log.error("Wrong Group ID Format : " + machineOrGroupStringForm);
				}

				throw new IllegalMRSObjectException("Wrong Group ID Format");
			}

			address = (castNumber == 2) ? new MulticastAddress(idcId, groupID) : new AnycastAddress(idcId, groupID);

			//endregion analyze multicast / anycast address
		} else {
			if (log.isErrorEnabled()) {
				log.error("Wrong Address Format : " + stringAddr);
			}

			throw new IllegalMRSObjectException("Wrong Address Format.");
		}

		//endregion analyze Unicast Address

		return address;
	}

	/**
	 * create UnicastAddress from idcId, hostId, sequenceId, instanceId
	 * 
	 * @param idcID identifier for idc
	 * @param hostID InetAddress of host
	 * @param sequenceID sequence ID
	 * @param instanceID instance ID
	 * @return UnicastAddress
	 * @exception IllegalMRSObjectException field does not fit allocated bits for it
	 */
	public static UnicastAddress createUnicastAddress(int idcID, InetAddress hostID, int sequenceID, long instanceID) throws IllegalMRSObjectException {
		return new UnicastAddress(idcID, hostID, sequenceID, instanceID);
	}

	/**
	 * create anycast address
	 * 
	 * @param idcID identifier for idc
	 * @param groupID Group ID. Groups of hosts are identified by this value.
	 * @return anycast address
	 */
	public static AnycastAddress createAnycastAddress(int idcID, long groupID) throws IllegalMRSObjectException {
		return new AnycastAddress(idcID, groupID);
	}

	/**
	 * create multicast address
	 * 
	 * @param idcID identifier for idc
	 * @param groupID Group ID. Groups of hosts are identified by this value.
	 * @return multicast address
	 */
	public static MulticastAddress createMulticastAddress(int idcID, long groupID) throws IllegalMRSObjectException {
		return new MulticastAddress(idcID, groupID);
	}
}
