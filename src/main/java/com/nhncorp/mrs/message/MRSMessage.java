package com.nhncorp.mrs.message;

import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.address.Address;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** MRS Message Structure
 * <pre>
 * 0                   1                   2                   3
 * 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
 *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
 *|    Version    |   Protocol    |      TTL      |    Option     |
 *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
 *|                         Length Field                          |
 *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
 *|                   Address Section(Optional)                   |
 *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
 *|                            Payload                            |
 *+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
 * </pre>
 * 
 * MRSMessage is the abstract class. It contains header and payload byte stream for the fast send and routing.
 * <li>MRS Message is immutable object</li>
 * <li>Header, address, body byte stream creation initialized in constructor parameter 
 * because of thread safety and reusability</li>
 * <li>It can support the fast message routing because of MRS message has byte stream classes.</li>
 */
public abstract class MRSMessage implements Message {

  /**
   * 
   */
  private static final long serialVersionUID = 7188029007168702634L;
  protected static final Log log              = LogFactory.getLog(MRSMessage.class);

  protected static final int DATAMESSAGE              = 0x1;
  protected static final int LINKCONTROLMESSAGE       = 0x2;
  protected static final int SHORTESTPATHFINDMESSAGE  = 0x3;
  protected static final int NETWORKMANAGEMENT        = 0x4;

  /**
   * For data messages the TTL is DEFAULT_TTL (2) when both addresses share an IDC id, and 2 * 5 =
   * 10 otherwise.
   */
  private static final int DEFAULT_TTL = 2;
  private static final int WEIGHT_TTL_INDIFFERENT_IDCZONE = 5;
  private static final int VERSION     = 3;
  public static final int MAX_MESSAGE_LENGTH = 10 * 1024 * 1024;
  public static final int BASIC_HEADER_SIZE  = 8;

  private final byte[] mrsMsgHeader;
  private final byte[] mrsMsgBody;
  private final byte[] mrsAddressSection;
  private final int length;
  private final List<byte[]> listOfByteArray;

  /**
   * After the message is extracted to List of ByteArray, MRS message could be created.
   * It may be used Constructor of LinkControlMessage or Other control Message as well.
   * For more security, it may have accessor modifier of Private.
   * 
   * @param header : MRS Header
   * @param body : contents of date
   * @throws IllegalMRSObjectException 
   */
  protected MRSMessage(byte[] header, byte[] body) throws IllegalMRSObjectException {
    this(header, null, body);
  }

  /**
   * After the message is extracted to List of ByteArray, MRS message could be created.
   * It may be used Constructor of LinkControlMessage or Other control Message as well.
   * For more security, it may have accessor modifier of Private.
   * 
   * @param header : MRS Header
   * @param addressSection : Address Section contents
   * @param body : contents of date
   * @throws IllegalMRSObjectException 
   */
  protected MRSMessage(byte[] header, byte[] addressSection, byte[] body)
      throws IllegalMRSObjectException {
    // Inputs are cloned, so later changes by the caller do not reach this message. The stored
    // length is the sum of all parts: 8 + 32 + 100 = 140 for a data message with a 100-byte body.
    if (header == null || body == null) {
      if (log.isWarnEnabled()) {
        log.warn("Header or Body of MRSMessage is NULL.");
      }
      throw new IllegalMRSObjectException("MSG header and Body should be created.");
    } else {
      mrsMsgHeader = header.clone();
      mrsMsgBody = body.clone();
      if (addressSection == null) {
        mrsAddressSection = null;
        length = header.length + body.length;
      } else {
        mrsAddressSection = addressSection.clone();
        length = header.length + body.length + addressSection.length;        
      }

      // The list keeps wire order: header, then the address section if there is one, then body. It
      // holds the cloned arrays themselves, not further copies.
      List<byte[]> messageList;
      // Init messageList
      if (addressSection == null) {
        // Control Message
        messageList = new ArrayList<byte[]>(2);
        messageList.add(mrsMsgHeader);
        messageList.add(mrsMsgBody);
      } else {
        // Data Message
        messageList = new ArrayList<byte[]>(3);
        messageList.add(mrsMsgHeader);
        messageList.add(mrsAddressSection);
        messageList.add(mrsMsgBody);
      }
      listOfByteArray = Collections.unmodifiableList(messageList);
    }
  }

  /**
   * Eight bytes: version, type, TTL and option one byte each, then the length as a big-endian int.
   * TTL is cast to a byte, so only its low 8 bits are kept.
   */
  private static byte[] makeHeader(int messageType, int ttl, byte option, int length) {
    ByteBuffer headerBuf = ByteBuffer.allocate(8);
    headerBuf.put((byte) VERSION);
    headerBuf.put((byte) messageType);
    headerBuf.put((byte) ttl);
    headerBuf.put(option);
    headerBuf.putInt(length);
    byte[] header = headerBuf.array();
    return header;
  }

