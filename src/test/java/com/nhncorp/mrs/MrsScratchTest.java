package com.nhncorp.mrs;

import static org.junit.Assert.assertTrue;

import com.nhncorp.mrs.config.MRSConfig;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.MrsServer;

@RunWith(RobolectricTestRunner.class)
public class MrsScratchTest {
    @Test
    public void lifecycle() throws Exception {
        MrsServer.start();
        MRSConfig c = new MRSConfig();
        c.addSocketAddress(new InetSocketAddress("127.0.0.1", MrsServer.PORT));
        MRSEnvironment env = new MRSEnvironment(c, "x", null);
        long t = System.currentTimeMillis();
        env.shutdown();
        while (!env.isClosed() && System.currentTimeMillis() - t < 8000) Thread.sleep(10);
        System.out.println("SCRATCH shutdown closed=" + env.isClosed() + " in " + (System.currentTimeMillis() - t));
        MRSEnvironment env2 = new MRSEnvironment(c, "y", null);
        t = System.currentTimeMillis();
        env2.shutdownNow();
        while (!env2.isClosed() && System.currentTimeMillis() - t < 8000) Thread.sleep(10);
        System.out.println("SCRATCH shutdownNow closed=" + env2.isClosed() + " in " + (System.currentTimeMillis() - t));
        MRSConfig bad = new MRSConfig();
        java.net.ServerSocket s = new java.net.ServerSocket(0); int port = s.getLocalPort(); s.close();
        bad.addSocketAddress(new InetSocketAddress("127.0.0.1", port));
        try { new MRSEnvironment(bad, "z", null); System.out.println("SCRATCH no exception"); } catch (IllegalMRSObjectException e) { System.out.println("SCRATCH bad: " + e.getMessage()); }
    }
}
