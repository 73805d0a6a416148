/*
 * Connects a process to an MRS server over one TCP connection and lets many MRSSocket endpoints
 * share it. Each endpoint is registered by name in socketMap and by UnicastAddress in an
 * AddressTable, and every registration change is reported to the server as an update message.
 * Building an environment validates the configuration, takes a sequence ID and activates an
 * MRSHandler. Activation connects (primary server first, then a shuffled list), runs a handshake
 * on a helper thread and then starts the handler thread. That thread reads messages from the
 * shared receiver, hands data to the matching sockets and answers server control messages. On
 * connection loss or redirect it reconnects, and when stopped it clears all registrations and
 * closes the TCP socket. The handler's volatile state field, read by isActive(), is written by
 * caller threads, the handshake thread and the handler thread, and decides whether public
 * operations proceed.
 */
package com.nhncorp.mrs;

import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressDuplicationException;
import com.nhncorp.mrs.address.AddressUtil;
import com.nhncorp.mrs.address.GroupAddress;
import com.nhncorp.mrs.address.UnicastAddress;
import com.nhncorp.mrs.config.MRSConfigure;
import com.nhncorp.mrs.controlvo.BaseControlVO;
import com.nhncorp.mrs.controlvo.ConnectVO;
import com.nhncorp.mrs.controlvo.ControlObject;
import com.nhncorp.mrs.controlvo.DeliverFailVO;
import com.nhncorp.mrs.controlvo.DisconnectVO;
import com.nhncorp.mrs.controlvo.EchoReqVO;
import com.nhncorp.mrs.controlvo.QueryRoutingReqVO;
import com.nhncorp.mrs.controlvo.RedirectVO;
import com.nhncorp.mrs.controlvo.TraceRouteReqVO;
import com.nhncorp.mrs.io.AbstractReceiver;
import com.nhncorp.mrs.io.AbstractSender;
import com.nhncorp.mrs.io.Forwadable;
import com.nhncorp.mrs.io.IOStreamHolder;
import com.nhncorp.mrs.io.MRSReceiver;
import com.nhncorp.mrs.io.MRSSender;
import com.nhncorp.mrs.io.Proxy;
import com.nhncorp.mrs.io.Receiver;
import com.nhncorp.mrs.io.Sender;
import com.nhncorp.mrs.message.ControlMessage;
import com.nhncorp.mrs.message.DataMessage;
import com.nhncorp.mrs.message.MRSMessage;
import com.nhncorp.mrs.message.Message;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * MRSEnvironment indicates a Service Point of MRS. In addition, permits, in
 * order to use MRS functionality, a connection with MRSServer and manages it
 * when it is unavailable.
 * <p>
 * This is a main class of this library. Every function needs a properly
 * initialized MRSEnvironment.
 * <p>
 * A MRSEnvironment object must be initialized with MRSConfigure instance.
 * <p>
 * Also, MRSEnvironment supports a Singleton environment.
 * <p>
 * Multiple {@link MRSSocket} objects can be created with a MRSEnvironment
 * instance. Each of MRSSocket is differentiated by a {@link UnicastAddress}.
 * MRSEnvironment provides a MRSSocket creation method and takes in charge of
 * registration of UnicastAddress into MRSServer.
 * <p>
 * Also, a MRSService control message managements are taken in charge by this
 * class.(e.g. Update)
 * 
 * 
 */
public class MRSEnvironment {

    /**
     * Lifecycle of a handler: CLOSED when built or finished, TCPCONNECTED once TCP connects,
     * HANDSHAKED once the connect reply is processed, ACTIVATED once usable, and ONRECONNECT,
     * ONREDIRECT, CONNECTIONLOST and ONDISCONNECT during recovery or shutdown. Only ACTIVATED
     * counts as active, so every other state makes socket creation and lookup refuse.
     */
    private enum HandlerState {
        CLOSED, TCPCONNECTED, HANDSHAKED, ONRECONNECT, ACTIVATED, CONNECTIONLOST, ONREDIRECT, ONDISCONNECT
    }

    /**
     * Name given to environments built without an explicit name.
     */
    private final static String DEFAULT_CONNECTOR_NAME = "Unnamed";

    private final static int USER_SEQ_LOWER_BOUND = 0;

    /**
     * Inclusive upper limit for caller-chosen sequence IDs; together with the check against zero,
     * the accepted range is 0 through 65535.
     */
    private final static int USER_SEQ_UPPER_BOUND = 65535;

    /**
     * Shared default environment returned by getDefaultEnvironment; both overloads are static
     * synchronized, so reads and writes happen under the class lock.
     */
    private static MRSEnvironment env = null;

    /**
     * Instance-ID counters keyed by sequence number. The map is static, so every environment in
     * the JVM draws from the same counter for a given sequence.
     */
    private static ConcurrentHashMap<Integer, AtomicInteger> instanceHolder = new ConcurrentHashMap<Integer, AtomicInteger>();

    private static final Log log = LogFactory.getLog(MRSEnvironment.class);

    /**
     * Set true by activate and false by the handler thread when its loop ends;
     * getDefaultEnvironment reads it to decide whether to reactivate. It is volatile because those
     * writers run on different threads.
     */
    private volatile boolean activated = false;

    /**
     * Optional host override set through setHostId. When present, generated socket addresses use
     * it instead of the local address of the server connection, and createSocket(name, address)
     * accepts it as a valid host part.
     */
    private InetAddress hostAddress = null;

    private final MRSConfigure config;

    private final String name;

    /**
     * Registry of local sockets by unicast address and group membership; the receive loop routes
     * through it, and the control message manager is built over it to produce update messages.
     */
    private final AddressTable addressTable;

    /**
     * Name-to-socket index; its putIfAbsent makes socket names unique within this environment.
     */
    private final ConcurrentMap<String, MRSSocket> socketMap;

    private AtomicInteger nextUnnamedConnectionNumber;

    /**
     * Handler of the latest activation; activate replaces it, and all state queries and message
     * sending go through it.
     */
    private MRSHandler currentMRSHandler;

    /**
     * Sequence ID fixed at construction; it forms the sequence part of addresses made by
     * createSocket(String), and caller-chosen sequence IDs equal to it are rejected.
     */
    private final int sequenceNumber;

    /**
     * Returns only a fully connected and handshaked environment: configuration, sequence ID or
     * activation failures all surface as IllegalMRSObjectException. A null executor lets the
     * handler create its own thread pool.
     */
    public MRSEnvironment(MRSConfigure config, String name, Executor executor) throws IllegalMRSObjectException {
        if (config == null || !config.isValid()) {
            if (log.isFatalEnabled()) {
                log.fatal("Wrong configuration. MRSEnvironment NOT CREATED");
            }
            throw new IllegalMRSObjectException("Configuration file is invalid or NULL.");
        }

        this.config = config;
        this.name = name;

        // The tables must exist before activate, because the handler's control message manager is
        // built over addressTable and the handshake may read it.
        addressTable = new AddressTable();
        socketMap = new ConcurrentHashMap<String, MRSSocket>();
        nextUnnamedConnectionNumber = new AtomicInteger(0);
        currentMRSHandler = null;

        // Generate sequence number of this environment
        SequenceIDGenerator newSequenceID;
        int newID;

        // Any failure of the generator, checked or not, is turned into IllegalMRSObjectException
        // so the constructor exposes a single failure type.
        try {
            newSequenceID = new SequenceIDGenerator();
            newID = newSequenceID.getNewSequenceID();
            sequenceNumber = newID;
            if (log.isDebugEnabled()) {
                log.debug("New sequence ID: " + sequenceNumber);
            }
        } catch (Exception e) {
            if (log.isFatalEnabled()) {
                log.fatal("Can't generate new sequence ID");
                e.printStackTrace();
            }
            throw new IllegalMRSObjectException("Can't generate new sequence ID");
        }

        // activate blocks until the connect-and-handshake sequence has finished; a SocketException
        // means no server answered a valid handshake.
        try {
            activate(executor);
        } catch (SocketException e) {
            if (log.isFatalEnabled()) {
                log.fatal("Can't activate new MRSEnvironment");
                e.printStackTrace();
            }
            throw new IllegalMRSObjectException("MRSEnvironment failed to be activated.");
        }

        if (log.isInfoEnabled()) {
            String logMsg = "MRSEnvironment is created sucessfully - name=" + this.name + ", sequencenumber="
                    + sequenceNumber;
            log.info(logMsg);
        }
    }

    /**
     * Uses the default name "Unnamed" and lets the handler choose its executor.
     */
    public MRSEnvironment(MRSConfigure config) throws IllegalMRSObjectException {
        this(config, DEFAULT_CONNECTOR_NAME, null);
    }

    public MRSEnvironment(MRSConfigure config, String name) throws IllegalMRSObjectException {
        this(config, name, null);
    }

