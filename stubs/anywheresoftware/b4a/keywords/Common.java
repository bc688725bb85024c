// Replaces the B4A runtime's Common keywords (all static); written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /**
     * Density is fixed at 1 in this stub, so dip values pass through unscaled; in B4A it holds the
     * device's display scale, for example 2 on an xhdpi screen.
     */
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final File File = new File();
    public static final Application Application = new Application();
    private static final Random random = new Random();

    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String name) {
            if (!ASSETS.equals(dir))
                return new java.io.File(dir, name).exists();
            try (InputStream in = BA.applicationContext.getAssets().open(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        static InputStream open(String dir, String name) throws IOException {
            return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
        }
    }

    public static class Application {
        public static int getVersionCode() {
            try {
                Context c = BA.applicationContext;
                return (int) c.getPackageManager().getPackageInfo(c.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // ---- logging, misc ----
    public static void LogImpl(String id, String msg, int color) {
        // The id and color arguments are ignored here and every message goes to logcat at info
        // level; B4A uses the color to tint LogColor output in its IDE log.
        Log.i("B4A", msg);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    /** Only the empty format (plain value) is used here. */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored in this stub; B4A applies a non-empty format, such as a
        // number format, before turning the value into text.
        return BA.ObjectToString(value);
    }

    /** No caller shows a progress dialog, so there is none to hide. */
    public static void ProgressDialogHide() {
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    // ---- activity geometry ----
    private static BA currentActivityBA(BA ba) {
        if (ba.activity != null)
            return ba;
        BA pba = ba.processBA != null ? ba.processBA : ba;
        WeakReference<BA> r = pba.sharedProcessBA.activityBA;
        return r == null ? null : r.get();
    }

    private static int layoutSize(BA ba, boolean width) {
        BALayout vg = ba.vg;
        if (vg == null || (width ? vg.getWidth() : vg.getHeight()) == 0) {
            BA a = currentActivityBA(ba);
            vg = a == null ? null : a.vg;
        }
        if (vg != null && (width ? vg.getWidth() : vg.getHeight()) > 0)
            return width ? vg.getWidth() : vg.getHeight();
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutSize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutSize(ba, false));
    }

    // ---- bitmaps ----
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
        return LoadBitmapSample(dir, name, 0, 0);
    }

    /** Decodes the bitmap, subsampled by a power of two while it stays at least maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String name, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            o.inJustDecodeBounds = true;
            try (InputStream in = File.open(dir, name)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inJustDecodeBounds = false;
            while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
                o.inSampleSize *= 2;
        }
        Bitmap bmp;
        try (InputStream in = File.open(dir, name)) {
            bmp = BitmapFactory.decodeStream(in, null, o);
        }
        if (bmp == null)
            throw new IOException("Error loading bitmap: " + name);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    // ---- dialogs ----
    /** Shows an AlertDialog; its buttons raise msgbox_result(DialogResponse) on ba with the dialog as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        BA act = currentActivityBA(ba);
        if (act == null) {
            BA.LogInfo("Msgbox2Async: no activity to show the dialog on");
            return null;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(act.activity).setMessage(message).setTitle(title).setCancelable(cancelable);
        Object bmp = icon == null ? null : icon.getObject();
        if (bmp instanceof Bitmap)
            b.setIcon(new BitmapDrawable(act.activity.getResources(), (Bitmap) bmp));
        final Object[] dialog = new Object[1];
        DialogInterface.OnClickListener l = (di, which) -> ba.raiseEvent(dialog[0], "msgbox_result", which);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, l);
        b.setOnCancelListener(di -> ba.raiseEvent(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
        AlertDialog d = b.create();
        dialog[0] = d;
        d.show();
        Msgbox.trackAsync(d);
        return d;
    }

    // ---- Wait For, CallSub ----
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    private static Class<?> moduleClass(BA ba, String name) throws ClassNotFoundException {
        try {
            return Class.forName(ba.packageName + "." + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            return Class.forName(ba.packageName + "." + name);
        }
    }

    /** The BA that runs the component's subs, or null when the module is not running. */
    private static BA targetBA(BA ba, Object component) throws Exception {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        Class<?> c = component instanceof Class ? (Class<?>) component : moduleClass(ba, String.valueOf(component));
        if (Activity.class.isAssignableFrom(c)) {
            Field mc = c.getDeclaredField("mostCurrent");
            mc.setAccessible(true);
            if (mc.get(null) == null)
                return null;
        }
        Field f = c.getDeclaredField("processBA");
        f.setAccessible(true);
        return (BA) f.get(null);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
        BA t = targetBA(ba, component);
        if (t == null) {
            BA.LogInfo("CallSub ignored, module not running: " + component);
            return null;
        }
        return t.raiseEvent2(null, true, sub, false, args);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(ba, component, sub, arg);
    }

    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
        // B4A starts a target activity or service that is not running and then calls the sub; this
        // stub only logs and drops the call in that case (see callSub).
        BA.handler.post(() -> {
            try {
                callSub(ba, component, sub, arg);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        });
    }

    // ---- activities, services, process ----
    private static Intent toIntent(BA ba, Object o) throws ClassNotFoundException {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        if (o == null)
            throw new RuntimeException("Object should first be initialized (Intent).");
        Class<?> c = o instanceof Class ? (Class<?>) o : moduleClass(ba, String.valueOf(o));
        return new Intent(BA.applicationContext, c);
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = toIntent(ba, activity);
        BA act = currentActivityBA(ba);
        if (act != null) {
            act.activity.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        ba.context.startService(toIntent(ba, service));
    }

    /** Finishes the app's activities and ends its process the Android way (the JVM keeps running). */
    public static void ExitApplication() {
        for (WeakReference<BA> r : BA.processBAs) {
            BA p = r.get();
            WeakReference<BA> a = p == null ? null : p.sharedProcessBA.activityBA;
            BA act = a == null ? null : a.get();
            if (act != null && !act.activity.isFinishing())
                act.activity.finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
