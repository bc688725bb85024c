// Replaces the B4A runtime's BA (event dispatch, Wait For, conversions); written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Process BAs of all modules created so far (ExitApplication finishes their activities). */
    public static final ArrayList<WeakReference<BA>> processBAs = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final BA processBA;
    public final BALayout vg;
    public final String className, packageName;
    public Service service;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private final Object classInstance;
    private final ArrayList<Object[]> waiting = new ArrayList<>(); // {event, ResumableSub, senderFilter}

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public Exception lastException;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        this.className = className;
        this.classInstance = null;
        applicationContext = context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            processBAs.removeIf(r -> r.get() == null);
            processBAs.add(new WeakReference<>(this));
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** BA of a class module instance, living in the parent's module. */
    public BA(BA parent, Object classInstance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.classInstance = classInstance;
        this.htSubs = htSubs;
        this.className = className;
        this.packageName = className.substring(0, className.lastIndexOf('.'));
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            String n = m.getName();
            if (n.startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(n.substring(1).toLowerCase(cul), m);
            }
        }
    }

    private HashMap<String, Method> subs() {
        return htSubs == null && classInstance == null && processBA != null ? processBA.htSubs : htSubs;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> h = subs();
        return h != null && h.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingParams, Object... params) {
        String ev = event.toLowerCase(cul);
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
            LogInfo("ignoring event (paused): " + ev);
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (resumeWaiting(ev, sender, params) || (processBA != null && processBA.resumeWaiting(ev, sender, params)))
                return null;
            if (classInstance instanceof SubDelegator) {
                Object r = ((SubDelegator) classInstance).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            HashMap<String, Method> h = subs();
            Method m = h == null ? null : h.get(ev);
            if (m == null)
                return null;
            Object[] args = adaptParams(m, params, throwErrorIfMissingParams, ev);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : classInstance, args);
        } catch (Throwable t) {
            throw fail(ev, t);
        } finally {
            senderHolder.set(old);
        }
    }

    private static RuntimeException fail(String ev, Throwable t) {
        if (t instanceof InvocationTargetException && t.getCause() != null)
            t = t.getCause();
        LogInfo("Error in sub " + ev + ": " + Log.getStackTraceString(t));
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    private static Object[] adaptParams(Method m, Object[] params, boolean throwIfMissing, String ev) {
        Class<?>[] types = m.getParameterTypes();
        int n = params == null ? 0 : params.length;
        if (n == types.length)
            return params;
        if (n < types.length && throwIfMissing)
            throw new RuntimeException("Sub " + ev + " expects " + types.length + " parameters, got " + n);
        Object[] a = new Object[types.length];
        for (int i = 0; i < a.length; i++)
            a[i] = i < n ? params[i] : types[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0) : null;
        return a;
    }

    /** Registers a Wait For: rs is resumed by the next matching event raised on this BA. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        waiting.add(new Object[]{event.toLowerCase(cul), rs, senderFilter});
    }

    private boolean resumeWaiting(String ev, Object sender, Object[] params) throws Exception {
        for (int i = 0; i < waiting.size(); i++) {
            Object[] w = waiting.get(i);
            if (w[0].equals(ev) && (w[2] == null || same(w[2], sender))) {
                waiting.remove(i);
                ((ResumableSub) w[1]).resume(this, params);
                return true;
            }
        }
        return false;
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
    }

    private static boolean same(Object a, Object b) {
        a = unwrap(a);
        b = unwrap(b);
        return a == b || (a != null && a.equals(b));
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingParams, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingParams, params));
    }

    /**
     * Always false in this stub; in B4A it reports whether the app runs in the debugger's shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /**
     * Always false here, so no hook sub is ever called; in B4A a hook sub, when the module has
     * one, is run and its result returned.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    /** Nothing in this project starts an activity for a result, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return f == Math.rint(f) && Math.abs(f) < 1e15 ? String.valueOf((long) f) : String.valueOf(f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double)
            return NumberToString((double) (Double) o);
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : v.equals(test))
                return i;
        }
        return -1;
    }
}
