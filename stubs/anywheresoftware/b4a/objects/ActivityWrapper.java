// Replaces B4A's ActivityWrapper: the activity's root BALayout (ba.vg) plus LoadLayout, Finish.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    // runs <package>.designerscripts.LS_<name>.LS_general; there are no designer files, so no views
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        String name = layoutFile.toLowerCase(BA.cul);
        if (name.endsWith(".bal"))
            name = name.substring(0, name.length() - 4);
        Class<?> script = Class.forName(ba.context.getClass().getPackage().getName() + ".designerscripts.LS_" + name);
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null,
                new LinkedHashMap<>(), getWidth(), getHeight(), ba.context.getResources().getDisplayMetrics().density);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }

    @Override
    public int getWidth() { return getObject().getWidth(); }

    @Override
    public int getHeight() { return getObject().getHeight(); }
}
