/*
 * Keeps one process-wide connection to the server. initialize stores the MFS and destination
 * addresses, builds the callback pool and a ResponseCallbackHandler, derives a host ID and
 * sequence ID, and creates an MRS environment with one socket. syncCall registers a Work under the
 * packet's transaction ID in the handler's work table, sends, and blocks until the reply arrives
 * or the table times the call out; on a timeout the environment is torn down. asyncCall and the
 * heartbeat timer only send. env and socket are guarded by this instance's monitor and rebuilt
 * whenever env is null, so initialize must run before any send or header.
 */
package com.ixrorio.hsp.mashup.connector;

import XDR.XDRException;

import com.ixrorio.hsp.util.ByteUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqHeader;
import com.ixrorio.hsp.xdr.hsp13.request.ReqHeartBeat;
import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.MRSEnvironment;
import com.nhncorp.mrs.MRSSocket;
import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressDuplicationException;
import com.nhncorp.mrs.address.AddressUtil;
import com.nhncorp.mrs.config.MRSConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Manages the MRS environment and socket, sends requests to the server
 * and runs the heartbeat task.
 */
public class ConnectionManager {
	
	/** DebugLog TAG */  
	private static final String TAG = "ConnectionManager";
	/**
	 * Eager singleton; the private constructor leaves all setup to initialize.
	 */
	private static final ConnectionManager instance = new ConnectionManager();
	private static final String MRS_NAME = "MRS4GER";
	/** Offset of the transaction ID in a request packet */
	private static final int INDEX_REQ_TRANSACTION_ID = 16;
	
	/**
	 * A new Timer is made on each start because a cancelled Timer cannot be scheduled again.
	 */
	private Timer heartBeatTimer;
	private TimerTask task;
	
	/**
	 * Null means no environment; sending paths recreate it on demand, and destroyMRSEnvironment is
	 * the only place that sets it back to null.
	 */
	private MRSEnvironment env;
	
	private MRSSocket socket;
	
	/** MFS server addresses in "ip:port" form */
	private String[] mfsAddresses;
	private Address nomadMRSAddress;
	
	/** 4 byte host ID derived from the UDID hash */
	private final byte[] hostId = new byte[4];
	private int sequenceId;
	
	/** Heartbeat period in milliseconds */
	private static int mHeartBeatPeriod = 120000;
	
	private CoreThreadPoolExecutor callbackExecutor;
	private ResponseCallbackHandler callbackHandler;
	private ResponseHandler responseHandler;
	
	/**
	 * Guards the one-time part of initialize; clearing it through setInitialized lets the next
	 * initialize build a new executor, handler and host ID.
	 */
	private boolean initialized;
	
	//==============================================================================
	// Constructor
	//==============================================================================
	
	private ConnectionManager() {
	}
	
	//==============================================================================
	// Public Interface Methods
	//==============================================================================
	
	public static ConnectionManager getInstance() {
		return instance;
	}
	
	/**
	 * @param period heartbeat period in milliseconds
	 */
	public static void setDefaultHeartBeatPeriod(int period) {
		// The period is read only when startHeartBeatTask schedules, so a change affects only
		// tasks started afterwards.
		mHeartBeatPeriod = period;
	}
	
	public synchronized void initialize(String[] mfsAddresses, String nomadMRSAddress, int threadPoolSize, ResponseHandler responseHandler, String udid) throws IllegalMRSObjectException, AddressDuplicationException {
		// Both addresses are replaced on every call, even when already initialized; the
		// destination applies to the next send, while the MFS list is read only when an
		// environment is next created.
		this.mfsAddresses = mfsAddresses;
		this.nomadMRSAddress = AddressUtil.createAddress(nomadMRSAddress);
		if (!initialized) {
			this.callbackExecutor = new CoreThreadPoolExecutor(threadPoolSize);
			this.responseHandler = responseHandler;
			this.callbackHandler = new ResponseCallbackHandler(responseHandler);
			makeHostIdAndSequenceId(udid);
			this.initialized = true;
			// Destroying first makes the environment get built with the new host ID and callback
			// handler instead of reusing one from an earlier initialization.
			destroyMRSEnvironment();
			createMRSEnvironment();
		}
	}
	
	public boolean isInitialized() {
		return initialized;
	}
	
	public void setInitialized(boolean initialized) {
		if (!initialized) {
			destroyMRSEnvironment();
		}
		this.initialized = initialized;
	}
	
