package com.Zalrivia.Maximum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A resumable sub in the compiled form waits on Sleep and on an event and resumes on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class ResumableSubTest {
    private final ArrayList<String> steps = new ArrayList<>();

    private class Waiting extends BA.ResumableSub {
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case 0:
                        state = 1;
                        Common.Sleep(ba, this, 200);
                        return;
                    case 1:
                        steps.add("slept on " + Thread.currentThread().getName());
                        state = 2;
                        Common.WaitFor("unit_done", ba, this, null);
                        return;
                    case 2:
                        steps.add("done " + result[0] + " on " + Thread.currentThread().getName());
                        state = -1;
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Test
    public void sleepAndWaitForResumeOnTheMainLooper() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, "test");
        String main = Looper.getMainLooper().getThread().getName();
        new Waiting().resume(ba, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(0, steps.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, steps.size());

        // an event raised on another BA does not resume it; one from a background thread on its BA does
        new BA(RuntimeEnvironment.getApplication(), null, "other").raiseEvent(null, "Unit_Done", 1);
        Thread t = new Thread(() -> ba.raiseEventFromDifferentThread(null, "Unit_Done", 42));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {"slept on " + main, "done 42 on " + main}, steps.toArray());
    }
}
