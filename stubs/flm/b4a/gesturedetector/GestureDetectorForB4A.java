// Replaces the gesture detector add-on (flm.b4a.gesturedetector): raises, through the BA given,
// <EventName>_onTouch (action, x, y, motion event) for every touch of the view,
// <EventName>_onDrag (dx, dy, motion event) with the finger's move since the last event, and
// <EventName>_onDoubleTap (x, y, motion event); the view keeps all its touches.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class GestureDetectorForB4A {
    public void SetOnGestureListener(final BA ba, final View view, String eventName) {
        final String e = eventName.toLowerCase(Locale.ROOT);
        // Only double taps are raised here; the library also raises onLongPress, onFling and
        // others.
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent m) {
                ba.raiseEvent(view, e + "_ondoubletap", m.getX(), m.getY(), m);
                return true;
            }
        });
        final float[] last = new float[2];
        view.setOnTouchListener((v, m) -> {
            ba.raiseEvent(v, e + "_ontouch", m.getActionMasked(), m.getX(), m.getY(), m);
            // raw coordinates: the view may move with the finger
            float dx = m.getRawX() - last[0], dy = m.getRawY() - last[1];
            last[0] = m.getRawX();
            last[1] = m.getRawY();
            if (m.getActionMasked() == MotionEvent.ACTION_MOVE && (dx != 0 || dy != 0)) ba.raiseEvent(v, e + "_ondrag", dx, dy, m);
            detector.onTouchEvent(m);
            // Always consumes the touch; in the library the onTouch handler's Boolean result
            // decides.
            return true;
        });
    }
}
