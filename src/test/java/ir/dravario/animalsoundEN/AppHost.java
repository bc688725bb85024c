/*
 * Runs the app's activities and services under Robolectric as a device would and records what the
 * user would see and hear. The constructor resets the modules' static state and maps each mp3
 * asset's file offset back to its name, so every MediaPlayer source is reported by asset name.
 * step advances the main looper in 5 ms slices and calls host after each slice. host starts queued
 * services and activities, unwinds finished activities and forwards new B4A log lines, toasts and
 * dialogs to the output. The input helpers (tap, drag, back, answer) dispatch events to the top of
 * stack and then call step, so their effects show up before they return.
 */
package ir.dravario.animalsoundEN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import anywheresoftware.b4a.BA;

/**
 * Plays Android's part for the app under Robolectric: builds the activities and services the app
 * starts, returns to the previous activity when one finishes, gives MediaPlayer its media info and
 * reports the app's log, toasts and dialogs. Used by the launcher and the tests.
 */
public class AppHost {
    /**
     * Activity controllers from bottom to top; the last entry is the current activity, and host
     * drives each controller's lifecycle calls.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /**
     * Started activity intents that name no component, or a class that cannot be loaded; they are
     * recorded here instead of being started.
     */
    public final List<Intent> foreignIntents = new ArrayList<>();
    /** Names of the assets loaded into a MediaPlayer, in order. */
    public final List<String> sounds = new ArrayList<>();
    /** Every line reported (log, toast, dialog, started and finished modules). */
    public final List<String> printed = new ArrayList<>();
    /**
     * Wraps the caller's consumer so that each line it receives is also added to printed.
     */
    private final Consumer<String> out;
    /**
     * Counts of B4A logs and toasts already reported, so host forwards only new ones; the
     * constructor sets them last, so output from earlier runs in the same JVM is not repeated.
     */
    private int logsSeen, toastsSeen;
    /**
     * The last dialog reported, so a dialog that stays open across many steps is printed once.
     */
    private Dialog dialogSeen;

