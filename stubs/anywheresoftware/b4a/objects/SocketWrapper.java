// Replaces the B4A runtime's network objects: Socket (TCP client: Connect on a background thread
// raising <EventName>_Connected (Successful) on the main looper, its streams, Close) and UDPSocket
// (listens on a port on a background thread, raising <EventName>_PacketArrived (Packet) on the main looper).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName;
        setObject(new Socket());
    }

    /** Connects in the background; then raises <EventName>_Connected (Successful) on ba. */
    public void Connect(final BA ba, final String host, final int port, final int timeout) {
        final Socket socket = getObject();
        Thread t = new Thread(() -> {
            boolean ok;
            try {
                socket.connect(new InetSocketAddress(host, port), timeout);
                ok = true;
            } catch (IOException | RuntimeException e) {
                ba.setLastException(e);
                ok = false;
            }
            ba.raiseEventFromDifferentThread(SocketWrapper.this, eventName + "_connected", ok);
        }, "Socket connect " + host);
        t.setDaemon(true);
        t.start();
    }

    public Object getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public Object getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }

    /** Closes the socket; it must be initialized again before the next Connect. */
    public void Close() throws IOException {
        Socket s = getObjectOrNull();
        setObject(null);
        if (s != null) s.close();
    }

    public static class UDPSocket extends AbsObjectWrapper<DatagramSocket> {
        /** Listens on port (0: any free port); packets of up to receiveBufferSize bytes. */
        public void Initialize(final BA ba, String eventName, int port, int receiveBufferSize) throws IOException {
            final DatagramSocket socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
            setObject(socket);
            final String event = eventName + "_packetarrived";
            final int size = receiveBufferSize > 0 ? receiveBufferSize : 8192;
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    DatagramPacket p = new DatagramPacket(new byte[size], size);
                    try {
                        socket.receive(p);
                    } catch (IOException e) {
                        return;
                    }
                    UDPPacket packet = new UDPPacket();
                    packet.setObject(p);
                    ba.raiseEventFromDifferentThread(UDPSocket.this, event, packet);
                }
            }, "UDP port " + port);
            t.setDaemon(true);
            t.start();
        }

        public void Close() {
            DatagramSocket s = getObjectOrNull();
            setObject(null);
            if (s != null) s.close();
        }

        public static class UDPPacket extends AbsObjectWrapper<DatagramPacket> {
            /** The bytes received (as many as arrived). */
            public byte[] getData() {
                DatagramPacket p = getObject();
                return Arrays.copyOfRange(p.getData(), p.getOffset(), p.getOffset() + p.getLength());
            }

            public String getHostAddress() {
                return getObject().getAddress().getHostAddress();
            }
        }
    }
}
