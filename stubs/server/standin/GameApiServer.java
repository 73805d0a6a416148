// Stand-in for the game-API ("MFS") server behind MRS: answers the hsp13 requests from in-memory state.
package standin;

public class GameApiServer {
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        MrsServer.start();
    }
}
