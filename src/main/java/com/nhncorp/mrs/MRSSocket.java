package com.nhncorp.mrs;

import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.GroupAddress;
import com.nhncorp.mrs.address.UnicastAddress;
import com.nhncorp.mrs.callback.MRSOnDeliverFailContext;
import com.nhncorp.mrs.callback.MRSOnErrorContext;
import com.nhncorp.mrs.callback.MRSOnReceivedContext;
import com.nhncorp.mrs.io.Proxy;
import com.nhncorp.mrs.message.DataMessage;

import java.util.List;
import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MRSSocket is MRS message extraction endpoint. Messages that matches address of this MRSSocket will
 * delivered to application.
 * If this MRSSocket is closed, messages delivered to this ended will be discarded.
 */
public class MRSSocket {
	/**
	 * MRSSocket Log
	 */
	private final Log log = LogFactory.getLog(MRSSocket.class);

	/**
	 * MRS Environment
	 */
	private final MRSEnvironment env;
	/**
	 * MRSSocket Name
	 */
	private final String name;
	/**
	 * MRSSocket address
	 */
	private final UnicastAddress address;
	/**
	 * MRSSocket callback handler
	 */
	private CallbackHandler callbackHandler;
	/**
	 * Message Queue
	 */
	private final Proxy proxy;
	/**
	 * Executor for Callback execution
	 */
	private final Executor executor;

	/**
	 * MRSSocket creation within specified MRSEnvironment
	 * @param env MRSEnvironment where this MRSSocket is to be created
	 * @param name MRSSocket name
	 * @param address MRSSocket address
	 * @param proxy Message queue
	 * @param callbackExecutor Executor for callback execution
	 */
	MRSSocket(MRSEnvironment env, String name, UnicastAddress address, Proxy proxy, Executor callbackExecutor) {
		this.env = env;
		this.name = name;
		this.address = address;
		this.proxy = proxy;
		this.executor = callbackExecutor;
	}

	/**
	 * Return name of MRSSocket
	 * @return MRSSocket name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Return Address of MRSSocket
	 * @return MRSSocket address
	 */
	public UnicastAddress getAddress() {
		return this.address;
	}

	/**
	 * Close MRSSocket and remove it from MRSEnvironment
	 * After calling this function, MRS message is no longer delivered to this MRSSocket.
	 * Dispatching thread may stuff some unread messages for this MRSSocket, and these messages will be thrown out.
	 */
	public void close() {
		// Closing only removes the socket from the environment. There is no local closed flag;
		// isClosed reads environment membership instead.
		env.removeSocket(this);

		if (log.isDebugEnabled()) {
			log.debug("MRSSocket is closed : " + this.getAddress());
		}
	}

	/**
	 * Return whether this MRSSocket is closed or not.
	 * @return if this MRSSocket is closed, return true, opposite return false
	 */
	public boolean isClosed() {
		// Closed means exactly "not held by the environment". A socket that was never added, or
		// was removed by other means, also reports closed.
		return !env.checkIfExists(this);
	}

	/**
	 * Send MRS message to specified destination address
	 * @param destination
	 * @param data
	 */
	public void send(Address destination, byte[] data) {
		//region if it has area id, don't check

		if (destination.getIdcId() == 0) {
			// An IDC ID of 0 is replaced with the environment's IDC ID. This changes the caller's
			// Address object in place, so the same object stays changed after send returns.
			destination.setIDCid(env.getIdcId());
		}

		//endregion if it has area id, don't check

		DataMessage dataMessage = DataMessage.createInstance(this.address, destination, data);

		// createInstance may return null. The message is then dropped with only a debug log, and
		// send returns normally with no signal to the caller.
		if (dataMessage != null) {
			proxy.put(dataMessage);
		} else {
			if (log.isDebugEnabled()) {
				log.debug("Message to send is discarded due to DataMessage creation failure.");
			}
		}
	}

	/**
	 * Return MRSEnvironment of this MRSSocket
	 * @return MRSEnvironment of this MRSSocket
	 */
	public MRSEnvironment getEnvironment() {
		return this.env;
	}

	/**
	 * Sets CallbackHandler for this MRSSocket.
	 * @param handler CallbackHandler for this MRSSocket
	 */
	public synchronized void setCallbackHandler(CallbackHandler handler) {
		// The handler is captured into each task when an event is dispatched. A change here
		// affects only events dispatched afterwards; tasks already submitted keep the old handler.
		this.callbackHandler = handler;
	}

	/**
	 * MRSSocket finalizer.
	 * @throws Throwable finalize error
	 */
	protected void finalize() throws Throwable {
		if (log.isDebugEnabled()) {
			log.debug("MRSSocket is finalized. MRSEnvironment : " + env + " Name : " + name);
		}

		super.finalize();
	}

	/**
	 * Join into GroupAddress
	 * @param groupAddress groupAddress to join
	 * @return if successfully joined into GroupAddress, return true
	 */
	public boolean joinGroupAddress(GroupAddress groupAddress) {
		//region if it has area id, check it
		boolean result = true;

		// Only an IDC ID of 0 (filled from the environment) or the environment's own ID is
		// accepted. Any other ID fails without touching the environment.
		if (groupAddress.getIdcId() == 0 || groupAddress.getIdcId() == env.getIdcId()) {
			if (groupAddress.getIdcId() == 0) {
				// This mutates the caller's GroupAddress, which also recomputes its cached hash
				// code.
				groupAddress.setIDCid(env.getIdcId());
			}

			result = env.addSocketToGroup(groupAddress, this);
		} else {
			if (log.isWarnEnabled()) {
				log.warn("Wrong Area ID. Join failed.");
			}

			result = false;
		}

		//endregion if it has area id, check it

		return result;
	}

