// Stand-in for the AdMob ad SDK wrapper, written from this project's callers (main, sea, soundplay).
// Behaves as a working SDK with no consent needed: loads always succeed, events are posted on BA.handler.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class AdViewWrapper {
    private BA ba;
    private String eventName;
    private TextView view;

    public void Initialize2(BA ba, String eventName, String unitId, Object nativeSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.US);
        view = new TextView(ba.context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setTextColor(Color.BLACK);
    }

    public View getObject() {
        return view;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    public void LoadAd() {
        post(ba, this, eventName + "_receivead");
    }

    static void post(BA ba, Object sender, String event, Object... params) {
        BA.handler.post(() -> ba.raiseEvent(sender, event, params));
    }

    public static class InterstitialAdWrapper {
        private String eventName;
        private boolean ready;

        /**
         * The unit id is ignored here; the real SDK loads ads for that unit.
         */
        public void Initialize(BA ba, String eventName, String unitId) {
            this.eventName = eventName.toLowerCase(Locale.US);
        }

        public boolean IsInitialized() {
            return eventName != null;
        }

        public void LoadAd(BA ba) {
            BA.handler.post(() -> {
                ready = true;
                ba.raiseEvent(this, eventName + "_receivead");
            });
        }

        public boolean getReady() {
            return ready;
        }

        /**
         * Opened and closed are posted at once, unlike a real interstitial, which closes when the
         * user dismisses it.
         */
        public void Show(BA ba) {
            ready = false;
            post(ba, this, eventName + "_adopened");
            post(ba, this, eventName + "_adclosed");
        }
    }

    public static class MobileAdsWrapper {
        // the returned object is the sender of mobileads_ready, so WaitFor can filter on it
        public Object Initialize(BA ba) {
            post(ba, this, "mobileads_ready");
            return this;
        }
    }
}
