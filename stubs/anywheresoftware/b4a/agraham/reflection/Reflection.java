// Replaces agraham's Reflection library: only SetOnTouchListener on Target is used here.
// Written from this project's callers.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    // raises <sub>(tag, action, x, y, event) on ba; its Boolean answer tells whether the touch is consumed
    public void SetOnTouchListener(final BA ba, String subName) {
        final String sub = subName.toLowerCase(BA.cul);
        ((View) Target).setOnTouchListener((v, e) -> {
            Object r = ba.raiseEvent2(v, false, sub, false, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }
}