    public MRSEnvironment(MRSConfigure config, Executor executor) throws IllegalMRSObjectException {
        this(config, DEFAULT_CONNECTOR_NAME, executor);
    }

    /**
     * Returns available default MRSEnvironment instance. If does not exists,
     * creates new one.
     * <p>
     * If there is no connection to MRSServer(disconnected due to unknown
     * reasons)
     * and an application requests it using this, it tries to connect
     * with MRSServer. If it cannot resume connection, throws an Exception.
     * 
     * @return MRSEnvironment object
     * @throws IllegalMRSObjectException when failed to connect with MRSServer or the configuration is null or invalid
     */
    public static synchronized MRSEnvironment getDefaultEnvironment(MRSConfigure config)
            throws IllegalMRSObjectException {
        // Passes a null executor, so the handler creates its own cached pool or single-thread
        // executor.
        return getDefaultEnvironment(config, null);
    }

    /**
     * Returns available default MRSEnvironment instance. If does not exists,
     * creates new one.
     * <p>
     * If there is no connection to MRSServer(disconnected due to unknown
     * reasons)
     * and an application requests it using this, it tries to connect
     * with MRSServer. If it cannot resume connection, throws an Exception.
     * <p>
     * If ordered mode is 1, this method ignores a passed Executor.
     * It uses Executors.newSingleThreadExecutor() instead.
     * 
     * @param config Configuration object
     * @param executor When user-callback is needed, uses passed executor instead of internally-created one.(optional)
     * @return MRSEnvironment object
     * @throws IllegalMRSObjectException when failed to connect with MRSServer or the configuration is null or invalid
     */
    public static synchronized MRSEnvironment getDefaultEnvironment(MRSConfigure config, Executor executor)
            throws IllegalMRSObjectException {
        // Only the first call uses config and executor to build the instance named "DEFAULT";
        // later calls return that instance and use executor only if a reactivation is needed.
        if (env == null) {
            env = new MRSEnvironment(config, "DEFAULT", executor);
            return env;
        }

        // activated turns false once the handler loop has ended, so a stopped default environment
        // is reconnected with a fresh handler instead of being returned dead.
        if (!env.activated) {
            try {
                env.activate(executor);
            } catch (SocketException e) {
                if (log.isFatalEnabled()) {
                    log.fatal("Try to return existing default ENV, but failed to activate it.");
                    e.printStackTrace();
                }
                // shutdownNow acts only if the handler reports ACTIVATED; after a failed
                // activation the new handler is CLOSED, so this call only logs.
                env.shutdownNow();
                throw new IllegalMRSObjectException("Can't activate");
            }
        }
        return env;
    }

