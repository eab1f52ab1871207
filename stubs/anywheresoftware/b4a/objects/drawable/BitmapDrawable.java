// Replaces the B4A runtime's BitmapDrawable wrapper: a drawable of a bitmap (e.g. an action bar icon).
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(Resources.getSystem(), bitmap));
    }
}