	public synchronized void createMRSEnvironment() throws IllegalMRSObjectException, AddressDuplicationException {
		if (env == null) {
			MRSConfig config = new com.nhncorp.mrs.config.MRSConfig();
			for (String mfsAddress : mfsAddresses) {
				// Each entry must be host:port with the colon neither first nor last, e.g.
				// "host:9000" gives idx 4, host "host" and port 9000; other entries are skipped,
				// while a non-numeric port throws NumberFormatException.
				int idx = mfsAddress.indexOf(':');
				if (idx > 0 && idx < mfsAddress.length() - 1) {
					config.addSocketAddress(new InetSocketAddress(mfsAddress.substring(0, idx), Integer.valueOf(mfsAddress.substring(idx + 1))));				
				}
			}
			this.env = new MRSEnvironment(config, MRS_NAME, callbackExecutor);
			env.setHostId(hostId);
			// If openSocket throws, the finally block destroys the half-built environment so the
			// next call retries from scratch.
			boolean opened = false;
			try {
				openSocket();
				opened = true;
			} finally {
				if (!opened) {
					destroyMRSEnvironment();
				}
			}
		}
	}
	
	public synchronized void destroyMRSEnvironment() {
		if (env != null) {
			closeSocket();
			this.env.shutdownNow();
			this.env = null;
			Log.i(TAG, "MRSEnvironment is destroyed");
		}
	}
	
	private synchronized void openSocket() throws IllegalMRSObjectException, AddressDuplicationException {
		if (env == null) {
			createMRSEnvironment();
		}
		if (socket == null) {
			socket = env.createSocket(sequenceId);
			Log.i(TAG, "MRS Socket(seq#=)" + sequenceId +" is created.");
			if (socket == null) {
				Log.e(TAG, "Can't initialize socket.");
				throw new IllegalMRSObjectException();
			}
			
			socket.setCallbackHandler(callbackHandler);
		}
	}
	
	private synchronized void closeSocket() {
		socket = null;
	}
	
	/**
	 * Starts the heartbeat task, stopping a running one first.
	 */
	public synchronized void startHeartBeatTask() {
		if (task != null) {
			stopHeartBeatTask();
		}
		task = new HeartBeatTimerTask(this, responseHandler.getGameNo());
		heartBeatTimer = new Timer();
		// The first heartbeat goes out one full period after start, then every period; with the
		// default 120000 ms that is every two minutes.
		heartBeatTimer.schedule(task, mHeartBeatPeriod, mHeartBeatPeriod);
	}
	
	public synchronized void stopHeartBeatTask() {
		if (task != null) {
			heartBeatTimer.cancel();
			heartBeatTimer = null;
			task = null;
		}
	}
	
	public ResponseCallbackHandler getCallbackHandler() {
		return this.callbackHandler;
	}
	
	/**
	 * Sends a packet and waits for its response.
	 * 
	 * @param requestPacket packet to send to the server
	 * @return the response, or null if none arrived
	 */
	public byte[] syncCall(final byte[] requestPacket) {
		if (env == null) {
			try {
				createMRSEnvironment();
			} catch (IllegalMRSObjectException e) {
				Log.e(TAG, "Fail to create MRSEnvironment.");
				return null;
			} catch (AddressDuplicationException e) {
				Log.e(TAG, "AddressDuplicationException");
				return null;
			}
		}
		
		// A fresh monitor per call, so each waiting thread is woken only by its own reply or
		// timeout.
		final Object[] lock = new Object[0];
		
		WorkTable4SynchronousCall.Work work = new WorkTable4SynchronousCall.Work(lock);
		
		// The caller holds this lock from registration until wait releases it, and both
		// putResponse and the timeout task synchronize on it before notify, so an immediate reply
		// cannot notify before this thread waits.
		synchronized (lock) {
			Log.i(TAG, "request packet length = " + requestPacket.length);
			// Registered before sending so a fast reply finds its Work; the key is the long at
			// offset 16, which the reply must carry at offset 4.
			callbackHandler.getWorkTable().putRequest(ByteUtil.getLong(requestPacket, INDEX_REQ_TRANSACTION_ID), work);
			synchronized (this) {
				if (socket == null) {
					return null;
				}
				socket.send(nomadMRSAddress, requestPacket);
			}
			
			try {
				// Woken up either by the response or by the work table timing the request out
				lock.wait();
				if (work.getResponse() != null) {
					Log.i(TAG, "response packet length = " + work.getResponse().length);
				} else {
					// A null response means the work table timed the call out; dropping the
					// environment forces the next call to rebuild it and the socket.
					destroyMRSEnvironment();
					Log.e(TAG, "Timeout is occured.");
				}
			} catch (InterruptedException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				// Restores the interrupt flag; the method then returns whatever response was set,
				// normally null.
				Thread.currentThread().interrupt();
			}
		}
		return work.getResponse();
	}
	
