/*
 * Reads one XDR message from a socket. It peeks at the first four bytes as a message id, looks the
 * id up to get a class name, creates that class by reflection, and lets the new object Load itself
 * from the same stream. The id table is built once, when the class loads, from the public MSG_
 * fields of HSPLSXDRMessage.
 */
package com.ixrorio.hspls.api;

import com.ixrorio.hspls.model.XDR.HSPLSXDRMessage;
import XDR.IMessage;
import com.ixrorio.hspls.util.ByteUtil;
import com.ixrorio.hspls.util.Log;
import com.ixrorio.hspls.util.socket.SocketManager;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.StringTokenizer;

class SilosClient {
	
	/** Log tag */
	private static final String TAG = "SilosClient";
	
	protected final SocketManager client;

	/** message id -> XDR message class name, built from the MSG_ fields of HSPLSXDRMessage */
	protected static final HashMap<Integer, String> messageIdMap;
	
	static {
		// Each public field name has "MSG_" removed and is parsed as the key, and the field's
		// value as a string becomes the class name. For example, MSG_12 holding "pkg.Outer$Inner"
		// gives 12 -> "pkg.Outer$Inner". A name that does not parse stops the loop, and the
		// entries added before it are kept.
		messageIdMap = new HashMap<Integer, String>();
		try {
			String pint = "MSG_";
			HSPLSXDRMessage hspMessage = new HSPLSXDRMessage();
			String id = null;
	
			Field[] hspMessageFields = hspMessage.getClass().getFields();
			for (Field field : hspMessageFields) {
				id = field.getName().replaceAll(pint, "");
				messageIdMap.put(Integer.parseInt(id),
						field.get(hspMessage).toString());
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
	}
	
	 
   
	protected SilosClient(String host, int port) {
		Log.i(TAG, "Silos Server : " + host + ":" + port);
		client = new SocketManager(host, port, 5000);
	}

	protected void destroy() {
		client.destroy();
	}
	
    private static final int BUFFER_SIZE = 1024;
	
	/**
	 * read and make message
	 * 
	 * @param socket
	 * @return IMessage
	 */
	protected IMessage readBuffer(Socket socket) {
		// The buffer only supplies its capacity, 1024, as the pushback size, which must cover the
		// four bytes unread later.
		ByteBuffer buf = ByteBuffer.allocateDirect(BUFFER_SIZE);
		
		PushbackInputStream pushBackInputStream = null;
		try {
			pushBackInputStream = new PushbackInputStream(
					socket.getInputStream(), buf.remaining());
		} catch (Exception e) {
			Log.i(TAG, "readBuffer cannot make pushBackInputStream", e);
		}
		
		if (pushBackInputStream != null) {
			return readBuffer(pushBackInputStream);
		}
		else {
			return null;
		}
	}
	
	
	
	
	
	private IMessage readBuffer(PushbackInputStream pushBackInputStream) {
		IMessage message = null;
		
		try {
			// read message
			int messageId = readMessageId(pushBackInputStream);
			Log.i(TAG, "Message ID : " + messageId);
			
			String className = messageIdMap.get(messageId);

			if (className == null) {
				Log.i(TAG, "Illegal MessageId : " + messageId);
				return null;
			}
			

			try {
				message = loadXdrObject(className);
			} catch (NoClassDefFoundError e) {
				Log.e(TAG, e.toString(), e);
			} catch (ClassNotFoundException e) {
				Log.e(TAG, e.toString(), e);
			} catch (IllegalAccessException e) {
				Log.e(TAG, e.toString(), e);
			} catch (InstantiationException e) {
				Log.e(TAG, e.toString(), e);
			}

			// A Load failure is logged and null is returned instead of the partly loaded message.
			if (message != null) {
				try {
					message.Load(pushBackInputStream);
				} catch (Exception e) {
					Log.e(TAG, e.toString(), e);
					message = null;
				}
			}
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return null;
		}
		
		return message;
	}
	
	private int readMessageId(PushbackInputStream pushBackInputStream)
	throws IOException {
		// Gives -1 when available() reports nothing or when one read returns fewer than four
		// bytes; only a full four-byte read is pushed back.
		int messageId = -1;
		
		byte[] messageByte = new byte[4];
		
		if (pushBackInputStream.available() > 0) {
			int readByte = 0;
			
			try {
				readByte = pushBackInputStream.read(messageByte, 0, messageByte.length);
			} catch (IndexOutOfBoundsException e) {
				Log.e(TAG, e.toString(), e);
				readByte = -1;
			}
			
			if (readByte == 4) {
				messageId = ByteUtil.toInt(messageByte);
				pushBackInputStream.unread(messageByte);
			}
		}
		
		return messageId;
	}
	
	private IMessage loadXdrObject(String className)
	throws NoClassDefFoundError, ClassNotFoundException, IllegalAccessException, InstantiationException {
		// className must contain '$'. The part before it is loaded with Class.forName, and its
		// public member classes are searched for the simple name after it, which is then built
		// through a public no-argument constructor. If nothing matches, NoClassDefFoundError is
		// thrown, and readBuffer catches it.
		if (className != null) {
			IMessage xdrObject = null;
			StringTokenizer token = new StringTokenizer(className);
			String outerClassName = token.nextToken("$");
			String innerClassName = token.nextToken();
			
	        Class<?> outerClass = Class.forName(outerClassName);
	        Class<?> [] classList = outerClass.getClasses();
	        Class<?> tempClass = null;

			for (Class<?> classType : classList) {
				tempClass = classType;

				if (tempClass.getSimpleName().equals(innerClassName)) {
					xdrObject = (IMessage) tempClass.newInstance();
					break;
				}
			}

			if (xdrObject == null) {
				throw (new NoClassDefFoundError(className));
			}
			
			return xdrObject;
		}
		else {
			return null;
		}
	}
	
}
