/*
 * Callback receiving an hsp12 AnsServerPushMsg.
 */
package com.ixrorio.hsp.serverpush;

import com.ixrorio.hsp.xdr.hsp12.response.AnsServerPushMsg;

public interface ServerPushMsgHSP12ResponseHandler {

	void receivePacket(AnsServerPushMsg response);
}
