/*
 * Holds the constants and the factory shared by the control value objects. Error codes from the
 * wire are mapped to the ErrorCode enum. transformToControlVo reads the leading 4-byte message id,
 * compares it with the message id constants and hands the whole array to the matching subclass
 * constructor. That constructor parses the bytes. Each subclass must return its XDR encoding
 * through getBytesAsXDRFormat.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.ByteBuffer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseControlVO implements ControlObject {
    /**
     * One logger is shared by this class and every subclass, because the field is static and
     * protected. The static factory below uses it too.
     */
    protected static final Log log         = LogFactory.getLog(BaseControlVO.class);

    protected static final int CONTORLVERSION 	   = 0x1;

    protected static final int REQUEST            = 0x1;
    protected static final int RESPONSE           = 0x2;

    protected static final int HELLO_MSGID = 188394;
    
    protected static final int CONNECT_MSGID = 93717802;
    protected static final int REDIRECT_MSGID = 255820554;
    protected static final int ADDRESS_MSGID = 20641194;
    protected static final int ECHO_MSGID = 159247130;
    protected static final int UPDATE_MSGID = 74330506;
    protected static final int DISCONNECT_MSGID = 90492778;
    protected static final int DELIVERFAIL_MSGID = 42246746;
    protected static final int GROUP_MSGID = 210746618;
    protected static final int QUERYROUTINGREQ_MSGID = 154042346;
    protected static final int QUERYROUTINGANS_MSGID = 34927850;
    protected static final int TRACEROUTE_MSGID = 136398202;

    /**
     * Each constant carries the integer used on the wire. getIntCode returns it, and getErrorCode
     * maps it back.
     */
    public enum ErrorCode {
        ERROR_NONE(0),
        ERROR_OVERLOAD(0x01),
        ERROR_VERSION(0x02),
        ERROR_OVERFCAP(0x03),
        ERROR_BANISH(0x04),
        ERROR_UNREACHABLE(0x05),
        ERROR_INVALIDADDRESS(0x06),
        ERROR_INVALIDPACKET(0x07),
        ERROR_DENIED(0x08),
        ERROR_TTLEXCEEDED(0x09),
        ERROR_UNKNOWN(0x0A);

        private int code;

        private ErrorCode(int intCode) {
            code = intCode;
        }

        public int getIntCode() {
            return code;
        }
    }

    /**
     * It returns the kind of @ {@link ErrorCode} that is matched with given error code.
     * 
     * @param errorCode
     * @return @{@link ErrorCode}
     */
    public static ErrorCode getErrorCode(int errorCode) {
        ErrorCode code;
        switch (errorCode) {
        case 0x00:
            code = ErrorCode.ERROR_NONE;
            break;
        case 0x01:
            code = ErrorCode.ERROR_OVERLOAD;
            break;
        case 0x02:
            code = ErrorCode.ERROR_VERSION;
            break;
        case 0x03:
            code = ErrorCode.ERROR_OVERFCAP;
            break;
        case 0x04:
            code = ErrorCode.ERROR_BANISH;
            break;
        case 0x05:
            code = ErrorCode.ERROR_UNREACHABLE;
            break;
        case 0x06:
            code = ErrorCode.ERROR_INVALIDADDRESS;
            break;
        case 0x07:
            code = ErrorCode.ERROR_INVALIDPACKET;
            break;
        case 0x08:
            code = ErrorCode.ERROR_DENIED;
            break;
        case 0x09:
            code = ErrorCode.ERROR_TTLEXCEEDED;
            break;
        default:
            code = ErrorCode.ERROR_UNKNOWN;
            break;
        }
        return code;
    }

    /*
     * Creates the control object matching the message id at the start of the given bytes.
     * Unknown message ids and malformed messages yield null.
     */
    public static ControlObject transformToControlVo(byte[] byteToTransform) {
        ControlObject controlObj = null;

        if (byteToTransform == null) {
            if (log.isWarnEnabled()) {
                log.warn("passed ByteArray is null.");
            }
            return null;
        } else {
            ByteBuffer bb = ByteBuffer.wrap(byteToTransform);
            // getInt needs four bytes. Without this check, an array of 0 to 3 bytes would throw
            // BufferUnderflowException instead of returning null.
            if (bb.remaining() < 4) {
                if (log.isWarnEnabled()) {
                    log.warn("passed ByteArray is too short.");
                }
                return null;
            }

            // Get Message id to recognize the type of message
            int messageID = bb.getInt();

            try {
                // The id is read big-endian, which is the ByteBuffer default. Ids that have
                // constants here but no case, such as HELLO_MSGID, ADDRESS_MSGID, UPDATE_MSGID,
                // GROUP_MSGID and QUERYROUTINGANS_MSGID, reach the default case and leave
                // controlObj null.
                switch (messageID) {
                case CONNECT_MSGID: // Connect
                    // Each constructor gets the original array with the id still at its start, not
                    // the bytes after it. The subclass reads the id again itself.
                    controlObj = new ConnectVO(byteToTransform);
                    break;
                case DISCONNECT_MSGID: // Disconnect
                    controlObj = new DisconnectVO(byteToTransform);
                    break;
                case REDIRECT_MSGID: // RedirectVO
                    controlObj = new RedirectVO(byteToTransform);
                    break;
                case ECHO_MSGID: // ECHO, PING msg
                    controlObj = new EchoReqVO(byteToTransform);
                    break;
                case QUERYROUTINGREQ_MSGID: // QueryRoutingREQ
                    controlObj = new QueryRoutingReqVO(byteToTransform);
                    break;
                case TRACEROUTE_MSGID: // TraceRouteREQ
                    controlObj = new TraceRouteReqVO(byteToTransform);
                    break;
                case DELIVERFAIL_MSGID: // DeliverFailVO
                    controlObj = new DeliverFailVO(byteToTransform);
                    break;
                default:
                    break;
                }
            } catch (IllegalMRSObjectException e) {
                if (log.isErrorEnabled()) {
                    log.error("Creating ControlObjectVO failed.");
                }
                return null;
            }
        }
        return controlObj;
    }

    /**
     * Returns the encoded form of the message, starting with the same message id that
     * transformToControlVo dispatches on.
     */
    abstract public byte[] getBytesAsXDRFormat();

}
