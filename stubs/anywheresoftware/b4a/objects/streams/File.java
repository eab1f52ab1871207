// Replaces the B4A runtime's File object: folders (DirAssets = the APK's assets through the
// AssetManager, DirDefaultExternal = the app's external files folder), files and their streams.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class File {
    /** The marker that stands for the assets folder. */
    private static final String ASSETS_DIR = "AssetsDir";

    private static Context context() {
        if (BA.applicationContext == null) throw new IllegalStateException("No application context: make a root BA first.");
        return BA.applicationContext;
    }

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirDefaultExternal() {
        java.io.File dir = context().getExternalFilesDir(null);
        if (dir == null) dir = context().getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * With DirAssets this only looks for a filesystem folder named by the marker, so asset files
     * are never found here, whereas B4A's File.Exists looks in the assets.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** The names of the files in the folder, sorted. */
    public static List ListFiles(String dir) throws IOException {
        String[] names = new java.io.File(dir).list();
        if (names == null) throw new IOException("Cannot list folder: " + dir);
        Arrays.sort(names);
        List l = new List();
        l.Initialize();
        for (String n : names) l.Add(n);
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(ASSETS_DIR.equals(dir) ? context().getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    /**
     * This wrapper has no Close, unlike B4A's InputStream, which has one.
     */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public int BytesAvailable() throws IOException {
            return getObject().available();
        }

        /** Reads up to length bytes into buffer at start; returns the count read (-1 at the end). */
        public int ReadBytes(byte[] buffer, int start, int length) throws IOException {
            return getObject().read(buffer, start, length);
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
