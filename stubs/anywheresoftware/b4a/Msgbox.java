// Replaces the B4A runtime's Msgbox bookkeeping of open dialogs; written from this project's callers.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> asyncDialogs = new ArrayList<>();

    /** Remembers a dialog shown by Msgbox2Async so that a pausing activity can close it. */
    public static void trackAsync(Dialog d) {
        asyncDialogs.removeIf(r -> {
            Dialog o = r.get();
            return o == null || !o.isShowing();
        });
        asyncDialogs.add(new WeakReference<>(d));
    }

    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        if (!includeAsync)
            return;
        for (WeakReference<Dialog> r : new ArrayList<>(asyncDialogs)) {
            Dialog d = r.get();
            if (d != null && d.isShowing())
                d.dismiss();
        }
        asyncDialogs.clear();
    }
}