    public AppHost(Consumer<String> out) {
        this.out = s -> {
            printed.add(s);
            out.accept(s);
        };
        // Runs before anything else so the activity built first goes through its first-in-process
        // path (processBA null, isFirst true).
        newProcess();
        Map<Long, String> assetAt = new HashMap<>();
        Map<DataSource, String> names = new HashMap<>();
        try {
            // Only mp3 assets are mapped: each one's start offset inside the APK maps to its name,
            // and the name maps to the DataSource made from it.
            for (String name : app().getAssets().list(""))
                if (name.endsWith(".mp3"))
                    try (android.content.res.AssetFileDescriptor fd = app().getAssets().openFd(name)) {
                        assetAt.put(fd.getStartOffset(), name);
                    names.put(DataSource.toDataSource(name), name);
                }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Turns the descriptor and offset that MediaPlayer is given back into the asset name, so
        // the DataSource compares equal to the one in names; an unknown offset becomes "fd@" plus
        // the offset and is later reported as "?".
        DataSource.setFileDescriptorTransform((fd, offset) -> assetAt.getOrDefault(offset, "fd@" + offset));
        // Here out is the constructor parameter, not the field, so sound lines reach the caller
        // directly and are kept in sounds rather than in printed.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            String name = names.getOrDefault(ds, "?");
            sounds.add(name);
            out.accept("sound: " + name);
            // Every sound reports a 300 ms length and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        // With this set, starting an activity that the app's manifest does not declare throws
        // instead of silently queueing the intent.
        shadowOf(app()).checkActivities(true);
        logsSeen = ShadowLog.getLogsForTag("B4A").size();
        toastsSeen = ShadowToast.shownToastCount();
    }

    /** A process starts with the modules' static state unset, as Android gives it. */
    private static void newProcess() {
        BA.processBAs.clear();
        for (Class<?> c : new Class<?>[] {main.class, firstpage.class, soundplay.class, aboutus.class, farm.class, jungle.class, sea.class, http.class})
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                try {
                    f.setAccessible(true);
                    switch (f.getName()) {
                        // Fields are matched by name only, so a class that lacks one of these
                        // names is skipped without error.
                        case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                        case "isFirst": f.set(null, true); break;
                        case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the web-service stand-ins on loopback, points the JVM's http and https proxies at them
     * and has https trust the stand-in's certificate, as a device trusts the real one.
     */
    public static Path webServices(String addisplay, String countryTable) throws Exception {
        Path dir = Files.createTempDirectory("webservices");
        Files.writeString(dir.resolve("addisplay.txt"), addisplay);
        Files.writeString(dir.resolve("countries.tsv"), countryTable);
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        int port = webservices.WebServices.start(0, dir).getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        SSLContext tls = webservices.WebServices.statsTls();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(webservices.WebServices.startTls(tls, dir)));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return dir;
    }

    public AppHost launch(Class<? extends Activity> first) {
        // setup takes the activity through create, start and resume; step(50) then lets the 5 ms
        // layout polls and posted events run.
        stack.add(Robolectric.buildActivity(first).setup());
        return step(50);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the clock run for ms, doing after every slice what Android would do for the app. */
    public AppHost step(long ms) {
        // Slices are 5 ms, and the last one is shorter when ms is not a multiple of 5: ms = 12
        // runs 5, 5 and 2 ms, calling host after each.
        for (long t = 0; t < ms; t += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(5, ms - t)));
            host();
        }
        // A final idle runs anything due at the current time, so work posted by host itself is not
        // left pending.
        shadowOf(Looper.getMainLooper()).idle();
        host();
        return this;
    }

    private void host() {
        Intent intent;
        // Services are drained before activities; each one is created and given one start command
        // (flags 0, start id 1).
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = moduleClass(intent, Service.class);
            out.accept("service started: " + cls.getSimpleName());
            Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            services.add(s);
        }
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = moduleClass(intent, Activity.class);
            // No loadable component means another app would handle the intent, so it is only
            // recorded.
            if (cls == null) {
                out.accept("intent sent to another app: " + intent);
                foreignIntents.add(intent);
                continue;
            }
            // The old top is paused before the new activity is set up and stopped after, as
            // Android orders the switch.
            ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (prev != null) prev.pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            if (prev != null) prev.stop();
        }
        // Loops because the activity uncovered by a pop may itself be finishing; each survivor
        // that is uncovered is restarted and resumed.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause().stop().destroy();
            out.accept("activity finished: " + done.get().getClass().getSimpleName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
        // Reports each new line logged under the B4A tag, in order.
        for (; logsSeen < logs.size(); logsSeen++) out.accept("log: " + logs.get(logsSeen).msg);
        // When several toasts appear within one slice, only the text of the latest one is
        // reported.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.accept("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Reports only a dialog that is showing and not yet reported, with the visible buttons in
        // positive, neutral, negative order.
        if (d != null && d != dialogSeen && d.isShowing()) {
            dialogSeen = d;
            StringBuilder b = new StringBuilder("dialog: " + shadowOf(d).getTitle() + " | " + shadowOf(d).getMessage());
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button btn = d.getButton(which);
                if (btn != null && btn.getVisibility() == View.VISIBLE) b.append(" [").append(btn.getText()).append(']');
            }
            out.accept(b.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private <T> Class<? extends T> moduleClass(Intent intent, Class<T> kind) {
        // An intent with no explicit component yields null, and so does a class name that cannot
        // be loaded.
        if (intent.getComponent() == null) return null;
        try {
            // asSubclass throws ClassCastException when the named class is not of the kind asked
            // for; that exception is not caught here.
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public AppHost tap(float x, float y) {
        // Down and up at the same point make a tap; step(20) then lets click handlers and posted
        // work run.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return step(20);
    }

    public AppHost drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Ten equal move steps: dragging from (0,0) to (100,50) sends moves at (10,5), (20,10) and
        // so on up to (100,50).
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        touch(MotionEvent.ACTION_UP, x2, y2);
        return step(20);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event has no modifier keys; the looper is idled after every event so handlers posted
        // by one event run before the next is sent.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        current().getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public AppHost back() {
        // Sends a back key down and up; where onKeyDown posts the key to the handler instead of
        // handling it at once, the step that follows lets it run.
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return step(20);
    }

    /** Presses positive, cancel (neutral) or negative on the open dialog. */
    public AppHost answer(String which) {
        // Any label other than "positive" or "cancel" presses the negative button.
        int b = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                : which.equals("cancel") ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE;
        ShadowAlertDialog.getLatestAlertDialog().getButton(b).performClick();
        return step(20);
    }

    public String views() {
        StringBuilder b = new StringBuilder();
        // Walks depth-first from the content view and writes one line per view: class, position in
        // the window, size, tag, text for text views, and whether it is shown.
        listViews(current().getWindow().getDecorView().findViewById(android.R.id.content), b);
        return b.toString();
    }

    private void listViews(View v, StringBuilder b) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        b.append(v.getClass().getSimpleName()).append(' ').append(at[0]).append(' ').append(at[1]).append(' ')
                .append(v.getWidth()).append(' ').append(v.getHeight()).append(" tag=").append(v.getTag())
                .append(v instanceof TextView ? " text=" + ((TextView) v).getText() : "")
                .append(" visible=").append(v.isShown()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listViews(((ViewGroup) v).getChildAt(i), b);
    }

    public Bitmap shot() {
        View root = current().getWindow().getDecorView();
        // Bitmap.createBitmap throws when the decor view has zero width or height, so this needs a
        // laid-out window.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        return bmp;
    }

    public void shot(String file) throws Exception {
        try (FileOutputStream f = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            shot().compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }
}
