// Replaces the B4A runtime's Timer: raises <EventName>_Tick on the main looper every Interval ms while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Ticks on the main handler every interval ms, at least 1; rescheduling swaps tick, so an older
 * runnable sees the mismatch and stops.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable tick;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        if (enabled) schedule();
        else tick = null;
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) schedule();
    }

    private void schedule() {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (tick != this) return;
                BA.mainHandler().postDelayed(this, Math.max(1, interval));
                ba.raiseEvent(Timer.this, eventName);
            }
        };
        tick = r;
        BA.mainHandler().postDelayed(r, Math.max(1, interval));
    }
}
