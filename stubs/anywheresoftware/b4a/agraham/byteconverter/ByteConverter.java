// Replaces the ByteConverter add-on library: conversions between bytes, ints, strings and hex (big-endian).
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ByteConverter {
    /** Upper-case hex, two digits per byte. */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 255));
        return sb.toString();
    }

    public byte[] IntsToBytes(int[] ints) {
        ByteBuffer buf = ByteBuffer.allocate(ints.length * 4);
        for (int i : ints) buf.putInt(i);
        return buf.array();
    }

    public byte[] StringToBytes(String s, String charset) {
        return s.getBytes(Charset.forName(charset));
    }
}
