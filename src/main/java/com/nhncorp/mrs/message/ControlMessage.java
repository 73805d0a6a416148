package com.nhncorp.mrs.message;

import com.nhncorp.mrs.IllegalMRSObjectException;

/**
 * ControlMessage is a subclass of MRSMessage class. 
 * It extends MRSMessage and has different header type from MRSMessage.
 * Control messages cannot be converted into other message type.
 * <li>Control Message is immutable object</li>
 * <li>Header, body byte stream creation initialized in constructor parameter 
 * because of thread safety and reusability</li>
 */

public class ControlMessage extends MRSMessage {

  /**
   * 
   */
  private static final long serialVersionUID = -1057655445854481917L;

  /**
   * Package-private: messageFactory uses it for headers read from the wire.
   */
  ControlMessage(byte[] header, byte[] body) throws IllegalMRSObjectException {
    super(header, body);
  }

  /**
   * Create a Control Message Instance
   * 
   * @param data an application data array
   * @return a control message instance
   */
  public static ControlMessage createInstance(byte[] data) {
    // The header type is always LINKCONTROLMESSAGE. Its length field counts the 8-byte header plus
    // data, with no address section. Null data gives a null header, and so a null result.
    byte[] header = MRSMessage.createHeader(LINKCONTROLMESSAGE, data);
    if (header == null) {
      if (log.isWarnEnabled()) {
        log.warn("Failed to create ControlMesssage Object");
      }
      return null;
    } else {
      try {
        return new ControlMessage(header, data);
      } catch (IllegalMRSObjectException e) {
        if (log.isErrorEnabled()) {
          log.error("Control Message Creation Failed");
        }
        return null;
      }
    }
  }
}
