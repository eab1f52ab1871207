/*
 * A stand-in for the amplifier device, for trying the app and for tests. It is not part of the app.
 *
 * One process (or one start() in a test) plays one amplifier on a loopback address:
 *   java -cp target/classes standin.Amplifier 127.0.0.2 [MODEL]
 * - every second it sends the 25-byte announcement (0x46, interface, 0, 6-byte id, 16-byte name)
 *   from its address to UDP port 10002 on 127.0.0.1, where the app listens;
 * - it serves TCP port 1001 on its address, any number of connections. A request is the frame
 *   F0 46 00 cmd p1..p8 [count data bytes for WRITE_MEMORY] F7; the reply, written at once, is
 *   F0 46 00 cmd data... F7: READ_MEMORY of N bytes N+5 bytes, READ_VUMETER 55, CONNECTION_OPEN 30
 *   ([6..11] id, [12] model byte, [13..28] name), GET_DEVICE_MODEL 13 ([4] model byte), any other
 *   command a 13-byte acknowledgement that echoes the request's header;
 * - it holds a memory: the 192-byte system block at 0, the 1152-byte current preset at 192, program
 *   n (0..49) at 16384*(n+1) with its name and lock at +192. READ/WRITE_MEMORY act on it, the SET_*
 *   commands change the values they name, RECALL_PRESET and STORE_PRESET copy the preset;
 * - it prints one line per request (command name and parameters); a READ_VUMETER that follows a
 *   READ_VUMETER (the app polls every 100 ms) is not printed again.
 * MODEL is the model byte it reports (bits 4-7 model id, bit 3 zero, bits 0-2 extension board),
 * decimal or 0x..; the default 0x01 is model 0 (4 channels) with a Dante board. The id comes from
 * the address, so two stand-ins differ.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Amplifier {
	static final int PRESET = 192, PRESET_SIZE = 1152, PROGRAM = 16384, PROGRAMS = 50;
	static final int CONNECTION_OPEN = 0x00, SET_STANDBY = 0x01, SET_SOURCE = 0x02, SET_MUTE = 0x03,
			SET_GAIN = 0x04, SET_ROUTING = 0x07, SET_PEQ_BYPASS = 0x08, SET_PEQ_FILTER = 0x09,
			SET_NOISE_GATE = 0x0D, SET_NOISE_GEN = 0x0E, READ_MEMORY = 0x14, WRITE_MEMORY = 0x15,
			READ_VUMETER = 0x1B, RECALL_PRESET = 0x1D, STORE_PRESET = 0x1F, SET_LOUDNESS = 0x22,
			SET_AUTOSTANDBY_MODE = 0x24, SET_AUTOSLEEP_MODE = 0x25, SET_AMP_GAIN = 0x27,
			GET_DEVICE_MODEL = 0xEF;
	// names of the command codes 0..39 as the app's mda module gives them
	static final String[] NAMES = { "CONNECTION_OPEN", "SET_STANDBY", "SET_SOURCE", "SET_MUTE", "SET_GAIN",
			"SET_POLARITY", "SET_DELAY", "SET_ROUTING", "SET_PEQ_BYPASS", "SET_PEQ_FILTER", "SET_COMPRESSOR",
			"SET_LIMITER", "SET_HPLP", "SET_NOISE_GATE", "SET_NOISE_GEN", "CONNECTION_CLOSE", "LOAD_FIR",
			"SET_BRIDGE_ENABLE/FIR_BYPASS", "SET_SPEAKER_DRIVE", "SET_HARD_LIMITER", "READ_MEMORY",
			"WRITE_MEMORY", "GET_NETWORK_ADDRESS", "SET_IPADDRESS", "SET_NETMASK", "SET_GATEWAY",
			"SET_OUT_EQ_MODE", "READ_VUMETER", "READ_FP_VUMETER", "RECALL_PRESET", "RELOAD_PRESET",
			"STORE_PRESET", "RESET_PRESET", "CMD_33", "SET_LOUDNESS", "SET_IDENTIFY", "SET_AUTOSTANDBY_MODE",
			"SET_AUTOSLEEP_MODE", "SET_OUT_XOVER_MODE", "SET_AMP_GAIN" };
	// the app's default input PEQ band frequencies, high and low bytes
	static final int[] FREQ_H = { 0, 0, 0, 0, 0, 1, 3, 6, 12, 25, 50, 15 };
	static final int[] FREQ_L = { 250, 25, 50, 100, 200, 144, 32, 64, 128, 0, 0, 160 };

	final String address;
	final byte model;
	final byte[] id = new byte[6];
	final byte[] name;
	final DatagramSocket udp;
	final ServerSocket server;
	final List<Link> links = Collections.synchronizedList(new ArrayList<>());
	/** The device memory (see the top). */
	public final byte[] memory = new byte[PROGRAM * (PROGRAMS + 1)];
	/** Every printed request line, without the address. */
	public final List<String> lines = Collections.synchronizedList(new ArrayList<>());
	/** Whether a signal reaches the inputs; without one the auto-standby/sleep modes report active. */
	public volatile boolean signal = true;
	/** Protection bits 0-3, one per channel. */
	public volatile int protect = 0;
	volatile boolean open = true;
	Thread acceptor;
	long onSince = System.currentTimeMillis();
	String last = "";

	/** One TCP connection; flags are the meter block's byte 48 still to report on it. */
	static class Link {
		final Socket socket;
		int flags;

		Link(Socket socket) {
			this.socket = socket;
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java -cp target/classes standin.Amplifier ADDRESS [MODEL]");
			System.exit(2);
		}
		start(args[0], args.length > 1 ? Integer.decode(args[1]) : 0x01);
		Thread.currentThread().join();
	}

	/** Starts the amplifier on address (127.0.0.x) with the given model byte; close() stops it. */
	public static Amplifier start(String address, int model) throws IOException {
		Amplifier a = new Amplifier(address, model);
		a.thread(a::announce);
		a.acceptor = a.thread(a::accept);
		a.print("amplifier " + hex(a.id) + " \"" + new String(a.name, StandardCharsets.UTF_8).trim()
				+ "\" model byte " + String.format("0x%02X", model & 0xFF) + " on TCP " + address + ":1001");
		return a;
	}

	Amplifier(String address, int model) throws IOException {
		this.address = address;
		this.model = (byte) model;
		byte[] ip = InetAddress.getByName(address).getAddress();
		id[0] = 'M';
		id[1] = 'D';
		id[2] = 'A';
		System.arraycopy(ip, 1, id, 3, 3);
		name = text("AMP " + address, 16);
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(address, 1001));
		udp = new DatagramSocket(new InetSocketAddress(address, 0));
		seed(ip);
	}

	/** Stops announcing and serving, and closes every connection; then its address is free again. */
	public void close() {
		open = false;
		udp.close();
		try {
			server.close();
			// the port is let go only when the thread waiting in accept has left it
			acceptor.join(2000);
		} catch (IOException | InterruptedException e) {
		}
		synchronized (links) {
			for (Link l : links) {
				try {
					l.socket.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** A change made on the device itself (its front panel): every connection is told of it. */
	public synchronized void change(int at, byte... data) {
		write(null, at, data);
	}

	/** Puts data into memory at at and tells the connections other than from of the change. */
	void write(Link from, int at, byte[] data) {
		System.arraycopy(data, 0, memory, at, data.length);
		flag(from, at < PRESET + PRESET_SIZE ? 2 : 4);
	}

	Thread thread(Runnable r) {
		Thread t = new Thread(r, "amplifier " + address);
		t.setDaemon(true);
		t.start();
		return t;
	}

	void announce() {
		byte[] b = new byte[25];
		b[0] = 0x46;
		b[1] = 2;
		System.arraycopy(id, 0, b, 3, 6);
		System.arraycopy(name, 0, b, 9, 16);
		while (open) {
			try {
				udp.send(new DatagramPacket(b, b.length, InetAddress.getByName("127.0.0.1"), 10002));
				Thread.sleep(1000);
			} catch (IOException | InterruptedException e) {
				if (open)
					print("announcement not sent: " + e);
			}
		}
	}

	void accept() {
		while (open) {
			try {
				Link l = new Link(server.accept());
				l.socket.setTcpNoDelay(true);
				links.add(l);
				thread(() -> serve(l));
			} catch (IOException e) {
				if (open)
					print("accept failed: " + e);
			}
		}
	}

	void serve(Link link) {
		try (Socket s = link.socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] head = new byte[12];
			while (true) {
				in.readFully(head);
				int cmd = head[3] & 0xFF;
				int[] p = new int[8];
				for (int i = 0; i < 8; i++)
					p[i] = head[4 + i] & 0xFF;
				byte[] data = new byte[cmd == WRITE_MEMORY ? p[3] * 256 + p[4] : 0];
				in.readFully(data);
				int end = in.read();
				if ((head[0] & 0xFF) != 0xF0 || end != 0xF7) {
					print("not a frame: " + hex(head) + " ... " + end + ", connection closed");
					return;
				}
				out.write(answer(link, cmd, p, data));
				out.flush();
			}
		} catch (IOException e) {
		} finally {
			links.remove(link);
		}
	}

	synchronized byte[] answer(Link link, int cmd, int[] p, byte[] data) {
		String n = cmd < NAMES.length ? NAMES[cmd] : cmd == GET_DEVICE_MODEL ? "GET_DEVICE_MODEL" : "CMD_" + cmd;
		int at = p[0] << 16 | p[1] << 8 | p[2];
		int count = p[3] * 256 + p[4];
		if (cmd == READ_MEMORY || cmd == WRITE_MEMORY) {
			n += " address " + at + " count " + count;
			if (cmd == WRITE_MEMORY)
				n += " data" + decimal(data, 16);
		} else {
			for (int v : p)
				n += " " + v;
		}
		if (!(n.startsWith("READ_VUMETER") && last.startsWith("READ_VUMETER")))
			print(n);
		last = n;
		switch (cmd) {
		case READ_MEMORY:
			return frame(cmd, Arrays.copyOfRange(memory, at, at + count));
		case READ_VUMETER:
			return frame(cmd, meters(link));
		case CONNECTION_OPEN: {
			byte[] d = new byte[25];
			System.arraycopy(id, 0, d, 2, 6);
			d[8] = model;
			System.arraycopy(name, 0, d, 9, 16);
			return frame(cmd, d);
		}
		case GET_DEVICE_MODEL:
			return frame(cmd, new byte[] { model, 0, 0, 0, 0, 0, 0, 0 });
		default:
			apply(link, cmd, p, data);
			byte[] echo = new byte[8];
			for (int i = 0; i < 8; i++)
				echo[i] = (byte) p[i];
			return frame(cmd, echo);
		}
	}

	/** Puts a SET_*, WRITE_MEMORY, RECALL or STORE into memory and tells the other connections. */
	void apply(Link link, int cmd, int[] p, byte[] data) {
		int ch = p[1], flags = 2;
		switch (cmd) {
		case WRITE_MEMORY:
			write(link, p[0] << 16 | p[1] << 8 | p[2], data);
			return;
		case SET_STANDBY:
			if (memory[61] != p[0])
				onSince = System.currentTimeMillis();
			put(61, p[0]);
			break;
		case SET_SOURCE:
			bit(PRESET + 1049, ch, p[2]);
			break;
		case SET_MUTE:
			if (p[0] == 2)
				put(60, p[2]);
			else
				bit(PRESET + 45, ch, p[2]);
			break;
		case SET_GAIN:
			if (p[0] == 4) {
				put(66 + ch, p[3]);
			} else {
				put(PRESET + 46 + ch, p[2]);
				put(PRESET + 50 + ch, p[3]);
			}
			break;
		case SET_ROUTING:
			if (p[0] == 1)
				put(PRESET + 324 + p[2] * 2 + ch, p[3]);
			else
				put(PRESET + 17, p[3], p[4], p[5], p[6]);
			break;
		case SET_PEQ_BYPASS:
			bit(PRESET + 83, ch, p[2]);
			break;
		case SET_PEQ_FILTER:
			for (int i = 0; i < 5; i++)
				put(PRESET + 84 + 48 * i + ch * 12 + p[2], p[3 + i]);
			break;
		case SET_NOISE_GATE:
			put(PRESET + 59 + p[0], p[1]);
			put(PRESET + 63 + p[0], p[2]);
			put(PRESET + 55 + p[0], p[3]);
			break;
		case SET_NOISE_GEN:
			put(57, p[0], p[1], p[2]);
			break;
		case SET_LOUDNESS:
			put(PRESET + 67 + p[0], p[1]);
			put(PRESET + 71 + p[0], p[2]);
			put(PRESET + 79 + p[0], p[3]);
			put(PRESET + 75 + p[0], p[4]);
			break;
		case SET_AUTOSTANDBY_MODE:
			put(64, p[0], p[1]);
			break;
		case SET_AUTOSLEEP_MODE:
			put(62, p[0], p[1]);
			break;
		case SET_AMP_GAIN:
			put(PRESET + 1026, p[0]);
			break;
		case RECALL_PRESET:
		case STORE_PRESET: {
			int program = PROGRAM * (p[0] + 1) + PRESET;
			if (cmd == RECALL_PRESET)
				System.arraycopy(memory, program, memory, PRESET, PRESET_SIZE);
			else
				System.arraycopy(memory, PRESET, memory, program, PRESET_SIZE);
			put(38, memory[38] & 0x80 | p[0]);
			flags = cmd == RECALL_PRESET ? 2 : 6;
			break;
		}
		default:
			return;
		}
		flag(link, flags);
	}

	void flag(Link from, int flags) {
		synchronized (links) {
			for (Link l : links)
				if (l != from)
					l.flags |= flags;
		}
	}

	/**
	 * The 50-byte meter block from the state: meters at 0..3 (inputs) and 20..23 (outputs), level in
	 * bits 0-5 (dB = raw - 48), bit 6 at the top of the scale, bit 7 the channel's protection;
	 * temperatures at 33..36; protection at 37; auto-standby (bit 1) and auto-sleep (bit 0) at 38;
	 * at 48 bit 1 memory changed and bit 2 program names changed by another connection.
	 */
	byte[] meters(Link link) {
		byte[] m = new byte[50];
		boolean standby = memory[61] != 0;
		double t = System.currentTimeMillis() / 1000.0;
		int warm = (int) Math.min(15, (System.currentTimeMillis() - onSince) / 20000);
		for (int ch = 0; ch < 4; ch++) {
			int level = 0;
			if (!standby && signal) {
				int gain = (memory[PRESET + 46 + ch] & 0xFF) * 256 + (memory[PRESET + 50 + ch] & 0xFF);
				level = Math.max(0, Math.min(63, 36 + (int) Math.round(9 * Math.sin(t * 1.5 + ch)) + (gain - 600) / 10));
			}
			boolean muted = memory[60] != 0 || (memory[PRESET + 45] >> ch & 1) != 0;
			m[ch] = meter(level, ch);
			m[20 + ch] = meter(muted ? 0 : level, ch);
			m[33 + ch] = (byte) (standby ? 25 : 25 + warm);
		}
		m[37] = (byte) (protect & 15);
		m[38] = (byte) ((memory[64] != 0 && !signal ? 2 : 0) | (memory[62] != 0 && !signal ? 1 : 0));
		synchronized (links) {
			m[48] = (byte) link.flags;
			link.flags = 0;
		}
		return m;
	}

	byte meter(int level, int ch) {
		return (byte) (level | (level >= 60 ? 0x40 : 0) | ((protect >> ch & 1) != 0 ? 0x80 : 0));
	}

	/** The memory at the start: the app's factory values, with this device's identity. */
	void seed(byte[] ip) {
		put(1, 1, 0); // firmware 1.0
		System.arraycopy(name, 0, memory, 3, 16);
		System.arraycopy(id, 0, memory, 19, 6);
		put(26, ip[0], ip[1], ip[2], ip[3], 255, 0, 0, 0, 127, 0, 0, 1); // DHCP off, address, mask, gateway
		System.arraycopy(text("111111", 6), 0, memory, 39, 6); // admin password
		System.arraycopy(text("000000", 6), 0, memory, 48, 6); // user password
		put(56, 240, 0, 1, 0, 0, 0); // recall mode; generator off, pink, -40 dBu; not muted, not in standby
		put(66, 120, 120, 120, 120); // group gains 0 dB
		for (int n = 0; n <= PROGRAMS; n++) {
			int b = PROGRAM * n + PRESET;
			int program = n == 0 ? 0 : n - 1;
			System.arraycopy(text(String.format("PROGRAM %02d", program + 1), 16), 0, memory, b, 16);
			put(b + 17, 0, 1, 4, 5); // input routing
			int gain = 600 - 10 * (program % 10); // 0.0 dB down to -9.0 dB
			for (int k = 0; k < 4; k++) {
				System.arraycopy(text("CH-" + (char) ('A' + k), 6), 0, memory, b + 21 + 6 * k, 6);
				System.arraycopy(text("CH-" + (k + 1), 6), 0, memory, b + 332 + 6 * k, 6);
				put(b + 46 + k, gain >> 8);
				put(b + 50 + k, gain & 255);
				put(b + 59 + k, 19); // gate attack, and release with the gate off
				put(b + 63 + k, 0x89);
				put(b + 67 + k, 0xDA); // loudness off at 9.0 dB low boost, 7.0 dB high boost, MID
				put(b + 71 + k, 70);
				put(b + 75 + k, 2);
				put(b + 79 + k, 2);
				for (int j = 0; j < 12; j++) {
					put(b + 84 + k * 12 + j, j == 0 ? 6 : j == 11 ? 3 : 0);
					put(b + 132 + k * 12 + j, FREQ_H[j]);
					put(b + 180 + k * 12 + j, FREQ_L[j]);
					put(b + 228 + k * 12 + j, 21);
					put(b + 276 + k * 12 + j, 30); // 0 dB
				}
				put(b + 324 + 2 * k, k % 2 == 0 ? 0x9E : 30, k % 2 == 0 ? 30 : 0x9E); // routing matrix
				put(b + 357 + k, 2); // output gains 600
				put(b + 361 + k, 88);
			}
			put(b + 83, 15); // input PEQ bypassed
		}
	}

	void put(int at, int... values) {
		for (int v : values)
			memory[at++] = (byte) v;
	}

	void bit(int at, int bit, int on) {
		put(at, on != 0 ? memory[at] | 1 << bit : memory[at] & ~(1 << bit));
	}

	void print(String s) {
		lines.add(s);
		System.out.println(address + " " + s);
	}

	static byte[] frame(int cmd, byte[] data) {
		byte[] b = new byte[data.length + 5];
		b[0] = (byte) 0xF0;
		b[1] = 0x46;
		b[3] = (byte) cmd;
		System.arraycopy(data, 0, b, 4, data.length);
		b[b.length - 1] = (byte) 0xF7;
		return b;
	}

	/** s in UTF-8, padded with spaces to size bytes. */
	static byte[] text(String s, int size) {
		byte[] b = new byte[size];
		Arrays.fill(b, (byte) ' ');
		byte[] t = s.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(t, 0, b, 0, Math.min(size, t.length));
		return b;
	}

	/** The first max values of data in decimal, then "..." if there are more. */
	static String decimal(byte[] data, int max) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < Math.min(max, data.length); i++)
			s.append(' ').append(data[i] & 0xFF);
		return data.length > max ? s + " ..." : s.toString();
	}

	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02X", x & 0xFF));
		return s.toString();
	}
}