	/**
	 * Sends a packet without waiting for a response, e.g. the heartbeat.
	 * 
	 * @param packet packet to send
	 */
	private synchronized void asyncCall(byte[] packet) {
		if (env == null) {
			try {
				createMRSEnvironment();
			} catch (IllegalMRSObjectException e) {
				Log.e(TAG, "Fail to create MRSEnvironment.");
				return;
			} catch (AddressDuplicationException e) {
				Log.e(TAG, "AddressDuplicationException");
				return;
			}
		}
		if (socket == null) {
			return;
		}
		socket.send(nomadMRSAddress, packet);
	}
	
	/**
	 * Requires initialize to have set responseHandler; each header gets a fresh random transaction
	 * ID.
	 */
	public void makeHeader(ReqHeader reqHeader, short protocolVersion) {
		reqHeader.verMajor = 1;
		reqHeader.verMinor = 3;
		reqHeader.verProtocol = protocolVersion;
		reqHeader.osNo = 2;
		reqHeader.gameNo = responseHandler.getGameNo();
		reqHeader.transactionId = getTransactionId();
		reqHeader.memberNo = responseHandler.getMemberNo();
		reqHeader.authTicket = responseHandler.getCertData();
		Log.d(TAG,"memberNo : " + responseHandler.getMemberNo());
		Log.d(TAG,"gameNo : " + responseHandler.getGameNo());
		
	}

	//==============================================================================
	// Overrided API
	//==============================================================================

	@Override
	protected void finalize() {
		if (this.env != null) {
			this.env.shutdown();
		}
	}
	
	//==============================================================================
	// Private Methods
	//==============================================================================

	private synchronized long getTransactionId() {
		// XORs the low half of one random UUID with the high half of another into a 64-bit ID; it
		// is not checked against pending work.
		UUID uuid = UUID.randomUUID();
		long transactionId = uuid.getLeastSignificantBits();
		UUID uuid2 = UUID.randomUUID();
		long transactionId2 = uuid2.getMostSignificantBits();
		return transactionId ^ transactionId2;
	}
	
	private void makeHostIdAndSequenceId(String udid) {
		// 4 byte host ID from the unsigned UDID hash
		int hashcode = udid.hashCode();
		long unsignedHex = 0;
		// Maps the signed hash to its unsigned 32-bit value, e.g. -1 becomes 0xFFFFFFFF + 1 - 1 =
		// 0xFFFFFFFF; 0 also lands here as 0x100000000, whose low 32 bits are zero.
		if (hashcode > 0) {
			unsignedHex = (long)hashcode;
		} else {
			unsignedHex = 0xFFFFFFFFL + 1 + (long)hashcode;
		}
		// Big-endian split, e.g. 0x12345678 yields 0x12, 0x34, 0x56, 0x78.
		hostId[0] = (byte)(unsignedHex >> 24);
		hostId[1] = (byte)(unsignedHex >> 16);
		hostId[2] = (byte)(unsignedHex >> 8);
		hostId[3] = (byte)unsignedHex;
		// Remainder by 65536, e.g. a nanoTime of 1000000 gives 1000000 - 15 * 65536 = 16960.
		sequenceId = (int)(System.nanoTime() % 0x10000L);
		
		Log.i(TAG, "Host ID: " + Arrays.toString(hostId));
		Log.i(TAG, "Sequence ID: " + sequenceId);
	}
	
	//==============================================================================
	// Inner Classes
	//==============================================================================

	private static class HeartBeatTimerTask extends TimerTask {

		private ConnectionManager parent;
		
		HeartBeatTimerTask(ConnectionManager parent, int gameNo) {
			this.parent = parent;
		}
		
		@Override
		public void run() {
			ReqHeartBeat req = new ReqHeartBeat();
			parent.makeHeader(req.header, (short)0);
			Log.d(TAG, "HeartBeatTimerTask gameNo : "+req.header.gameNo);
			Log.d(TAG, "HeartBeatTimerTask memberNo : "+req.header.memberNo);
			
			if (req.header.memberNo == -1) {
				return;
			}
			// Exceptions are caught because one escaping a TimerTask would cancel the Timer and
			// stop all later heartbeats.
			try {
				byte[] bytes = req.Save();
				parent.asyncCall(bytes);
			} catch (IOException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
			} catch (XDRException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
			}
		}
	}
}
