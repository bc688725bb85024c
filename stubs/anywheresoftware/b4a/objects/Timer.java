// Replaces B4A's Timer: raises <event>_tick on the BA every interval through BA.handler.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private Runnable current; // the pending tick; replaced on every enable so stale ticks stop

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public void setEnabled(boolean enabled) {
        if (current != null)
            BA.handler.removeCallbacks(current);
        current = null;
        if (!enabled)
            return;
        Runnable tick = new Runnable() {
            public void run() {
                if (current != this)
                    return;
                ba.raiseEvent(Timer.this, tickEvent);
                if (current == this)
                    BA.handler.postDelayed(this, interval);
            }
        };
        current = tick;
        BA.handler.postDelayed(tick, interval);
    }
}
