// Replaces the B4A runtime's LayoutBuilder as used by designer scripts (LS_*.LS_general); written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    /** A view of a loaded layout, keyed by its name in the map given to LS_general. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales position and size of every view by 1 + rate * (screen (w + h) / (320 + 480) dip - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Text size is left unchanged, unlike B4A's AutoScale, which scales it too.
        for (ViewWrapperAndAnchor v : views.values()) {
            DisplayMetrics dm = v.view.getResources().getDisplayMetrics();
            double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800.0 * dm.density) - 1);
            ViewGroup.LayoutParams lp = v.view.getLayoutParams();
            if (lp == null)
                continue;
            if (lp instanceof BALayout.LayoutParams) {
                ((BALayout.LayoutParams) lp).left = (int) (((BALayout.LayoutParams) lp).left * s);
                ((BALayout.LayoutParams) lp).top = (int) (((BALayout.LayoutParams) lp).top * s);
            }
            if (lp.width > 0)
                lp.width = (int) (lp.width * s);
            if (lp.height > 0)
                lp.height = (int) (lp.height * s);
            v.view.setLayoutParams(lp);
        }
    }
}
