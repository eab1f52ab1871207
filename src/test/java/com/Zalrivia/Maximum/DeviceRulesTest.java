package com.Zalrivia.Maximum;

import static com.Zalrivia.Maximum.TestApp.answer;
import static com.Zalrivia.Maximum.TestApp.printed;
import static com.Zalrivia.Maximum.TestApp.sent;
import static com.Zalrivia.Maximum.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.Amplifier;

/** The rules that the device jobs rest on: which announcements count, which models, which replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class DeviceRulesTest {
    TestApp app;
    /**
     * server and serving are set only by silent, so they stay null in tests that never call it.
     */
    ServerSocket server;
    Thread serving;
    /**
     * Holds every accepted socket; nothing is ever written to them, which is what makes the device
     * silent.
     */
    final ArrayList<Socket> taken = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = new TestApp();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.close();
            // Waits at most two seconds for the accept thread to end after the close.
            serving.join(2000);
        }
        app.stop();
    }

    /** A device at that address that accepts connections (counted) and never answers. */
    AtomicInteger silent(String address) throws Exception {
        server = new ServerSocket();
        // Allows binding port 1001 again right after an earlier test's socket on the same address
        // was closed.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, 1001));
        AtomicInteger accepted = new AtomicInteger();
        serving = new Thread(() -> {
            try {
                while (true) {
                    // accept blocks until the app connects; closing the server makes it throw,
                    // which ends the loop.
                    taken.add(server.accept());
                    accepted.incrementAndGet();
                }
            } catch (Exception e) {
                // closed by the test
            }
        });
        // A daemon thread cannot keep the JVM running if the join times out.
        serving.setDaemon(true);
        serving.start();
        return accepted;
    }

    /** Sends an announcement from that address to the app's port. */
    static void announce(String from, byte[] packet) throws Exception {
        // Binding to the given address on port 0 makes that address the packet's source, which is
        // what the app takes as the device's address.
        try (DatagramSocket s = new DatagramSocket(new InetSocketAddress(from, 0))) {
            s.send(new DatagramPacket(packet, packet.length, InetAddress.getByName("127.0.0.1"), 10002));
        }
    }

    /** The announcement of the stand-in on 127.0.0.2: 0x46, interface, 0, id, name. */
    static byte[] announcement(int length, int first) {
        // Byte 2 is left 0 by the new array.
        byte[] b = new byte[length];
        byte[] id = {'M', 'D', 'A', 0, 0, 2};
        byte[] name = String.format("%-16s", "AMP 127.0.0.2").getBytes(StandardCharsets.UTF_8);
        b[0] = (byte) first;
        b[1] = 2;
        System.arraycopy(id, 0, b, 3, 6);
        // The name is padded to 16 bytes and cut to what fits after byte 9: a 24-byte packet
        // carries 15 name bytes and a 25-byte one all 16.
        System.arraycopy(name, 0, b, 9, Math.min(16, length - 9));
        return b;
    }

    @Test
    public void announcementsOfAWrongFormOrAKnownIdFromANewAddress() throws Exception {
        AtomicInteger asked = silent("127.0.0.4");
        // Both are refused: the first is one byte short at 24, and the second starts with 0x47
        // instead of 0x46.
        announce("127.0.0.4", announcement(24, 0x46));
        announce("127.0.0.4", announcement(25, 0x47));
        Amplifier a2 = app.amp("127.0.0.2", 0x01);
        app.listed("127.0.0.2");
        assertEquals(0, asked.get());
        // the same id from another address: a device that moved gets its new address, and back
        int[] steps = {0};
        until("127.0.0.5 listed", () -> {
            // again now and then, as a device does
            if (steps[0]++ % 20 == 0) announce("127.0.0.5", announcement(25, 0x46));
            return app.item("127.0.0.5") >= 0;
        });
        assertEquals(-1, app.item("127.0.0.2"));
        app.listed("127.0.0.2");
        assertEquals(-1, app.item("127.0.0.5"));
        // One model query in the whole test: the moves reuse the known device instead of asking it
        // again.
        assertEquals(1, sent(a2, "GET_DEVICE_MODEL"));
    }

    @Test
    public void refusedModelBytesAreNotListed() throws Exception {
        // model 1 is not among those that the app lists; bit 3 set is not a model id of this range
        for (int model : new int[] {0x11, 0x08}) {
            Amplifier a2 = app.amp("127.0.0.2", model);
            // At least two queries show the app kept asking and still did not list the device.
            until("two queries", () -> sent(a2, "GET_DEVICE_MODEL") >= 2);
            // Closed before the next round so the next Amplifier can take the same address.
            a2.close();
            assertEquals(-1, app.item("127.0.0.2"));
        }
    }

    /** Waits for the question that an announcement of another model at a listed address asks. */
    static void mismatch() throws Exception {
        until("the question", () -> TestApp.message() != null && TestApp.message().startsWith("Device mismatch."));
    }

    @Test
    public void anotherModelAtAListedAddressReplacesItOnlyWhenTheUserSaysSo() throws Exception {
        // two devices of model 8 added by hand, at the stand-ins' addresses
        for (String ip : new String[] {"127.0.0.2", "127.0.0.3"}) {
            app.tap("Add MAXIMUM 4-1000");
            // A device added by hand carries the template address "192.168.0.xxx" until it is
            // edited here.
            app.view("192.168.0.xxx", R.id.labelipsender).performClick();
            ((EditText) app.page._inputtemplate._textfield1.getObject()).setText(ip);
            app.tap("OK");
        }
        // An Amplifier of model byte 0x01 now announces at an address held by a hand-added model-8
        // item.
        Amplifier a2 = app.amp("127.0.0.2", 0x01);
        mismatch();
        answer("No");
        // kept, and its address refused from now on
        TestApp.run(1500);
        // The hand-added item stays, with an empty UID, and the device was queried only once.
        assertEquals("", app.value("127.0.0.2").LblUID._gettext());
        assertEquals(1, sent(a2, "GET_DEVICE_MODEL"));
        app.amp("127.0.0.3", 0x01);
        mismatch();
        answer("Yes");
        until("the new device in its place", () -> app.item("127.0.0.3") >= 0 && app.value("127.0.0.3").LblUID._gettext().equals("UID: 4D4441000003"));
        assertEquals(mda._dev_mda4_24kem, mda._devlist[app.value("127.0.0.3").idItemDev].Model);
    }

    @Test
    public void connectRefusesAnotherModelAndADeviceThatDoesNotAnswer() throws Exception {
        Amplifier a2 = app.amp("127.0.0.2", 0x01);
        app.listed("127.0.0.2");
        // the same device, now reporting model 3
        a2.close();
        // A new Amplifier at the same address now reports model byte 0x31, which no longer matches
        // the listed item.
        a2 = app.amp("127.0.0.2", 0x31);
        app.menu("Connect all devices");
        // The connection finds the other model and closes it before showing "Device not found".
        printed(a2, "CONNECTION_CLOSE 0 0 0 0 0 0 0 0");
        until("the box", () -> "Device not found".equals(TestApp.message()));
        assertEquals("OFF", app.value("127.0.0.2").LblCon._gettext());
        // its connection is closed: the meter poll asks it nothing
        TestApp.run(300);
        assertEquals(0, sent(a2, "READ_VUMETER"));
        answer("OK");
        // a device that takes the connection and never replies
        a2.close();
        // silent takes the freed address, so the app connects and waits for a reply that never
        // comes.
        AtomicInteger asked = silent("127.0.0.2");
        app.menu("Connect all devices");
        until("the box", () -> "Device not found".equals(TestApp.message()));
        // Exactly one connection was made, and the item is still marked not connected.
        assertEquals(1, asked.get());
        assertFalse(mda._devlist[app.value("127.0.0.2").idItemDev].Connected);
        assertEquals("OFF", app.value("127.0.0.2").LblCon._gettext());
    }
}