	/**
	 * Leave from GroupAddress
	 * @param groupAddress GroupAddress to leave
	 * @return if successfully left from GroupAddress, return true;
	 */
	public boolean leaveGroupAddress(GroupAddress groupAddress) {
		// Unlike joinGroupAddress, the IDC ID is neither checked nor filled in here.
		return env.removeSocketFromGroup(groupAddress, this);
	}

	/**
	 * Get registered group address list
	 * @return list of groupaddress to which this MRSSocket belongs
	 */
	public List<GroupAddress> getGroupAddressList() {
		return env.getGroupAddressListForSocket(this);
	}

	/**
	 * Process received message based on callback handler
	 * @param source source address
	 * @param destination destination address
	 * @param message received message
	 */
	void processReceive(final Address source, final Address destination, final byte[] message) {
		// With no handler the event is logged and discarded. Nothing is kept for a handler set
		// later.
		final CallbackHandler handler = callbackHandler;
		if (handler == null) {
			if (log.isWarnEnabled()) {
				log.warn("CallbackHandler is not set.");
			}
		} else {
			// The task doubles as the context object and exposes the same source, destination and
			// message it passes to the handler. The message array is handed on without copying.
			class RunnableHandlerTask implements Runnable, MRSOnReceivedContext {
				private CallbackHandler taskHandler = null;

				public RunnableHandlerTask(CallbackHandler handler) {
					taskHandler = handler;
				}

				public void run() {
					taskHandler.onReceived(MRSSocket.this, source, destination, message);
				}

				public Address getSourceAddress() {
					return source;
				}

				public Address getDestinationAddress() {
					return destination;
				}

				public byte[] getMessage() {
					return message;
				}
			}

			// The handler runs on the executor's thread, so this debug line may appear before or
			// after the callback runs.
			executor.execute(new RunnableHandlerTask(handler));

			if (log.isDebugEnabled()) {
				log.debug("Received a message from : " + source + " to : " + destination);
			}
		}
	}

	/**
	 * Process MRS message delivery failure event based on callback handler
	 * @param destination destination address
	 * @param message message that delivery is failed
	 */
	void processDeliverFail(final Address destination, final byte[] message) {
		final CallbackHandler handler = callbackHandler;
		if (handler == null) {
			if (log.isWarnEnabled()) {
				log.warn("CallbackHandler is not set.");
			}
		} else {
			class RunnableHandlerTask implements Runnable, MRSOnDeliverFailContext {
				private CallbackHandler taskHandler = null;

				public RunnableHandlerTask(CallbackHandler handler) {
					taskHandler = handler;
				}

				public void run() {
					taskHandler.onDeliverFail(MRSSocket.this, destination, message);
				}

				public Address getDestinationAddress() {
					return destination;
				}

				public byte[] getMessage() {
					return message;
				}
			}

			executor.execute(new RunnableHandlerTask(handler));

			if (log.isErrorEnabled()) {
				log.error("Delivery Fail. Destination : " + destination);
			}
		}
	}

	/**
	 * Process MRSError event based on callback handler
	 * @param destination destination address that has invoked error
	 * @param mrsError MRSError object
	 */
	void processError(final Address destination, final MRSError mrsError) {
		final CallbackHandler handler = callbackHandler;
		if (handler == null) {
			if (log.isWarnEnabled()) {
				log.warn("CallbackHandler is not set.");
			}
		} else {
			class RunnableHandlerTask implements Runnable, MRSOnErrorContext {
				private CallbackHandler taskHandler = null;

				public RunnableHandlerTask(CallbackHandler handler) {
					taskHandler = handler;
				}

				public void run() {
					taskHandler.onError(MRSSocket.this, destination, mrsError);
				}

				public MRSError getError() {
					return mrsError;
				}

				public Address getDestinationAddress() {
					return destination;
				}
			}

			executor.execute(new RunnableHandlerTask(handler));

			if (log.isErrorEnabled()) {
				log.error("MRSError occurred. Destination : " + destination + " Error : " + mrsError.getErrorCode());
			}
		}
	}

	/**
	 * MRSSocket.equals method
	 * @param obj Object to equal with this
	 * @return if two object is same, return true
	 */
	public boolean equals(Object obj) {
		boolean result = false;

		if (obj instanceof MRSSocket) {
			MRSSocket mrsSocket = (MRSSocket) obj;

			// Equality uses only name and address. Sockets in different environments with the same
			// name and address are equal.
			if (mrsSocket.getName().equals(this.getName()) && mrsSocket.getAddress().equals(this.getAddress())) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * MRSSocket hashCode
	 */
	private volatile int hashCode = 0;

	/**
	 * MRSSocket hashCode method
	 * @return Return hashCode of MRSSocket
	 */
	public int hashCode() {
		// The hash is cached lazily with 0 as the "not yet computed" mark. A result that is itself
		// 0 is simply recomputed on each call.
		if (hashCode == 0) {
			int result = 17;

			result = 37 * result + this.getName().hashCode();
			result = 37 * result + this.getAddress().hashCode();

			hashCode = result;
		}

		return hashCode;
	}

	/**
	 *
	 * @return
	 * <pre><code>
	 * "MRSEnvironment : " + env.getName() + "'s MRSSocket " + getName() + " Address : " + getAddress().toString()
	 * </code></pre>
	 */
	public String toString() {
		return "MRSEnvironment : " + env.getName() + "'s MRSSocket " + getName() + " Address : " + getAddress().toString();
	}

	/**
	 * finalizer
	 */
	private final Object finalizerGuardian = new Object() {
		protected void finalize() throws Throwable {
			super.finalize();
		}
	};
}
