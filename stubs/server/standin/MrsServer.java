// Stand-in for the MRS relay in front of the game-API server: MRS framing over TCP on 127.0.0.1:10091.
package standin;

import com.ixrorio.hsp.xdr.hsp13.request.ReqHeader;
import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.message.ControlMessage;
import com.nhncorp.mrs.message.DataMessage;
import com.nhncorp.mrs.message.MRSMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class MrsServer {
    public static final int PORT = 10091;

    private static final int CONNECT_MSGID = 93717802;
    private static final int DISCONNECT_MSGID = 90492778;
    private static final int ECHO_MSGID = 159247130;
    private static final int REQUEST = 1;
    private static final int RESPONSE = 2;
    private static final int AREA_ID = 1;
    private static final int HELLO_INTERVAL = 30;
    private static final int DEAD_INTERVAL = 90;
    private static final long ECHO_PERIOD = 2000L;

    public interface AnswerBuilder {
        byte[] answer(long memberNo, byte[] request) throws Exception;
    }

    private static final Map<Long, Member> members = new ConcurrentHashMap<Long, Member>();
    private static final Timer echoTimer = new Timer("MrsServer-echo", true);
    private static volatile AnswerBuilder answerBuilder;
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final ServerSocket serverSocket;
        try {
            serverSocket = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        daemon(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        final Socket socket = serverSocket.accept();
                        daemon(new Runnable() {
                            public void run() {
                                serve(new Connection(socket));
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    public static void setAnswerBuilder(AnswerBuilder builder) {
        answerBuilder = builder;
    }

    public static boolean push(long memberNo, byte[] message) {
        Member member = members.get(memberNo);
        return member != null && member.connection.send(DataMessage.createInstance(member.server, member.client, message));
    }

    private static void daemon(Runnable job) {
        Thread thread = new Thread(job, "MrsServer");
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve(Connection connection) {
        try {
            DataInputStream in = new DataInputStream(connection.socket.getInputStream());
            while (true) {
                byte[] header = new byte[MRSMessage.BASIC_HEADER_SIZE];
                in.readFully(header);
                byte[] body = new byte[MRSMessage.calculateMessageLength(header) - MRSMessage.BASIC_HEADER_SIZE];
                in.readFully(body);
                MRSMessage message = MRSMessage.messageFactory(header, body);
                if (message instanceof DataMessage) {
                    relay(connection, (DataMessage) message);
                } else if (message instanceof ControlMessage) {
                    control(connection, message.getBody());
                }
            }
        } catch (Exception e) {
            connection.close();
            members.values().removeIf(member -> member.connection == connection);
        }
    }

    private static void control(final Connection connection, byte[] body) {
        ByteBuffer in = ByteBuffer.wrap(body);
        int messageId = in.getInt();
        if (in.getInt() != REQUEST) {
            return;
        }
        if (messageId == CONNECT_MSGID) {
            connection.send(controlMessage(CONNECT_MSGID, RESPONSE, 0, AREA_ID, HELLO_INTERVAL, DEAD_INTERVAL, 0));
            echoTimer.schedule(connection.echoTask, ECHO_PERIOD, ECHO_PERIOD);
        } else if (messageId == DISCONNECT_MSGID) {
            connection.send(controlMessage(DISCONNECT_MSGID, RESPONSE, 0, 0));
        }
    }

    private static void relay(Connection connection, DataMessage message) {
        byte[] request = message.getBody();
        ReqHeader header = new ReqHeader();
        header.SetSubMessageFlag(true);
        byte[] answer;
        try {
            header.Load(request, 4);
            members.put(header.memberNo, new Member(connection, message.getDestinationAddress(), message.getSourceAddress()));
            AnswerBuilder builder = answerBuilder;
            answer = builder == null ? null : builder.answer(header.memberNo, request);
        } catch (Exception e) {
            return;
        }
        if (answer != null) {
            ByteBuffer.wrap(answer).putLong(4, header.transactionId);
            connection.send(DataMessage.createInstance(message.getDestinationAddress(), message.getSourceAddress(), answer));
        }
    }

    private static ControlMessage controlMessage(int... fields) {
        ByteBuffer body = ByteBuffer.allocate(fields.length * 4);
        for (int field : fields) {
            body.putInt(field);
        }
        return ControlMessage.createInstance(body.array());
    }

    private static class Member {
        final Connection connection;
        final Address server;
        final Address client;

        Member(Connection connection, Address server, Address client) {
            this.connection = connection;
            this.server = server;
            this.client = client;
        }
    }

    private static class Connection {
        final Socket socket;
        int echoId;
        final TimerTask echoTask = new TimerTask() {
            public void run() {
                send(controlMessage(ECHO_MSGID, REQUEST, ++echoId));
            }
        };

        Connection(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean send(MRSMessage message) {
            try {
                OutputStream out = socket.getOutputStream();
                for (byte[] part : message.toListOfByteArray()) {
                    out.write(part);
                }
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            echoTask.cancel();
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }
}
