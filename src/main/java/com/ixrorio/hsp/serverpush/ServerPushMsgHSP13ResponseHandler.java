/*
 * Callback receiving an hsp13 AnsServerPushMsg.
 */
package com.ixrorio.hsp.serverpush;

import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg;

public interface ServerPushMsgHSP13ResponseHandler {

	void receivePacket(AnsServerPushMsg response);
}
