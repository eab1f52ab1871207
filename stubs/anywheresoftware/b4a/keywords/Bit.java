// Replaces the B4A runtime's Bit keyword object: bitwise operations and reading a stream to bytes.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
    public static int And(int a, int b) { return a & b; }
    public static int Or(int a, int b) { return a | b; }
    public static int Not(int a) { return ~a; }
    public static int ShiftLeft(int value, int shift) { return value << shift; }

    /** All the bytes of the stream; the stream is closed. */
    public static byte[] InputStreamToBytes(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