    /**
     * Synchronized so that concurrent callers cannot start two handlers. init connects and
     * handshakes before the handler thread starts. If init throws, activated stays false and
     * currentMRSHandler still points at the new handler in CLOSED state.
     */
    private synchronized void activate(Executor executor) throws SocketException {
        if (activated) {
            if (log.isDebugEnabled()) {
                log.debug("Unexpected active() -- Already ACTIVATED");
            }
        } else {
            MRSHandler mrsHandler = new MRSHandler(executor);
            // Assigned before init so that state queries see the new handler even when init fails.
            currentMRSHandler = mrsHandler;
            mrsHandler.init();
            (new Thread(mrsHandler)).start();
            // init left the state at HANDSHAKED; switching to ACTIVATED here is what lets isActive
            // and socket creation succeed.
            currentMRSHandler.setHandlerState(HandlerState.ACTIVATED);
            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- ACTIVATED");
            }
            activated = true;
        }
    }

    /**
     * Sends a DISCONNECT message to MRSServer. The MRSHandler stops when the
     * server answers it; this method does not wait for that. After this call,
     * isActive() will return false.
     * 
     * @see #isActive()
     */
    public void shutdown() {
        // Setting ONDISCONNECT at once makes isActive false, so new socket operations are refused
        // while the DISCONNECT request is in flight. The loop stops only when the server's
        // DisconnectVO reply reaches processDisconnectResponse.
        if (isActive()) {
            currentMRSHandler.state = HandlerState.ONDISCONNECT;

            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- ONDISCONNECT");
            }

            if (log.isInfoEnabled()) {
                log.info("MRSHandler shutdown complete");
            }
            currentMRSHandler.dispose();

        } else {
            if (log.isErrorEnabled()) {
                log.error("Unexpected SHUTDOWN -- State is NOT ACTIVATED");
            }
        }
    }

    /**
     * Stops the message loop of the current MRSHandler without sending a
     * DISCONNECT message to MRSServer.
     * 
     * @see #isActive()
     */
    public void shutdownNow() {
        // Only sets the handler's stop flag. The loop notices it after its current receive
        // returns, and the cleanup at the end of run then clears sockets and closes the
        // connection.
        if (isActive()) {
            currentMRSHandler.state = HandlerState.ONDISCONNECT;

            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- ONDISCONNECT");
            }
            currentMRSHandler.shutdown();

            if (log.isInfoEnabled()) {
                log.info("MRSHandler shutdown complete");
            }
        } else {
            if (log.isErrorEnabled()) {
                log.error("Unexpected SHUTDOWN -- State is NOT ACTIVATED");
            }
        }
    }

    /**
     * Tests whether passed Address deliverable to this environment.
     * 
     * @param addr passed address
     * @return True if MRSEnvironment can deliver to address
     * @throws IllegalArgumentException IllegalArgumentException when Address is null
     */
    public boolean isLocalDeliverable(Address addr) throws IllegalArgumentException {
        // Delegates to the address table, which decides whether any local socket answers to addr.
        return addressTable.isLocalDeliverable(addr);
    }

    /**
     * @return whether MRSHandler of this environment is activated
     */
    public boolean isActive() {
        // Transitional states such as HANDSHAKED, ONRECONNECT or ONREDIRECT all count as inactive.
        return currentMRSHandler.getHandlerState() == HandlerState.ACTIVATED;
    }

    /**
     * @return True when current MRS Environment is connection-closed.
     */
    public boolean isClosed() {
        return currentMRSHandler.getHandlerState() == HandlerState.CLOSED;
    }

    /**
     * Get current sequence number
     * 
     * @return Sequence number
     */
    public int getSequenceNo() {
        return sequenceNumber;
    }

    public InetAddress getLocalInetAddress() {
        // Returns the local side of the TCP connection to the server, or null when the environment
        // is not active.
        return isActive() ? currentMRSHandler.getLocalInetAddress() : null;
    }

    /**
     * Get current MRSServer's address
     * 
     * @return If state is not ACTIVATED, returns null, otherwise returns
     *         address of MRSServer
     */
    public InetAddress getServerInetAddress() {
        // Built from the connected socket's remote address; null unless the environment is active.
        return isActive() ? currentMRSHandler.getCurrentMRSServerAddress().getAddress() : null;
    }

    /**
     * Return IDC ID of this environment.
     * <p>
     * Returns -1 when not activated.
     * <p>
     * 
     * @return IDC ID
     */
    public int getIdcId() {
        // The ID is the area ID the server sent in its connect reply; -1 marks the inactive case.
        int i;
        if (!isActive()) {
            if (log.isErrorEnabled()) {
                log.error("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            i = -1;
        } else {
            i = currentMRSHandler.getIdcId();
        }
        return i;
    }

    /**
     * Returns the host ID set by {@link #setHostId(byte[])}.
     * 
     * @return Host ID or null
     */
    public byte[] getHostId() {
        // Returns the raw four address bytes of the stored override, or null when none is set.
        return hostAddress == null ? null : hostAddress.getAddress();

    }

    /**
     * Sets Host ID of this environment.
     * 
     * @param hostId Host ID value
     * @throws IllegalArgumentException when len(hostId) is NOT 4.
     */
    public void setHostId(byte[] hostId) {
        // null clears the override. Any array whose length is not 4 is rejected, so only
        // IPv4-sized IDs are accepted, and a getByAddress failure also leaves the override
        // cleared.
        if (hostId == null) {
            hostAddress = null;
        } else {
            if (4 != hostId.length) {
                throw new IllegalArgumentException();
            }
            try {
                hostAddress = InetAddress.getByAddress(hostId);
            } catch (Exception e) {
                hostAddress = null;
            }

        }
    }

    private String createNameForUnnamedSocket() {
        // Produces names like UnNamedConnection0, UnNamedConnection1; a caller who already took
        // one of these names makes the matching generated name fail with
        // AddressDuplicationException.
        return "UnNamedConnection" + nextUnnamedConnectionNumber.getAndIncrement();
    }

    /**
     * Creates MRSSocket instance that has a generated name and dynamic
     * UnicastAddress
     * <p>
     * This provides ease to create MRSSocket.
     * 
     * @return Successfully created MRSSocket.
     * @throws IllegalMRSObjectException when Something problem occur.(e.g.
     *             MRS failed to be activated.)
     */
    public MRSSocket createSocket() throws IllegalMRSObjectException {
        // Generated names are normally unused, but any AddressDuplicationException, including one
        // from the address table, is rethrown as IllegalMRSObjectException.
        try {
            return createSocket(createNameForUnnamedSocket());
        } catch (AddressDuplicationException e) {
            // Should not reach here.
            throw new IllegalMRSObjectException("???");
        }
    }

    /**
     * Creates a new MRSSocket instance with name specified.
     * The UnicastAddress that this instance will have will be
     * [ this environment's IDCID + sequence number + auto-generated InstanceID ].
     * 
     * @param name the name of the socket
     * @return Created MRSSocket instance
     * @throws AddressDuplicationException when new Socket is cannot be published to MRSServer
     * @throws IllegalMRSObjectException when MRSEnvironment is not activated.
     */
    public MRSSocket createSocket(String name) throws AddressDuplicationException, IllegalMRSObjectException {
        // The address uses this environment's own sequence number plus a JVM-wide instance
        // counter, so repeated calls produce instance IDs 0, 1, 2 and so on.
        int sequenceID = sequenceNumber;
        int instanceID = getInstanceID(sequenceID);
        return createSocket(name, sequenceNumber, instanceID);
    }

    /**
     * Creates a new MRSSocket instance with sequence ID.
     * The underlying UnicastAddress {@code IDCID(of this Env) + SeqID(user-setting) + InstanceID(0)}
     * 
     * @param sequenceID The sequence ID of ubderlying UnicastAddress
     * @return Created MRSSocket instance
     * @throws AddressDuplicationException . SequenceID is same to MRSEnvironment's or out of boundary
     * @throws IllegalMRSObjectException - When MRSEnvironment is not activated.
     */
    public MRSSocket createSocket(int sequenceID) throws AddressDuplicationException, IllegalMRSObjectException {
        // This sequence number is held back for createSocket(String). The range is inclusive, so 0
        // and 65535 pass and 70000 fails; both kinds of rejection are reported as
        // AddressDuplicationException.
        if (sequenceID == sequenceNumber) {
            String warning = "SequenceID is the same to MRSEnvironment : " + sequenceID;
            if (log.isWarnEnabled()) {
                log.warn(warning);
            }
            throw new AddressDuplicationException(warning);
        } else if (sequenceID < 0 || sequenceID > USER_SEQ_UPPER_BOUND) {
            if (log.isFatalEnabled()) {
                log.fatal("Sequence ID is out of bound -- " + sequenceID);
            }
            throw new AddressDuplicationException("Sequcne ID is " + sequenceID
                    + ". User sequence ID must be between 1 to 1000");
        }

        // Instance ID is always 0 here, so each caller-chosen sequence ID yields at most one
        // address; a second registration with the same ID is refused by makeAndRegisterSocket.
        return createSocket(createNameForUnnamedSocket(), sequenceID, 0);
    }

    /**
     * Creates a new MRSSocket instance with connector name and sequence ID.
     * The underlying UnicastAddress {@code IDCID(of this Env) + SeqID(user-setting) + InstanceID(0)}
     * 
     * @param name Connector name
     * @param sequenceID The sequence ID of underlying UnicastAddress
     * @return Created MRSSocket instance
     * @throws AddressDuplicationException - SequenceID is same to MRSEnvironment's or out of boundary
     * @throws IllegalMRSObjectException - When MRSEnvironment is not activated

     */
    public MRSSocket createSocket(String name, int sequenceID) throws AddressDuplicationException,
            IllegalMRSObjectException {
        // Same sequence checks as createSocket(int), but with the caller's name instead of a
        // generated one.
        if (sequenceID == sequenceNumber) {
            String warning = "SequenceID is the same to MRSEnvironment : " + sequenceID;
            if (log.isWarnEnabled()) {
                log.warn(warning);
            }
            throw new AddressDuplicationException(warning);
        } else if (sequenceID < 0 || sequenceID > USER_SEQ_UPPER_BOUND) {
            if (log.isFatalEnabled()) {
                log.fatal("Sequence ID is out of bound -- " + sequenceID);
            }
            throw new AddressDuplicationException("Sequcne ID is " + sequenceID
                    + ". User sequence ID must be between 1 to 1000");
        }
        return createSocket(name, sequenceID, 0);
    }

    /**
     * Builds the address from the server-assigned IDC ID, a host part, and the given sequence and
     * instance IDs, then registers it; it needs an active handler because the IDC ID and local
     * address come from the live connection.
     */
    private MRSSocket createSocket(String name, int sequenceID, int instanceID) throws AddressDuplicationException,
            IllegalMRSObjectException {
        if (!isActive()) {
            if (log.isFatalEnabled()) {
                log.fatal("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            throw new IllegalMRSObjectException("MRSEnvironment NOT Activated");
        }

        int idcID = currentMRSHandler.getIdcId();

        InetAddress localInetAddr;

        // A configured host ID takes precedence over the local address of the server connection.
        if (hostAddress != null) {
            localInetAddr = hostAddress;
        } else {
            localInetAddr = currentMRSHandler.getLocalInetAddress();
        }

        UnicastAddress unicastAddress = AddressUtil.createUnicastAddress(idcID, localInetAddr, sequenceID, instanceID);

        return makeAndRegisterSocket(name, unicastAddress);
    }

    /**
     * Creates a new MRSSocket instance with given a UnicastAddress instance.
     * <p>
     * The Host ID of a given UnicastAddress must be the host's one.
     * 
     * @param unicastAddress Target address
     * @return Created MRSSocket instance
     * @throws AddressDuplicationException - If The address is already registered
     * @throws IllegalMRSObjectException - When MRSEnvironment is not activated or IDC ID of given UnicastAddress
     * is different with this one.
     */
    public MRSSocket createSocket(UnicastAddress unicastAddress) throws AddressDuplicationException,
            IllegalMRSObjectException {
        // Generates a name so that only the address is checked by the caller's rules.
        return createSocket(createNameForUnnamedSocket(), unicastAddress);
    }

    /**
     * Creates new MRSSocket instance with a passed UnicastAddress instance and a Connector name.
     * MRSSocket - UnicastAddress - Connector name
     * <p>
     * The HostID of given UnicastAddress must be as same to host's one.
     * 
     * @param name Name of MRSSocket
     * @param unicastAddress UnicastAddress instance to register
     * @return Created MRSSocket
     * @throws AddressDuplicationException - When passed UnicastAddress or name is already used
     * @throws IllegalMRSObjectException - When MRSEnvironment is not activated, IDC ID(other than '0') is different
     * with the one of current MRSEnvironment or the Host ID is wrong
     */
    public MRSSocket createSocket(String name, UnicastAddress unicastAddress) throws AddressDuplicationException,
            IllegalMRSObjectException {
        if (!isActive()) {
            if (log.isFatalEnabled()) {
                log.fatal("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            throw new IllegalMRSObjectException("MRSEnvironment NOT activated");
        }

        int idcID = unicastAddress.getIdcId();

        // An IDC ID of 0 is accepted as a placeholder, and any other value must equal the
        // server-assigned one; for example, with environment IDC 3, an address with IDC 5 is
        // rejected.
        if (getIdcId() != idcID && idcID != 0) {
            String err = "Passed UnicastAddress has wrong IDC ID (" + idcID + ")";
            if (log.isWarnEnabled()) {
                log.warn(err);
            }
            throw new IllegalMRSObjectException(err);
        }

        // IDC ID 0 stands for the IDC of this environment
        if (idcID == 0) {
            // Writes into the caller's address object, so after the call that object holds the
            // real IDC ID.
            unicastAddress.setIDCid(getIdcId());
        }

        // The host part must match either the local address of the server connection or the
        // configured host ID; anything else is refused.
        InetAddress givenAddress = unicastAddress.getHostID();
        InetAddress localInetAddress = currentMRSHandler.getLocalInetAddress();

        // Host ID SHOULD BE the local address or the configured host ID
        if (!(givenAddress.equals(localInetAddress))) {
            if (hostAddress == null || !givenAddress.equals(hostAddress)) {
                if (log.isWarnEnabled()) {
                    log.warn("Wrong HostID. Given : " + givenAddress + " / Local : " + localInetAddress);
                }
                throw new IllegalMRSObjectException("Wrong Host ID");
            }

        }
        return makeAndRegisterSocket(name, unicastAddress);
    }

    /**
     * Claims the name first with putIfAbsent, so concurrent creators with the same name get one
     * winner, then registers the address. If the address is refused, the name is released again,
     * so a failed call leaves neither map changed. The socket object is built before either check
     * and is simply dropped on failure.
     */
    private MRSSocket makeAndRegisterSocket(String name, UnicastAddress unicastAddress)
            throws AddressDuplicationException {
        MRSSocket newSocket;
        newSocket = currentMRSHandler.makeMRSSocket(name, unicastAddress);
        MRSSocket socketForCheck = socketMap.putIfAbsent(name, newSocket);
        if (socketForCheck == null) {
            if (log.isInfoEnabled()) {
                log.info("Creating socket registered to SocketMap : " + name);
            }
            if (addressTable.add(newSocket)) {
                if (log.isInfoEnabled()) {
                    log.info("MRSSocket registered to AddressTable : " + newSocket);
                }
                // Sent only after both registrations succeed, so the server hears about an address
                // only once it can be routed locally.
                currentMRSHandler.processUpdateJobForNew();
                return newSocket;
            }
            String err = "New MRSSocket failed to register to AddressTable : " + newSocket;
            if (log.isErrorEnabled()) {
                log.error(err);
            }
            socketMap.remove(name);
            throw new AddressDuplicationException();
        }
        String err = "The MRSSocket name ALREADY exists in the socketMap : " + name;
        if (log.isErrorEnabled()) {
            log.error(err);
        }
        throw new AddressDuplicationException();
    }

    /**
     * Gets MRSSocket instance by passed Name.
     * 
     * @param name The name of Target MRSSocket
     * @return Retrieved MRSSocket or null (If cannot found)
     */
    public MRSSocket getSocket(String name) {
        // Looks up by name only; returns null while the environment is inactive or when no socket
        // has that name.
        MRSSocket socket;
        if (!isActive()) {
            if (log.isErrorEnabled()) {
                log.error("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            socket = null;
        } else {
            socket = socketMap.get(name);
            if (log.isDebugEnabled()) {
                if (socket == null) {
                    log.debug("No such MRSSocket(" + name + ")");
                } else {
                    log.debug("Socket found(" + socket + ")");
                }
            }
        }
        return socket;
    }

    /**
     * Get MRSSocket instance by UnicastAddress
     * 
     * @param unicastAddress UnicastAddress of MRSSocket to retrieve
     * @return MRSSocket or null(If cannot found)
     */
    public MRSSocket getSocket(UnicastAddress unicastAddress) {
        MRSSocket mrsSocket;
        if (!isActive()) {
            if (log.isErrorEnabled()) {
                log.error("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            mrsSocket = null;
        } else {
            // Addresses with IDC ID 0 are rewritten to this environment's ID before lookup,
            // because stored addresses carry the real ID; the argument object itself is changed.
            if (unicastAddress.getIdcId() == 0) {
                unicastAddress.setIDCid(getIdcId());
            }
            mrsSocket = addressTable.find(unicastAddress);
            if (log.isDebugEnabled()) {
                if (mrsSocket != null) {
                    log.debug("MRSSocket found : " + mrsSocket);
                } else {
                    log.debug("No such socket found : " + unicastAddress);
                }
            }
        }
        return mrsSocket;
    }

    /**
     * Get a MRSSocket instance that has both UnicastAddress and connector name.
     * If some field is not correct, returns null.
     * 
     * @param name name of MRSSocket descriptor
     * @param unicastAddress UnicastAddresss of the object
     * @return MRSSocket instance or null
     */
    public MRSSocket getSocket(String name, UnicastAddress unicastAddress) {
        MRSSocket socket;
        if (!isActive()) {
            if (log.isErrorEnabled()) {
                log.error("NOT ACTIVATED state. Currently -- " + currentMRSHandler.state);
            }
            socket = null;
        } else {
            if (unicastAddress.getIdcId() == 0) {
                unicastAddress.setIDCid(getIdcId());
            }

            // A socket is returned only when both the name and the address match; a name held by a
            // socket with another address yields null.
            if (socketMap.containsKey(name)) {
                socket = socketMap.get(name);
                if (socket.getAddress().equals(unicastAddress)) {
                    if (log.isDebugEnabled()) {
                        log.debug("MRSSocket found : " + socket);
                    }
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("Socket name found. But difference UnicastAddress : " + socket);
                    }
                    socket = null;
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("No such socket name found : " + name);
                }
                socket = null;
            }
        }
        return socket;
    }

    public List<UnicastAddress> getAllUnicastAddress() {
        return addressTable.getAllUnicastAddress();
    }

    /**
     * Gets group address map.
     * <p>
     * GroupAddress can be subscribed by some sockets so, return the set of addresses.
     * 
     * @return set of socket's UnicastAddress that subscribe the gorup
     */
    public Map<GroupAddress, Set<UnicastAddress>> getGroupAddressMap() {
        return addressTable.getGroupAddressMap();
    }

    /**
     * Gets the name of MRSEnvironment.
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * First caller for a sequence gets 0 by installing a new counter. If another thread installs
     * the counter first, putIfAbsent returns it and this caller increments instead. Later callers
     * receive 1, 2, and so on; for sequence 42 the results are 0, 1, 2.
     */
    private int getInstanceID(int seqNo) {
        Integer seqInteger = Integer.valueOf(seqNo);
        int instanceID;
        if (instanceHolder.containsKey(seqInteger)) {
            instanceID = instanceHolder.get(seqInteger).incrementAndGet();
        } else {
            instanceID = 0;
            AtomicInteger retInt = instanceHolder.putIfAbsent(seqInteger, new AtomicInteger(0));
            if (retInt != null) {
                instanceID = instanceHolder.get(seqInteger).incrementAndGet();
            }
        }
        return instanceID;
    }

    /**
     * On success the server is sent an update for the new membership; a refusal from the table
     * sends nothing and returns false.
     */
    boolean addSocketToGroup(GroupAddress groupAddress, MRSSocket socket) {
        boolean z;
        if (addressTable.subscribeToGroup(groupAddress, socket)) {
            currentMRSHandler.processUpdateJobForNew();
            if (log.isInfoEnabled()) {
                log.info("Joining to group (" + groupAddress + ")");
            }
            z = true;
        } else {
            if (log.isErrorEnabled()) {
                log.error("JoinGroupAddress failed. (" + groupAddress + ")");
            }
            z = false;
        }

        return z;
    }

    /**
     * On success an update for the deletion is sent; if the table reports no change nothing is
     * sent.
     */
    boolean removeSocketFromGroup(GroupAddress groupAddress, MRSSocket socket) {
        boolean z;
        if (addressTable.unsubscribeFromGroup(groupAddress, socket)) {
            currentMRSHandler.processUpdateJobForDelete();
            if (log.isInfoEnabled()) {
                log.info("Leaving from group (" + groupAddress + ")");
            }
            z = true;
        } else {
            if (log.isErrorEnabled()) {
                log.error("LeaveGroup failed. (" + groupAddress + ")");
            }
            z = false;
        }

        return z;
    }

    /**
     * Removes the name and then the address, and finally reports the deletion to the server, so
     * later lookups miss the socket before the server is told.
     */
    void removeSocket(MRSSocket socket) {
        socketMap.remove(socket.getName());
        addressTable.delete(socket);
        currentMRSHandler.processUpdateJobForDelete();
    }

    /**
     * Checks registration by address only; a socket whose name was reused elsewhere still counts
     * if its address is in the table.
     */
    boolean checkIfExists(MRSSocket socket) {
        MRSSocket socketForCheck;
        socketForCheck = addressTable.find(socket.getAddress());
        return (null != socketForCheck);
    }

    /**
     * Scans every group and collects those whose subscriber set contains the socket's address;
     * returns an empty list when the socket belongs to no group.
     */
    List<GroupAddress> getGroupAddressListForSocket(MRSSocket socket) {

        Map<GroupAddress, Set<UnicastAddress>> grpMap = addressTable.getGroupAddressMap();
        List<GroupAddress> grpList = new ArrayList<GroupAddress>();
        Iterator<GroupAddress> grpAddrIt = grpMap.keySet().iterator();
        while (grpAddrIt.hasNext()) {
            GroupAddress grpAddr = grpAddrIt.next();
            Set<UnicastAddress> addrSet = grpMap.get(grpAddr);
            if (addrSet.contains(socket.getAddress())) {
                grpList.add(grpAddr);
            }
        }
        return grpList;

    }

    /**
     * Owns one server connection: the TCP socket, a stream holder shared by the queued sender and
     * receiver, the proxy handed to every socket, the hello timer and the receive loop. Connection
     * setup and handshake happen in init before the thread starts, and later reconnects or
     * redirects swap new streams into the same holder.
     */
    private class MRSHandler implements Runnable {

        /**
         * Taken from the server's connect reply.
         */
        private int deadInterval;

        /**
         * Seconds between hello messages, taken from the server's connect reply and used by
         * processHelloJob.
         */
        private int helloInterval;

        /**
         * Checked once per loop iteration; setting it ends run after the current receive returns.
         */
        private volatile boolean stop = false;

        /**
         * Server-assigned area ID; 0 until a successful connect reply, and volatile because the
         * handshake thread writes it.
         */
        private volatile int idcId = 0;

        /**
         * Daemon timer, so the hello task does not keep the JVM alive.
         */
        private Timer timerForTimedAction = new Timer(true);

        /**
         * Current periodic hello task; cancelled on reconnect, redirect and stop, and replaced
         * because a cancelled TimerTask cannot be rescheduled.
         */
        private TimerTask helloTimer = null;

        /**
         * Set after a reconnect or redirect has already restored the connection, so the receive
         * loop treats the next SocketException as recovered rather than starting another
         * reconnect; connectToServer clears it on each attempt.
         */
        private volatile boolean reconnectedFlag = false;

        /**
         * Shared by the queued sender and receiver; connectToServer swaps a new connection's
         * streams into it, so they follow reconnects without being rebuilt.
         */
        private final IOStreamHolder streamHolder = new IOStreamHolder(null, null);

        private final Receiver receiver;

        private final Sender sender;

        /**
         * One proxy serves every MRSSocket of this environment, so all sockets send through the
         * same sender.
         */
        private final Proxy proxy;

        private final MRSControlMessageManager controlMessageHandler;

        /**
         * Runs socket callbacks; with ordered mode 1 it is single-threaded, so callbacks run one
         * at a time in submission order.
         */
        private final Executor callbackExecutor;

        /**
         * Non-null only when the handler created the executor itself; only that one is shut down
         * on init failure or loop end, and a caller-supplied executor is left running.
         */
        private ExecutorService ownedExecutor = null;

        private Socket sockToMRSServer;

        /**
         * Volatile because caller threads, the handshake thread and the handler thread all write
         * it.
         */
        private volatile HandlerState state;

        /**
         * Ordered mode 1 always uses a new single-thread executor, even when one is passed in;
         * otherwise the passed executor is used, or a cached pool when none is passed.
         */
        MRSHandler(Executor executor) {
            Receiver mrsReceiver = new MRSReceiver(streamHolder);
            receiver = mrsReceiver;
            sender = new MRSSender(streamHolder);
            proxy = new Proxy(MRSEnvironment.this, sender, (Forwadable) receiver);
            controlMessageHandler = new MRSControlMessageManager(addressTable);

            if (1 == config.getOrdered()) {
                callbackExecutor = ownedExecutor = Executors.newSingleThreadExecutor();
            } else {
                if (executor == null) {
                    callbackExecutor = ownedExecutor = Executors.newCachedThreadPool();
                } else {
                    callbackExecutor = executor;
                }
            }

            sockToMRSServer = null;
            // init proceeds only from CLOSED, so a new handler must start here.
            state = HandlerState.CLOSED;
            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- CLOSED");
            }
        }

        /**
         * Builds a handler without a caller executor, so it creates its own.
         */
        MRSHandler() {
            this(null);
        }

        /**
         * Method that MRSHandler do it's initialize works
         * Connect to designated MRSServer and then do Handshake with MRSServer.
         * When handshake is succeed, sender and receiver are resumed.
         * 
         * @throws SocketException . If connection with MRSServer fails
         */
        public void init() throws SocketException {
            // Called from any state but CLOSED, it logs and returns without connecting or
            // throwing.
            if (state != HandlerState.CLOSED) {
                if (log.isErrorEnabled()) {
                    log.error("Unexpected init() called (state: " + state + ")");
                }
            } else {
                if (!initConnection()) {
                    if (log.isFatalEnabled()) {
                        log.fatal("InitConnection failed");
                    }
                    state = HandlerState.CLOSED;
                    if (log.isDebugEnabled()) {
                        log.debug("MRSHandler state -- CLOSED");
                    }
                    // The handler is abandoned after a failed connect, so its own executor is shut
                    // down to free its threads.
                    if (ownedExecutor != null) {
                        ownedExecutor.shutdown();
                    }
                    throw new SocketException("Cannot connect to MRS server!");
                }
                // Sender and receiver start working only once a handshaked stream is in the
                // holder.
                sender.resume();
                receiver.resume();
            }
        }

        /**
         * Get HandlerState.
         * 
         * @see HandlerState
         * @return HandlerState value
         */
        public HandlerState getHandlerState() {
            return state;
        }

        /**
         * Set current HandlerState.
         * 
         * @param state HandlerState to set
         */
        public void setHandlerState(HandlerState state) {
            this.state = state;
        }

        /**
         * Get address of current connected MRSServer.
         * 
         * @return InetSocketAddress
         */
        public InetSocketAddress getCurrentMRSServerAddress() {
            return new InetSocketAddress(sockToMRSServer.getInetAddress(), sockToMRSServer.getPort());
        }

        /**
         * Get Local Address which is used to connect to current connected MRSSerer.
         * 
         * @return If current TCP connection state is CONNECTED, returns local
         *         address, otherwise NULL.
         * @see Socket#getLocalAddress()
         */
        public InetAddress getLocalInetAddress() {
            InetAddress localAddress;
            if (sockToMRSServer != null && sockToMRSServer.isConnected()) {
                localAddress = sockToMRSServer.getLocalAddress();
            } else {
                if (log.isErrorEnabled()) {
                    log.error("TCP Socket to MRSServer is not connected.");
                }
                localAddress = null;
            }
            return localAddress;
        }

        /**
         * Pauses the queued I/O and hello, then retries the current server up to
         * getMaxReconnectionTry times. If that fails, it loops over the shuffled server list
         * without a limit, sleeping getReconnectTerm between rounds. It leaves only on success or
         * when stream setup throws a SocketException.
         */
        private void reconnectAndHandShaking() {
            state = HandlerState.ONRECONNECT;
            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- ONRECONNECT");
            }

            if (helloTimer != null) {
                helloTimer.cancel();
            }
            sender.pause();
            receiver.pause();
            Socket socket = null;
            int retryCount = 0;
            while (retryCount < config.getMaxReconnectionTry()) {
                try {
                    // connectToServer returns non-null only after a successful handshake, which
                    // has set HANDSHAKED; a null result just moves to the next attempt.
                    socket = connectToServer(getCurrentMRSServerAddress());
                    if (socket != null) {
                        if (HandlerState.HANDSHAKED == state) {
                            if (log.isInfoEnabled()) {
                                log.info("TCP connection recovered");
                            }
                            break;
                        }
                    }

                } catch (SocketException e) {
                    if (log.isInfoEnabled()) {
                        log.info("TCP Connection Re-try. Count: " + retryCount);
                        e.printStackTrace();
                    }
                }
                retryCount++;
            }
            if (socket == null) {
                // The fallback list is fetched once and reused for every round.
                ArrayList<InetSocketAddress> ToConnectList = config.GetRandAddrList(null);
                while (socket == null) {
                    try {
                        try {
                            // The pause comes before every attempt, including the first one over
                            // the list.
                            Thread.sleep(config.getReconnectTerm());
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        socket = tryConnectToAllServer(ToConnectList);
                    } catch (SocketException e) {
                        // Stream setup failed on a socket that did connect; the loop gives up in
                        // CONNECTIONLOST but resumes I/O so the receive loop keeps running.
                        state = HandlerState.CONNECTIONLOST;
                        if (log.isFatalEnabled()) {
                            log.fatal("RECONNECT Failed. State change -- CONNECTIONLOST");
                            e.printStackTrace();
                        }
                        receiver.resume();
                        sender.resume();
                        break;
                    }
                }
            }
            if (socket != null) {
                sender.resume();
                receiver.resume();
                // Restores ACTIVATED, restarts hello and sets the recovered flag so the receive
                // loop skips its own recovery for the next SocketException.
                state = HandlerState.ACTIVATED;
                if (log.isDebugEnabled()) {
                    log.debug("MRSHandler state -- ACTIVATED");
                }
                processHelloJob();
                reconnectedFlag = true;
            }
        }

        /**
         * Tries the configured primary server first, then the shuffled list; returns false only
         * when no server completes a handshake.
         */
        private boolean initConnection() throws SocketException {
            if (config.getPrimarySocketAddress() != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Primary MRSServer EXISTS : " + config.getPrimarySocketAddress());
                }
                if (connectToServer(config.getPrimarySocketAddress()) != null) {
                    if (log.isInfoEnabled()) {
                        log.info("Connected to PrimaryServer");
                    }
                    return true;
                }

                if (log.isErrorEnabled()) {
                    log.error("Failed to connect to PrimaryServer");
                }

            }
            ArrayList<InetSocketAddress> connectlist = config.GetRandAddrList(null);
            if (tryConnectToAllServer(connectlist) != null) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Connects with a 2000 ms timeout and handshakes on a fresh stream holder. Only after
         * success are the streams swapped into the shared holder and the socket recorded, so the
         * shared sender and receiver never use a connection that failed its handshake. A failed
         * handshake closes the socket and returns null.
         */
        private Socket connectToServer(InetSocketAddress ToConnectAddress) throws SocketException {
            Socket socket = connectToMRSSever(ToConnectAddress, 2000);
            if (socket != null) {
                IOStreamHolder newStreamHolder;
                try {
                    newStreamHolder = new IOStreamHolder(socket.getInputStream(), socket.getOutputStream());
                } catch (IOException e) {
                    throw new SocketException("Cannot get stream from Socket");
                }
                if (!handshakeToServer(newStreamHolder)) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                    socket = null;
                    if (log.isFatalEnabled()) {
                        log.fatal("Failed to handshake to server");
                    }
                } else {
                    try {
                        streamHolder.setStream(socket.getInputStream(), socket.getOutputStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new SocketException("Cannot get stream from Socket");
                    }
                    sockToMRSServer = socket;
                }
            }
            // Cleared on every attempt, successful or not; callers that complete a recovery set it
            // again afterwards.
            reconnectedFlag = false;
            return socket;
        }

        /**
         * Tries addresses in list order and skips null entries. The first handshaked socket is
         * returned, and null means every server failed. A SocketException from stream setup
         * propagates at once and stops the scan.
         */
        private Socket tryConnectToAllServer(List<InetSocketAddress> ToConnectList) throws SocketException {
            for (InetSocketAddress toConAddr : ToConnectList) {
                if (toConAddr == null) {
                    continue;
                }

                Socket socket = connectToServer(toConAddr);

                if (socket != null) {
                    return socket;
                }

            }
            if (log.isFatalEnabled()) {
                log.fatal("Failed to connect ALL servers");
            }
            return null;
        }

        /**
         * Connects with the given timeout in milliseconds; a nonzero noDelay setting turns on
         * TCP_NODELAY, and 0 leaves Nagle's algorithm on. Connection errors are logged and
         * reported as null.
         */
        private Socket connectToMRSSever(InetSocketAddress socketAddress, final int timeout) {
            Socket socket = null;

            try {
                socket = new Socket();
                socket.connect(socketAddress, timeout);
                if (config.getNoDelay() == 0) {
                    socket.setTcpNoDelay(false);
                } else {
                    socket.setTcpNoDelay(true);
                }

                // Marks TCP success before the handshake; handshakeToServer later waits for the
                // state to change to HANDSHAKED.
                state = HandlerState.TCPCONNECTED;

                if (log.isDebugEnabled()) {
                    log.debug("MRSHandler state -- TCPCONNECTED : " + socketAddress.getAddress().getHostAddress());
                }
                return socket;
            } catch (IOException e1) {
                if (log.isFatalEnabled()) {
                    log.fatal("Can't connect to MRS server : " + socketAddress.toString());
                    e1.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs the handshake on a separate thread and polls the state every 10 ms up to
         * getConnectionTimeOut/10 times. A 3000 ms timeout gives 300 polls, about three seconds.
         * The result depends only on whether the state became HANDSHAKED, and a thread still
         * running afterwards is interrupted.
         */
        private boolean handshakeToServer(IOStreamHolder streamHolder) {

            // Sends the connect request, waits for the first control message, and marks the
            // handler HANDSHAKED unless processing that reply throws.
            class HandshakeThread implements Runnable {
                private final IOStreamHolder streamHolder;

                private final MRSHandler mrsHandler;

                public HandshakeThread(IOStreamHolder streamHolder, MRSHandler mrsHandler) {
                    this.streamHolder = streamHolder;
                    this.mrsHandler = mrsHandler;
                }

                public void run() {
                    // Direct sender and receiver write and read the new stream synchronously and
                    // have no pause state, unlike the queued pair, which stays paused during the
                    // handshake.
                    DirectSender directSender = new DirectSender(streamHolder);
                    Receiver directReceiver = new DirectReceiver(streamHolder);
                    // Non-control messages arriving before the reply are dropped, with a 1 ms
                    // sleep between reads.
                    ControlMessage connectMesage = controlMessageHandler.makeRequestConnect();
                    try {

                        directSender.directsend(connectMesage);

                        while (true) {
                            Message message = directReceiver.getMessage();
                            if (message instanceof ControlMessage) {
                                ControlObject controlVO = controlMessageHandler.identify((ControlMessage) message);
                                if (controlVO == null) {
                                    if (log.isErrorEnabled()) {
                                        log.error("[HandshakeThread] Received control message has wrong format.");
                                    }
                                } else {
                                    // A ConnectVO reply sets the IDC ID and hello interval and
                                    // starts hello; an error code throws MRSRuntimeException,
                                    // caught below, so the state never reaches HANDSHAKED.
                                    processControlObject(controlVO);
                                }
                                // The wait ends at the first control message, whether or not it
                                // could be identified.
                                break;
                            }
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                                return;
                            }
                        }

                    } catch (IOException e) {
                        if (log.isErrorEnabled()) {
                            log.error("[IOException: " + e.getMessage() + "] Handshake process terminated.");
                            e.printStackTrace();
                        }
                        return;
                    } catch (MRSRuntimeException re) {
                        if (log.isFatalEnabled()) {
                            log.fatal("MRSRuntimeException occurs while waiting for Handshake response.");
                            re.printStackTrace();
                        }
                        return;
                    }

                    ControlMessage updateMessage;
                    // Update built by the control manager from the address table; sent on the new
                    // stream before HANDSHAKED is set, so it goes out before the queued sender is
                    // resumed. Null means nothing to send.
                    updateMessage = controlMessageHandler.makeUpdateForReconnect();
                    if (updateMessage != null) {
                        directSender.send(updateMessage);
                    }
                    // Written on the outer handler, which the polling loop in handshakeToServer is
                    // watching.
                    mrsHandler.state = HandlerState.HANDSHAKED;
                    if (log.isDebugEnabled()) {
                        log.debug("MRSHandler state -- HANDSHAKED");
                    }
                }
            }

            Runnable handshakeJob = new HandshakeThread(streamHolder, this);

            Thread myThread = new Thread(handshakeJob);

            myThread.start();

            // Integer division: a timeout under 10 ms gives no polls, so only the check after the
            // loop decides the result.
            for (int i = 0; i < config.getConnectionTimeOut() / 10; i++) {
                if (HandlerState.HANDSHAKED == state) {
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
            if (myThread.isAlive()) {
                myThread.interrupt();
            }

            // Success is judged by state alone, so a handshake that completes just after the polls
            // end can still count if it finished before this check.
            if (HandlerState.HANDSHAKED == state) {
                return true;
            } else {
                if (log.isFatalEnabled()) {
                    log.fatal("HandlerState (" + state + "). handshakeToServer() returns false.");
                }
                return false;
            }
        }

        /**
         * Creates a MRSSocket instance that has a connected Proxy with
         * MRSServer.
         * The socket is a "Single MRSEnvironment" - "Multiple MRSocket" pattern.
         * So, messages from sockets share the single sender and single receiver.
         * 
         * @param name Name
         * @param address Passed address
         * @return created MRSSocket
         */
        public MRSSocket makeMRSSocket(String name, UnicastAddress address) {
            // Every socket receives the same proxy and callback executor, so all of them share one
            // sender and one receiver.
            MRSSocket mrsSocket = new MRSSocket(MRSEnvironment.this, name, address, proxy, callbackExecutor);
            return mrsSocket;
        }

        public int getIdcId() {
            return idcId;
        }

        /**
         * Dispatches by concrete type; a null or unrecognised control object matches no branch and
         * is ignored.
         */
        private void processControlObject(ControlObject controlVO) throws MRSRuntimeException {
            if (controlVO instanceof ConnectVO) {
                ConnectVO connectVO = (ConnectVO) controlVO;
                processConnectMessage(connectVO);
            } else if (controlVO instanceof RedirectVO) {
                RedirectVO redirectVO = (RedirectVO) controlVO;
                processRedirectMessage(redirectVO);
            } else if (controlVO instanceof QueryRoutingReqVO) {
                QueryRoutingReqVO queryRequestVO = (QueryRoutingReqVO) controlVO;
                processQueryRouting(queryRequestVO);
            } else if (controlVO instanceof DeliverFailVO) {
                DeliverFailVO deliverFailVO = (DeliverFailVO) controlVO;
                processWhenDeliverFails(deliverFailVO);
            } else if (controlVO instanceof EchoReqVO) {
                EchoReqVO echoReqVo = (EchoReqVO) controlVO;
                processEchoRepsonse(echoReqVo);
            } else if (controlVO instanceof TraceRouteReqVO) {
                TraceRouteReqVO traceRouteVo = (TraceRouteReqVO) controlVO;
                processTraceRoute(traceRouteVo);
            } else if (controlVO instanceof DisconnectVO) {
                DisconnectVO disconnectVo = (DisconnectVO) controlVO;
                processDisconnectResponse(disconnectVo);
            }
        }

        /**
         * ERROR_NONE stores the area ID and intervals and starts hello. Each listed error code
         * aborts the handshake with MRSRuntimeException, and any other code is ignored.
         */
        private void processConnectMessage(ConnectVO connectVO) throws MRSRuntimeException {
            switch (connectVO.getErrorCode()) {
                case ERROR_NONE:
                    idcId = connectVO.getAreaId();
                    helloInterval = connectVO.getHelloInterval();
                    deadInterval = connectVO.getDeadInterval();

                    if (log.isInfoEnabled()) {
                        log.info("Connect OK Response from Server");
                    }
                    // Must come after helloInterval is set, since the schedule period is derived
                    // from it.
                    processHelloJob();

                    break;

                case ERROR_OVERLOAD:
                case ERROR_VERSION:
                case ERROR_OVERFCAP:
                case ERROR_BANISH:
                case ERROR_UNREACHABLE:
                case ERROR_INVALIDADDRESS:
                case ERROR_INVALIDPACKET:
                case ERROR_DENIED:
                case ERROR_TTLEXCEEDED:
                case ERROR_UNKNOWN:
                    String err = "[ERRORCODE:" + connectVO.getErrorCode() + "] ERROR returns in the connect response msg.";

                    if (log.isFatalEnabled()) {
                        log.fatal(err);
                    }
                    throw new MRSRuntimeException("There is a problem during handshake to server");

                default:
                    break;
            }

        }

        /**
         * Sends DISCONNECT message to MRSServer
         */
        public void dispose() {
            // Only sends the DISCONNECT request; the loop keeps running until the server's reply
            // calls shutdown.
            requestDisconnect();
        }

        /**
         * Stops MRSHandler
         */
        public void shutdown() {
            // Only sets the stop flag; the cleanup in run does the actual teardown once the loop
            // exits.
            stop = true;
        }

        /**
         * Sends through the queued sender; a null message from the manager is logged and nothing
         * is sent.
         */
        private void requestDisconnect() {
            ControlMessage disconnectMessage;
            disconnectMessage = controlMessageHandler.makeDisconnectMessage();
            if (disconnectMessage == null) {
                if (log.isFatalEnabled()) {
                    log.fatal("makeDisconnectionMessage FAILED");
                }
            } else {
                sender.send(disconnectMessage);
                if (log.isInfoEnabled()) {
                    log.info("Disconnect message SENT");
                }
            }
        }

        /**
         * Runs on the handler thread from processControlObject. It pauses queued I/O and hello,
         * answers the redirect directly on the old stream and closes the old socket. It then
         * connects to the named server, or to another from the shuffled list, ending in ACTIVATED
         * on success or CONNECTIONLOST otherwise.
         */
        private void processRedirectMessage(RedirectVO redirectVO) {
            state = HandlerState.ONREDIRECT;
            if (log.isDebugEnabled()) {
                log.debug("MRSHandler state -- ONREDIRECT");
            }
            sender.pause();
            receiver.pause();

            if (helloTimer != null) {
                helloTimer.cancel();
            }

            DirectSender senderforresponse = new DirectSender(streamHolder);
            ControlMessage redirectResponseMessage;
            // Sent directly because the queued sender was just paused.
            redirectResponseMessage = controlMessageHandler.makeRedirectResponseMessage(BaseControlVO.ErrorCode.ERROR_NONE);
            try {
                senderforresponse.directsend(redirectResponseMessage);
                // Closed only after the response is written, so the server receives the answer
                // before the connection drops.
                sockToMRSServer.close();
            } catch (IOException e) {
                if (log.isInfoEnabled()) {
                    log.info("Disconnected frome server in sending redirectRespose Message...");
                    e.printStackTrace();
                }
            }

            Socket SocketToNewServer = null;

            // A null IP or port -1 means the server named no target, so the fallback list is used.
            if (!(redirectVO.getServerIP() == null || -1 == redirectVO.getServerPort())) {

                InetSocketAddress mrsInetSocket;

                try {
                    mrsInetSocket = new InetSocketAddress(InetAddress.getByAddress(redirectVO.getServerIP()),
                            redirectVO.getServerPort());
                } catch (UnknownHostException e1) {
                    mrsInetSocket = null;
                    if (log.isFatalEnabled()) {
                        log.fatal("UnknownHostException occurs. ServerIP(" + redirectVO.getServerIP() + "). ServerPort("
                                + redirectVO.getServerPort() + ")");
                    }
                }

                if (mrsInetSocket != null) {
                    try {
                        // Failures here are ignored; a null result falls through to the list of
                        // other servers.
                        SocketToNewServer = connectToServer(mrsInetSocket);
                    } catch (SocketException e) {
                    }
                }
            }

            if (SocketToNewServer == null) {
                ArrayList<InetSocketAddress> currentAddr = new ArrayList<InetSocketAddress>();
                // A closed socket still reports its remote address, so the server just left can be
                // passed to GetRandAddrList along with the request for the fallback list.
                currentAddr.add(getCurrentMRSServerAddress());
                ArrayList<InetSocketAddress> toConenctAddr = config.GetRandAddrList(currentAddr);
                SocketToNewServer = null;
                try {
                    SocketToNewServer = tryConnectToAllServer(toConenctAddr);
                } catch (SocketException e) {
                }

            }
            if (SocketToNewServer != null) {
                // Set before resuming so the receive loop treats a SocketException from the old
                // stream as already recovered.
                reconnectedFlag = true;
                sender.resume();
                receiver.resume();
                state = HandlerState.ACTIVATED;
                if (log.isDebugEnabled()) {
                    log.debug("MRSHandler state -- ACTIVATED");
                }
                processHelloJob();
            } else {
                state = HandlerState.CONNECTIONLOST;
                if (log.isDebugEnabled()) {
                    log.debug("MRSHandler state -- CONNECTIONLOST");
                }
                // I/O is resumed even after total failure so the receive loop can detect the
                // broken stream and go into its own recovery.
                sender.resume();
                receiver.resume();
            }
        }

        /**
         * Answers a routing query from the server through the queued sender; a null reply from the
         * manager is only logged.
         */
        private void processQueryRouting(QueryRoutingReqVO queryRequestVo) {
            ControlMessage queryAnsMessage;
            queryAnsMessage = controlMessageHandler.makeQueryAnswerMessage(queryRequestVo);
            if (queryAnsMessage == null) {
                if (log.isErrorEnabled()) {
                    log.error("Can't send QueryRoutingAns 'cause message creation failed");
                }
            } else {
                sender.send(queryAnsMessage);
            }
        }

        /**
         * The server's reply to DISCONNECT ends the message loop, which then runs the full
         * cleanup.
         */
        private void processDisconnectResponse(DisconnectVO disconnectVo) {
            shutdown();
        }

        /**
         * Cancels any previous hello task and schedules a new one repeating every helloInterval
         * seconds, the first after one interval; an interval of 5 gives 5000 ms. A helloInterval
         * of 0 makes Timer.schedule throw IllegalArgumentException, since the period must be
         * positive.
         */
        void processHelloJob() {
            if (helloTimer != null) {
                helloTimer.cancel();
                helloTimer = null;
            }
            helloTimer = new TimerTask() {
                public void run() {
                    ControlMessage helloMessage = controlMessageHandler.makeHello();
                    if (helloMessage == null) {
                        if (log.isErrorEnabled()) {
                            log.error("Can't send HELLO 'cause message creation failed");
                        }
                    } else {
                        if (log.isInfoEnabled()) {
                            log.info("Hello message sent");
                        }
                        sender.send(helloMessage);
                    }
                }
            };
            timerForTimedAction.schedule(helloTimer, helloInterval * 1000, helloInterval * 1000);
        }

        /**
         * Announces newly added addresses or memberships; a null message from the manager means
         * nothing to send.
         */
        private void processUpdateJobForNew() {
            if (log.isDebugEnabled()) {
                log.debug("[MRSEnvironment : " + name + "]  Update message for new");
            }
            ControlMessage updateMessage;
            updateMessage = controlMessageHandler.makeUpdate(true);
            if (updateMessage != null) {
                sender.send(updateMessage);
            }
        }

        /**
         * Announces removed addresses or memberships; also called from the loop's cleanup after
         * all sockets are dropped.
         */
        private void processUpdateJobForDelete() {
            ControlMessage updateMessage;
            updateMessage = controlMessageHandler.makeUpdate(false);
            if (log.isDebugEnabled()) {
                log.debug("[MRSEnvironment : " + name + "]  Update message for delete");
            }
            if (updateMessage != null) {
                sender.send(updateMessage);
                if (log.isInfoEnabled()) {
                    log.info("UpdateDelete SENT");
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("UpdateDelete NOT SENT.");
                }
            }

        }

        /**
         * The failed message's source is one of our addresses, so sockets are found by source;
         * each one gets the undelivered body through processDeliverFail and an MRSError through
         * processError.
         */
        private void processWhenDeliverFails(DeliverFailVO deliverFailVo) {

            Address source = deliverFailVo.getSource();
            Address destination = deliverFailVo.getDestination();

            List<MRSSocket> socketList = addressTable.find(source);

            if (log.isErrorEnabled()) {
                log.error("DeliverFail message received FROM:" + destination + " TO:" + source);
            }

            if (socketList.isEmpty()) {
                if (log.isErrorEnabled()) {
                    log.error("There is no such MRSSocket that has that address");
                }
            } else {
                for (MRSSocket socket : socketList) {
                    socket.processDeliverFail(destination, deliverFailVo.getBody());
                    socket.processError(destination, new MRSError(7471113));
                }

            }

        }

        /**
         * Replies to a server echo request through the queued sender.
         */
        private void processEchoRepsonse(EchoReqVO echoReqVo) {
            if (log.isDebugEnabled()) {
                log.debug("Echo ControlMessage received");
            }
            ControlMessage echoResponseMessage;
            echoResponseMessage = controlMessageHandler.makeEchoResponse(echoReqVo);
            if (echoResponseMessage == null) {
                if (log.isErrorEnabled()) {
                    log.error("Can't send EchoResponse 'cause message creation failed");
                }
            } else {
                sender.send(echoResponseMessage);
            }
        }

        /**
         * Forwards the trace-route reply only when its next address belongs to a local socket;
         * otherwise the request is dropped with an error log.
         */
        private void processTraceRoute(TraceRouteReqVO traceRouteReqVo) {
            ControlMessage traceRouteMessage = controlMessageHandler.makeTraceRouteMessage(traceRouteReqVo);
            if (traceRouteMessage == null) {
                if (log.isErrorEnabled()) {
                    log.error("Can't send TraceRouteMessage 'cause message creation failed.");
                }
            } else {
                List<MRSSocket> mrsSocketList = addressTable.find(traceRouteReqVo.getNextAddress());
                if (mrsSocketList.isEmpty()) {
                    if (log.isErrorEnabled()) {
                        log.error("Can't find suitable socket, data will be ignored.");
                    }
                } else {
                    sender.send(traceRouteMessage);
                }
            }
        }

        /**
         * The main message loop of MRSHandler.
         * MRSHandler permits that sockets share a single receiver.
         * A received {@link DataMessage} routed by a {@link AddressTable}.
         */
        public void run() {
            // Data messages have IDC ID 0 in source and destination replaced by the
            // server-assigned ID before lookup, matching how addresses are stored. A destination
            // may match several sockets, for example a group address, and each gets the message.
            // Control messages go to processControlObject.
            while (!stop) {
                try {
                    Message message = receiver.getMessage();
                    if (message != null) {
                        if (message instanceof DataMessage) {

                            DataMessage dataMessage = (DataMessage) message;
                            if (dataMessage.getSourceAddress().getIdcId() == 0) {
                                dataMessage.setSourceAddressIdcID(getIdcId());
                            }

                            if (dataMessage.getDestinationAddress().getIdcId() == 0) {
                                dataMessage.setDestinationAddressIdcID(getIdcId());
                            }
                            List<MRSSocket> mrsSocketList = addressTable.find(dataMessage.getDestinationAddress());
                            if (mrsSocketList.isEmpty()) {
                                if (log.isErrorEnabled()) {
                                    log.error("Can't find suitable socket, data will be ignored.");
                                }
                            } else {
                                for (MRSSocket mrsSocket : mrsSocketList) {
                                    mrsSocket.processReceive(dataMessage.getSourceAddress(),
                                            dataMessage.getDestinationAddress(), dataMessage.getBody());
                                }
                            }

                        } else if (message instanceof ControlMessage) {
                            ControlObject controlVO = controlMessageHandler.identify((ControlMessage) message);
                            processControlObject(controlVO);
                        } else {
                            if (log.isErrorEnabled()) {
                                log.error("Unidentifed message comes.");
                            }
                        }
                    }

                } catch (SocketException e) {
                    // Marks the loss before deciding on recovery, so isActive turns false and
                    // socket operations are refused in the meantime.
                    state = HandlerState.CONNECTIONLOST;

                    if (log.isDebugEnabled()) {
                        log.debug("MRSHandler state -- CONNECTIONLOST");
                    }

                    /*
                     * if the socket is closed explicitly by repair thread,
                     * that is to say, when the repair thread already recovers
                     * the connection we don't have to recover the connection.
                     */

                    if (reconnectedFlag) {
                        // A reconnect or redirect has already swapped in a new stream, so the
                        // exception came from the old one; the flag is consumed and I/O resumed
                        // without another reconnect.
                        reconnectedFlag = false;
                        sender.resume();
                        receiver.resume();
                        continue;
                    }

                    if (helloTimer != null) {
                        helloTimer.cancel();
                    }

                    if (log.isInfoEnabled()) {
                        log.info("Socket was closed. It will reconnect automatically.");
                    }

                    // The state was set to CONNECTIONLOST just above, so this reconnects unless
                    // another thread has made the handler ACTIVATED meanwhile.
                    if (HandlerState.ACTIVATED != state) {
                        reconnectAndHandShaking();
                    }
                } catch (Exception e) {
                    if (log.isFatalEnabled()) {
                        log.fatal("Unexpected Exception occurred in MRSHandler's message loop.");
                        StackTraceElement[] elem = e.getStackTrace();
                        for (StackTraceElement ee : elem) {
                            log.fatal("Trace : " + ee);
                        }
                    }

                    // Other exceptions are logged and the loop continues; only a failure during a
                    // redirect forces a reconnect, since the redirect may have left the connection
                    // closed.
                    if (HandlerState.ONREDIRECT == state) {
                        if (log.isFatalEnabled()) {
                            log.fatal("Exception occurred in REDIRECTing. It will reconnect automatically");
                        }
                        reconnectAndHandShaking();
                    }
                }
            }

            // message loop terminated here.

            if (log.isDebugEnabled()) {
                log.debug("MRSHandler message-loop TERMINATED");
            }

            // Teardown order: stop hello, clear both registries, send the delete update while the
            // sender still works, wait 100 ms for it to go out, then dispose I/O, release the
            // owned executor and close the TCP socket.
            if (helloTimer != null) {
                helloTimer.cancel();
                helloTimer = null;
            }

            // Status reset when Handler thread is terminated
            socketMap.clear();
            // Clearing the table first lets the following update report every address as removed.
            addressTable.deleteAllSockets();
            processUpdateJobForDelete();

            // Wait for 100 Millisecs
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            receiver.dispose();
            sender.dispose();
            if (ownedExecutor != null) {
                ownedExecutor.shutdown();
            }
            // Lets getDefaultEnvironment see that this environment needs reactivation.
            activated = false;
            streamHolder.setStream(null, null);

            // Shutdown TCP socket.
            try {
                // sockToMRSServer is the last handshaked connection.
                sockToMRSServer.close();
                if (log.isInfoEnabled()) {
                    log.info("TCP connection CLOSED");
                }
            } catch (IOException e) {
                if (log.isFatalEnabled()) {
                    log.fatal("TCP socket CLOSE failed.");
                }
            }
            // CLOSED is the last state, which is the state a new handler needs for init.
            state = HandlerState.CLOSED;
            if (log.isDebugEnabled()) {
                log.debug("MRSHandler's state -- CLOSED.");
            }
        }

        /**
         * Reads one framed message synchronously: an 8-byte header whose length field includes the
         * header, then the body; a length of 20 means 12 body bytes, and anything under 8 is
         * rejected. Its lifecycle methods do nothing, since it lives only for one handshake.
         */
        class DirectReceiver extends AbstractReceiver {

            public DirectReceiver(IOStreamHolder streamHolder) {
                super(streamHolder);
            }

            public MRSMessage getMessage() throws SocketException, IOException {
                byte[] mrHeader = new byte[8];
                this.readBytes(mrHeader, 8);

                int length = MRSMessage.calculateMessageLength(mrHeader);
                if (length < 8) {
                    throw new IOException("Invalid message length : " + length);
                }
                int bodyLength = length - 8;

                byte[] msgBody = new byte[bodyLength];
                this.readBytes(msgBody, bodyLength);

                MRSMessage message = MRSMessage.messageFactory(mrHeader, msgBody);

                return message;
            }

            public void resume() {
            }

            public void pause() {
            }

            public void dispose() {
            }

            /**
             * Always returns null; only getMessage is used on this receiver.
             */
            public Message testAndGetMessage() throws IOException, SocketException {
                return null;
            }
        }

        /**
         * Writes messages straight to the stream through writeToStream, with no pause state, which
         * is why the handshake and redirect use it while the queued sender is paused.
         */
        class DirectSender extends AbstractSender {

            public DirectSender(IOStreamHolder streamHolder) {
                super(streamHolder);
            }

            public void directsend(Message message) throws IOException {
                writeToStream(message);

            }

            public void resume() {
            }

            public void pause() {
            }

            public void dispose() {
            }
        }
    }
}
