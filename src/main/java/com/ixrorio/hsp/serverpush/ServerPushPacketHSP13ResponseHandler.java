/*
 * Callback receiving an hsp13 AnsServerPushPacket.
 */
package com.ixrorio.hsp.serverpush;

import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushPacket;

public interface ServerPushPacketHSP13ResponseHandler {

	void receivePacket(AnsServerPushPacket response);
}