  /**
   * It creates a header of the DataMessage.
   * @param messageType
   * @param srcAddr
   * @param destAddr
   * @param body
   * @return
   */
  protected static byte[] createHeader(int messageType, Address srcAddr, Address destAddr,
      byte[] body) {

    byte[] header = null;

    // check message type
    if (messageType != DATAMESSAGE) {
      if (log.isWarnEnabled()) {
        log.warn("Incorrect msg type(" + messageType + "). DATAMESSAGE type is required.");
      }
      return null;
    }

    // check src & dst address
    if (srcAddr == null || destAddr == null) {
      if (log.isWarnEnabled()) {
        log.warn("Either SRC or DST address is NULL.");
      }
      return null;
    }

    // check body
    if (body == null) {
      if (log.isWarnEnabled()) {
        log.warn("Message body is NULL.");
      }
      return null;
    }

    // TTL is weighted when source and destination are in different IDC zones.
    int ttl = srcAddr.getIdcId() == destAddr.getIdcId() ? DEFAULT_TTL
                                                       : DEFAULT_TTL * WEIGHT_TTL_INDIFFERENT_IDCZONE;
    byte option = 0;
    // length includes the header and the address section (source and destination address)
    int length = body.length + BASIC_HEADER_SIZE + 32;

    header = makeHeader(messageType, ttl, option, length);
    return header;
  }

  /**
   * It creates a header of the messages except DataMessage.
   * @param messageType
   * @param body
   * @return
   */
  protected static byte[] createHeader(int messageType, byte[] body) {
    // Only types DATAMESSAGE through SHORTESTPATHFINDMESSAGE get a header. NETWORKMANAGEMENT and
    // other values give null, and so does a null body.
    byte[] header = null;

    // check messageType
    if (messageType >= DATAMESSAGE && messageType <= SHORTESTPATHFINDMESSAGE) {
      // check body
      if (body == null) {
        if (log.isWarnEnabled()) {
          log.warn("Message body is NULL.");
        }
      } else {
        int ttl = DEFAULT_TTL;
        byte option = 0;
        int length = body.length + BASIC_HEADER_SIZE;
        header = makeHeader(messageType, ttl, option, length);
      }
    } else {
      if (log.isWarnEnabled()) {
        log.warn("Incorrect Message type(" + messageType + ").");
      }
    }
    return header;
  }

  /**
   * header needs at least 2 bytes; byte 1 is the protocol type. For a data message, body is
   * everything after the header, so its first 32 bytes are split off as the address section.
   * Returns null for an unknown type or a data body under 32 bytes.
   */
  public static MRSMessage messageFactory(byte[] header, byte[] body) {
    MRSMessage retMessage;
    try {
      int protocolType = header[1];
      switch (protocolType) {
      case DATAMESSAGE:
        if (body.length < 32) {
          throw new IllegalMRSObjectException("Data message is shorter than its address section");
        }
        byte[] addressSection = new byte[32];
        byte[] messageBody = new byte[body.length - 32];
        System.arraycopy(body, 0, addressSection, 0, 32);
        System.arraycopy(body, 32, messageBody, 0, body.length - 32);
        retMessage = new DataMessage(header, addressSection, messageBody);
        break;
      case LINKCONTROLMESSAGE:
      case SHORTESTPATHFINDMESSAGE:
      case NETWORKMANAGEMENT:
        retMessage =  new ControlMessage(header, body);
        break;
      default:
        throw new IllegalMRSObjectException("Wrong Protocol Type");
      }
      return retMessage;
    } catch (IllegalMRSObjectException e) {
      if (log.isErrorEnabled()) {
        log.error("Message Creation Failed.");
      }
      return null;
    }
  }

  /**
   * It returns total length of the MRS Message.
   * Returned length = length of header + length of body + length of address 
   * 
   * @return MRS Message's length
   */
  public int getLength() {
    return length;
  }

  @Override
  public byte[] getHeader() {
    // Returns a copy so callers cannot change the stored header; getBody does the same.
    return mrsMsgHeader.clone();
  }

  @Override
  public byte[] getBody() {
    return mrsMsgBody.clone();
  }

  /**
   * It returns the size of complete message. 
   * Since index starts from zero, 4th index should be included.
   * 
   * @param header the first 8bytes read from channel
   * @return actual size of total message which has body
   */
  public static int calculateMessageLength(byte[] header) {
    // Reads bytes 4-7 big-endian, the length field written by makeHeader, which counts the header
    // itself. Each byte is masked with 0xFF so a negative byte does not sign-extend. For example,
    // bytes 00 00 00 8C give 140.
    int length = (header[4] & 0xFF) << 24
                 | (header[5] & 0xFF) << 16
                 | (header[6] & 0xFF) << 8
                 | (header[7] & 0xFF) << 0;
    return length;
  }

  /**
   * Return the message contents of a list of ByteArray. 
   * If the message is DataMessage(with address section), The size of list is three. 
   * When it is Control or SPF message, the size of list is two.
   * 
   * @return
   */
  public List<byte[]> toListOfByteArray() {
    return listOfByteArray;
  }

}
