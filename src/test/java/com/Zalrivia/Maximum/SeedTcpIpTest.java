/*
 * Checks seedtcpip's send-and-wait against a loopback server that the test starts itself. The
 * server thread reads one 13-byte request at a time and answers with the next reply that the test
 * has queued, blocking until one is queued. connected() drives tcp._connect the way the app's Wait
 * For does: through a ResumableSub and the BA's event dispatch, idling the main looper until the
 * Complete result arrives. The tests then check that a reply is kept only when its first and last
 * bytes are right, and that nothing is sent without a connection.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** seedtcpip's request/reply rule against a loopback server that answers as the test scripts it. */
@RunWith(RobolectricTestRunner.class)
public class SeedTcpIpTest {
    /**
     * The server reads exactly this many bytes per request, so every request sent in these tests
     * must have this length.
     */
    private static final byte[] REQUEST = {(byte) 0xF0, 0x46, 0, (byte) 0xEF, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xF7};
    private final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private ServerSocket server;
    private BA ba;

    @Before
    public void setUp() throws Exception {
        ba = new BA(RuntimeEnvironment.getApplication(), null, "test");
        // Port 0 lets the system pick a free port, read back with getLocalPort; the socket is
        // bound to loopback only.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                // readNBytes gives fewer bytes only at end of stream, so the loop stops when the
                // client closes, and the next take() waits for the test to queue a reply.
                while (in.readNBytes(REQUEST.length).length == REQUEST.length) {
                    byte[] reply = replies.take();
                    out.write(reply);
                    out.flush();
                }
            } catch (Exception e) {
                // the test closed the server
            }
        });
        // A daemon thread blocked in take() or accept() does not keep the JVM alive after the
        // tests.
        t.setDaemon(true);
        t.start();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server makes a waiting accept() throw, which ends the thread through the
        // empty catch.
        server.close();
    }

    /** Connect as the main page does: Wait For (tcp.Connect(...)) Complete (Result As Boolean). */
    private seedtcpip connected(int port) throws Exception {
        seedtcpip tcp = new seedtcpip();
        tcp._initialize(ba);
        Object[] result = new Object[1];
        // On the first resume (state 0) the sub starts the connect and registers a wait for
        // "complete"; when seedtcpip raises Complete, the BA resumes it with the event's
        // parameters, and state 1 stores the first one.
        new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] r) throws Exception {
                if (state == 0) {
                    state = 1;
                    Common.WaitFor("complete", ba, this, tcp._connect("127.0.0.1", port, 2000));
                } else {
                    result[0] = r[0];
                }
            }
        }.resume(ba, null);
        // The Complete event is delivered through the main looper, so the looper is idled in a
        // loop with short sleeps until a result arrives or 5 s pass, which is longer than the 2000
        // ms connect timeout.
        long end = System.currentTimeMillis() + 5000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The result passed to Complete must match _isconnected; if nothing arrived in time, null
        // fails this check.
        assertEquals(tcp._isconnected, result[0]);
        return tcp;
    }

    private static byte[] reply(int length, int first, int last) {
        // All bytes are zero except the first, index 4 and the last, so length must be at least 5;
        // for example reply(13, 0xF0, 0xF7) gives F0 00 00 00 21 00 00 00 00 00 00 00 F7.
        byte[] r = new byte[length];
        r[0] = (byte) first;
        r[4] = 0x21;
        r[length - 1] = (byte) last;
        return r;
    }

    @Test
    public void goodReplyIsKeptAndBadOnesAreRefused() throws Exception {
        seedtcpip tcp = connected(server.getLocalPort());
        assertTrue(tcp._isconnected);
        byte[] good = reply(13, 0xF0, 0xF7);
        replies.add(good);
        assertTrue(tcp._sendreceivetcpdata(REQUEST, 13, 1000));
        assertArrayEquals(good, tcp._bufreceived);

        // One reply with a wrong first byte and one with a wrong last byte must both give false,
        // and _bufreceived must still hold the good reply, so a refused reply does not overwrite
        // it.
        replies.add(reply(13, 0xF1, 0xF7));
        assertFalse(tcp._sendreceivetcpdata(REQUEST, 13, 1000));
        replies.add(reply(13, 0xF0, 0xF6));
        assertFalse(tcp._sendreceivetcpdata(REQUEST, 13, 1000));
        assertArrayEquals(good, tcp._bufreceived);
    }

    @Test
    public void notConnectedSendsNothing() throws Exception {
        int port = server.getLocalPort();
        // With the server closed before connecting, the connect is refused and Complete reports
        // false.
        server.close();
        seedtcpip tcp = connected(port);
        assertFalse(tcp._isconnected);
        long start = System.currentTimeMillis();
        assertFalse(tcp._sendreceivetcpdata(REQUEST, 13, 300));
        // Returning in under the 300 ms timeout shows that the call does not wait for a reply when
        // there is no connection.
        assertTrue(System.currentTimeMillis() - start < 300);
    }
}
