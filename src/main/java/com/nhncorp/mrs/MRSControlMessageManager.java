/*
 * Builds outgoing control messages by filling a control value object, mostly from AddressTable
 * state, and wrapping its XDR bytes in a ControlMessage; identify does the reverse for incoming
 * bodies. The two update builders differ. makeUpdate drains the table's pending register or
 * unregister list, so its result must be sent or those changes are lost. makeUpdateForReconnect
 * re-reports the full current set without draining. Both return null when there is nothing to
 * report.
 */
package com.nhncorp.mrs;

import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.controlvo.BaseControlVO;
import com.nhncorp.mrs.controlvo.ConnectVO;
import com.nhncorp.mrs.controlvo.ControlObject;
import com.nhncorp.mrs.controlvo.DisconnectVO;
import com.nhncorp.mrs.controlvo.EchoReqVO;
import com.nhncorp.mrs.controlvo.EchoResVO;
import com.nhncorp.mrs.controlvo.HelloVO;
import com.nhncorp.mrs.controlvo.QueryRoutingReqVO;
import com.nhncorp.mrs.controlvo.QueryRoutingResVO;
import com.nhncorp.mrs.controlvo.RedirectVO;
import com.nhncorp.mrs.controlvo.TraceRouteReqVO;
import com.nhncorp.mrs.controlvo.TraceRouteResVO;
import com.nhncorp.mrs.controlvo.UpdateVO;
import com.nhncorp.mrs.message.ControlMessage;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MRSControlMessageManager {

	private final Log log = LogFactory.getLog(MRSControlMessageManager.class);

	private final AddressTable addressTable;

	MRSControlMessageManager(AddressTable addressTable) {
		this.addressTable = addressTable;
	}

	/**
	 * Sends the local host name, truncated or zero-padded to 32 bytes, as four little-endian longs
	 * keyed 1 to 4. When the name cannot be resolved, a fixed placeholder name is used.
	 */
	ControlMessage makeRequestConnect() {
		String localHostName = null;
		try {
			InetAddress addr = InetAddress.getLocalHost();
			localHostName = addr.getHostName();
		} catch (UnknownHostException e) {
			if (log.isFatalEnabled()) {
				log.fatal(e);
			}
			localHostName = "UnIdentifiedLocalhost";
		}

		// getBytes uses the platform default charset, so the byte count can exceed the character
		// count.
		byte[] bytesFormHostName = localHostName.getBytes();
		int optionLength = 32;
		byte[] optionInfo = new byte[optionLength];
		System.arraycopy(bytesFormHostName, 0, optionInfo, 0, bytesFormHostName.length <= optionLength ? bytesFormHostName.length : optionLength);

		// 호스트 이름(최대 32바이트)을 LITTLE_ENDIAN long 4개로 나누어 옵션으로 전달한다.
		ByteBuffer optionBuffer = ByteBuffer.allocate(optionInfo.length);
		optionBuffer.order(ByteOrder.LITTLE_ENDIAN);
		optionBuffer.put(optionInfo);
		((Buffer) optionBuffer).rewind(); // buffer index초기화

		Map<Short, Long> optionMap = new HashMap<Short, Long>();
		// Four reads of 8 bytes consume the 32-byte buffer exactly. For example, a 4-byte name
		// fills only the low bytes of option 1, leaving options 2 to 4 as zero.
		for (int i = 1; i <= 4; i++) {
			optionMap.put((short) i, optionBuffer.getLong());
		}

		ConnectVO connectVo = new ConnectVO(optionMap);
		ControlMessage message = ControlMessage.createInstance(connectVo.getBytesAsXDRFormat());
		return message;
	}

	ControlMessage makeHello() {
		// Reports group addresses plus representative unicast addresses (the address with its last
		// component set to 0), and is built even when the list is empty.
		List<Address> allAddressToNotify = addressTable.getRepresentAddressToReport();
		HelloVO helloVo = new HelloVO(allAddressToNotify);
		ControlMessage message = ControlMessage.createInstance(helloVo.getBytesAsXDRFormat());
		return message;
	}

	ControlMessage makeUpdateForReconnect() {
		UpdateVO.UPDATEOPERATION operation = UpdateVO.UPDATEOPERATION.REGISTER;
		List<Address> argList = addressTable.getRepresentAddressToReport();
		ControlMessage message = null;
		if(argList.size() == 0) {
			message = null;
		} else {
			UpdateVO updateVo = new UpdateVO(operation, argList);
			message = ControlMessage.createInstance(updateVo.getBytesAsXDRFormat());			
		}
		return message;
	}

	ControlMessage makeUpdate(boolean forNew) {
		UpdateVO.UPDATEOPERATION operation;
		List<Address> argList;

		if (forNew) {
			operation = UpdateVO.UPDATEOPERATION.REGISTER;
			// This call copies and clears the pending list, so the addresses it returns are not
			// returned again.
			argList = addressTable.getAddressForNewUpdate();
		} else {
			operation = UpdateVO.UPDATEOPERATION.UNREGISTER;
			argList = addressTable.getAddressForDeleteUpdate();
		}

		ControlMessage message = null;
		// Callers get null instead of an empty update and must check for it.
		if(argList.size() == 0) {
			message = null;
		} else {
			UpdateVO updateVo = new UpdateVO(operation, argList);
			message = ControlMessage.createInstance(updateVo.getBytesAsXDRFormat());
		}
		return message;
	}

	public ControlMessage makeQueryAnswerMessage(QueryRoutingReqVO queryRequestVo) {
		// The group map passed here is a read-only live view, so memberships can change while the
		// response is serialized; the unicast addresses are a snapshot copy.
		QueryRoutingResVO queryRoutingResVo = new QueryRoutingResVO(queryRequestVo.getId(), addressTable.getAllUnicastAddress(), addressTable.getGroupAddressMap());
		ControlMessage message = ControlMessage.createInstance(queryRoutingResVo.getBytesAsXDRFormat());
		return message;
	}

	public ControlMessage makeEchoResponse(EchoReqVO echoReqVo) {
		EchoResVO echoResVO = new EchoResVO(echoReqVo.getId());
		ControlMessage message = ControlMessage.createInstance(echoResVO.getBytesAsXDRFormat());
		return message;
	}

	public ControlMessage makeTraceRouteMessage(TraceRouteReqVO traceRouteReqVo) {
		TraceRouteResVO resVo = new TraceRouteResVO(traceRouteReqVo);
		ControlMessage message = ControlMessage.createInstance(resVo.getBytesAsXDRFormat());
		return message;
	}

	public ControlMessage makeRedirectResponseMessage(BaseControlVO.ErrorCode errorCode) {
		RedirectVO redirectVO = new RedirectVO(errorCode);
		ControlMessage message = ControlMessage.createInstance(redirectVO.getBytesAsXDRFormat());
		return message;
	}

	public ControlMessage makeDisconnectMessage() {		
		DisconnectVO disconnectVO = new DisconnectVO(BaseControlVO.ErrorCode.ERROR_NONE, "NTH");
		ControlMessage message = ControlMessage.createInstance(disconnectVO.getBytesAsXDRFormat());
		return message;
	}

	ControlObject identify(ControlMessage message) {
		byte[] body = message.getBody();
		ControlObject controlVO = BaseControlVO.transformToControlVo(body);
		return controlVO;
	}
}
