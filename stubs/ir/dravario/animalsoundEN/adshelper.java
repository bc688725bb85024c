// Stand-in for the ads helper class (consent, adaptive size, rewarded and app-open ads), written from
// this project's callers (main, sea, soundplay). No consent is needed and every ad loads.
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class adshelper {
    private BA ba;
    private String consent = "UNKNOWN";
    private Object rewardModule;
    private String rewardEvent;

    public static class RewardItem {
        public int getAmount() { return 1; }
        public String getType() { return "reward"; }
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public String _getconsentstatus() {
        return consent;
    }

    public boolean _getconsentformavailable() {
        return false;
    }

    public Object _requestconsentinformation(boolean testMode) {
        consent = "NOT_REQUIRED";
        return complete();
    }

    public Object _showconsentform() {
        return complete();
    }

    // raises complete(true) with a fresh sender, the WaitFor filter of the caller
    private Object complete() {
        Object sender = new Object();
        BA.handler.post(() -> ba.raiseEvent(sender, "complete", true));
        return sender;
    }

    public Map _getadaptiveadsize() {
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = Math.round(50 * dm.density);
        Map m = new Map();
        m.Initialize();
        m.Put("native", new android.util.Size(w, h));
        m.Put("width", w);
        m.Put("height", h);
        return m;
    }

    public String _fetchrewardedvideoad(String unit, Object module, String eventName) {
        rewardModule = module;
        rewardEvent = eventName;
        call(module, eventName + "_ReceiveAd", null);
        return "";
    }

    public String _fetchopenad(String unit, Object module, String eventName) {
        call(module, eventName + "_ReceiveAd", null);
        return "";
    }

    public boolean _isavailablerewardedvideoad() {
        return rewardModule != null;
    }

    public String _showrewardedvideoad() {
        if (rewardModule != null) {
            call(rewardModule, rewardEvent + "_Rewarded", new RewardItem());
            rewardModule = null;
        }
        return "";
    }

    private void call(Object module, String sub, Object arg) {
        BA.handler.post(() -> {
            try {
                if (arg == null) Common.CallSubNew(ba, module, sub);
                else Common.CallSubNew2(ba, module, sub, arg);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
