// Replaces the B4A runtime's RuntimePermissions: the app's own external folder, which needs no
// permission, made where it is missing.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.streams.File;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(File.getDirDefaultExternal(), subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
