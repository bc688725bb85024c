// Stands in for B4A's CanvasWrapper; the project uses only its nested BitmapWrapper.
// Written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    /**
     * Empty here, unlike B4A's BitmapWrapper, which has Initialize, Width and Height.
     */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
