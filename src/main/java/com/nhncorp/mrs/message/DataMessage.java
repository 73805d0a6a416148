package com.nhncorp.mrs.message;

import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressUtil;

import java.nio.ByteBuffer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DataMessage is a subclass of MRSMessage class.
 * It extends MRSMessage and has different header and body type from MRSMessage and ControlMessage.
 * Control or SPF messages cannot be converted into data message.
 * <li>Data Message is immutable object</li>
 * <li>Header, address, body byte stream creation initialized in constructor parameter 
 * because of thread safety and reusability</li>
 */

public class DataMessage extends MRSMessage {

  private static final long serialVersionUID = 2854746444045998430L;
  private static final Log log = LogFactory.getLog(DataMessage.class);

  private final Address sourceAddress;
  private final Address destinationAddress;

  /**
   * After message is extracted to byte stream, message is transferred based on byte stream.
   * 
   * @param header : MRS Header
   * @param body : contents of date
   * @throws IllegalMRSObjectException 
   */
  DataMessage(byte[] header, byte[] addressSection, byte[] body) throws IllegalMRSObjectException {
    // Used by messageFactory for received messages. addressSection must hold at least 32 bytes:
    // the source in bytes 0-15 and the destination in 16-31. Both addresses are parsed again from
    // those bytes.
    super(header, addressSection, body);
    byte[] srcAddrBytes = new byte[16];
    byte[] dstAddrBytes = new byte[16];
    System.arraycopy(addressSection, 0, srcAddrBytes, 0, 16);
    System.arraycopy(addressSection, 16, dstAddrBytes, 0, 16);
    this.sourceAddress = AddressUtil.createAddress(srcAddrBytes);
    this.destinationAddress = AddressUtil.createAddress(dstAddrBytes);
  }

  /**
   * PRIVATE : for minimum calculation, it is created through createInstance method.
   * DataMessage creation does not perform checking for the length.
   * 
   * @param srcAddr : source address of the data message
   * @param destAddr : destination address of the data message
   * @param header : MRS Header byte stream
   * @param addressSection : address section header byte stream 
   * @param body : MRS Body byte stream
   * @throws IllegalMRSObjectException
   */
  private DataMessage(Address srcAddr, Address destAddr, byte[] header, byte[] addressSection,
      byte[] body) throws IllegalMRSObjectException {
    // Keeps the given Address objects instead of parsing addressSection, so the caller shares
    // them.
    super(header, addressSection, body);
    this.sourceAddress = srcAddr;
    this.destinationAddress = destAddr;
  }

  /**
   * DataMessage needs two MRSAddresses and data message. 
   * It will create a MRS message header. 
   * 
   * @param srcAddr : source address of the data message
   * @param destAddr : destination address of the data message
   * @param data : message data
   * @return Data message
   */
  public static DataMessage createInstance(Address srcAddr, Address destAddr, byte[] data) {
    // createHeader returns null for a null address or body. That check runs before
    // srcAddr.toBytes() is called below.
    byte[] header = createHeader(DATAMESSAGE, srcAddr, destAddr, data);
    if (header == null) {
      if (log.isWarnEnabled()) {
        log.warn("MRSHeader is null. returns NULL DataMessage.");
      }
      return null;
    } else {
      // These 32 bytes are the address section counted in the header length. The source goes first
      // and the destination second, the order the package-private constructor reads back.
      ByteBuffer addressBuffer = ByteBuffer.allocate(32);
      addressBuffer.put(srcAddr.toBytes());
      addressBuffer.put(destAddr.toBytes());
      try {
        return new DataMessage(srcAddr, destAddr, header, addressBuffer.array(), data);
      } catch (IllegalMRSObjectException e) {
        if (log.isErrorEnabled()) {
          log.error("DataMessage Creation Failed");
        }
        return null;
      }
    }
  }

  /**
   * Return source address of the data message
   * @return source address
   */
  public Address getSourceAddress() {
    return sourceAddress;
  }

  /**
   * Return destination address of the data message
   * @return destination address
   */
  public Address getDestinationAddress() {
    return destinationAddress;
  }

  /**
   * Changes the Address object in place. The header and address section bytes built at
   * construction stay as they were, the TTL included.
   */
  public void setSourceAddressIdcID(int newIDCid) {
    sourceAddress.setIDCid(newIDCid);
  }

  public void setDestinationAddressIdcID(int newIDCid) {
    destinationAddress.setIDCid(newIDCid);
  }
}
