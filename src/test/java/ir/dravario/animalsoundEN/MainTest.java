/*
 * Tests the home screen through the test host. Each test launches main in a fresh process via
 * start, optionally with a SIM operator name, then taps views, presses back or answers dialogs.
 * The tests cover the launch counter and Iran detection, the settings file layout, the looping
 * soundtrack, the screen each button or label opens, the exit and rate dialogs, the volume keys,
 * and the consent and banner ads. music reads the private player inside common._mb by reflection,
 * so its real playing state can be checked.
 */
package ir.dravario.animalsoundEN;

import static ir.dravario.animalsoundEN.AppHost.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** The home screen (main): start, settings, music, navigation, exit dialog and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The host from the latest start call; tap, last and the tests all act on it.
     */
    private AppHost host;

    /** A new process with that SIM operator (null: none) launching main. */
    private AppHost start(String operator) {
        if (operator != null)
            shadowOf(app().getSystemService(TelephonyManager.class)).setNetworkOperatorName(operator);
        // Advances 100 ms after the launch before any assertion reads main's state.
        return host = new AppHost(s -> {}).launch(main.class).step(100);
    }

    /**
     * Taps the centre of a view, worked out from its left, top, width and height.
     */
    private void tap(ViewWrapper<?> v) {
        host.tap(v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
    }

    /**
     * Returns the latest printed line with the given prefix, or null if there is none.
     */
    private String last(String prefix) {
        String found = null;
        for (String s : host.printed) if (s.startsWith(prefix)) found = s;
        return found;
    }

    private static MediaPlayer music() throws Exception {
        // mp is a private field of MediaPlayerWrapper, so it is made accessible before it is read.
        Field f = MediaPlayerWrapper.class.getDeclaredField("mp");
        f.setAccessible(true);
        return (MediaPlayer) f.get(common._mb);
    }

    @Test
    public void startCountsLaunchesMarksIranFromSimAndStartsHttp() {
        start("Irancell");
        assertEquals(1, main._totalopengame);
        assertEquals("Iran", main._country);
        assertEquals(1, main._countryiran);
        assertTrue(host.printed.contains("service started: http"));
        // The second start finds the settings file from the first, so the counter reaches 2 and
        // the Iran flag and country stay set despite a non-Iranian operator.
        start("MTN"); // next launch: the saved flag holds without an Iranian SIM
        assertEquals(2, main._totalopengame);
        assertEquals(1, main._countryiran);
        assertEquals("Iran", main._country);
    }

    @Test
    public void settingsFileRoundTripsAtFixedOffsets() throws Exception {
        start(null);
        main._addisplay = 4;
        main._totalopengame = 7;
        main._countryiran = 1;
        main._country = "Turkey";
        main._savesettings();
        // Clearing the fields ensures the values checked below can only come from the file.
        main._addisplay = main._totalopengame = main._countryiran = 0;
        main._country = "";
        main._load_settings();
        assertEquals(4, main._addisplay);
        assertEquals(7, main._totalopengame);
        assertEquals(1, main._countryiran);
        assertEquals("Turkey", main._country);
        try (RandomAccessFile f = new RandomAccessFile(new File(app().getFilesDir(), "settings.dat"), "r")) {
            // readInt reads four bytes high byte first, so each count must be stored big-endian at
            // byte offsets 10, 20 and 30.
            int[] at = {10, 20, 30}, want = {4, 7, 1};
            for (int i = 0; i < 3; i++) {
                f.seek(at[i]);
                assertEquals(want[i], f.readInt());
            }
        }
    }

    @Test
    public void musicLoopsWhileHomeIsShownAndStopsOnPause() throws Exception {
        start(null);
        assertEquals("soundtrack.mp3", host.sounds.get(0));
        MediaPlayer mp = music();
        assertTrue(mp.isPlaying() && mp.isLooping());
        // Button 5 opens aboutus (see the screens table below), and leaving home must stop the
        // music.
        tap(main.mostCurrent._btneducation[5]);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mp).getState());
        host.current().finish();
        host.step(50);
        // music() is called again rather than reusing mp, so the check reads whatever player
        // common._mb holds after main returns.
        assertTrue(music().isPlaying() && music().isLooping());
    }

    @Test
    public void eachButtonAndLabelOpensItsScreen() {
        start(null);
        Class<?>[] screens = {firstpage.class, soundplay.class, farm.class, jungle.class, aboutus.class, sea.class};
        for (int i = 1; i <= 12; i++) {
            // Indices 1 to 6 tap buttons and 7 to 12 tap labels 1 to 6, and (i - 1) % 6 maps both
            // to the same screen. For example, i = 9 taps _text[3] and expects farm.
            tap(i <= 6 ? main.mostCurrent._btneducation[i] : main.mostCurrent._text[i - 6]);
            assertSame("view " + i, screens[(i - 1) % 6], host.current().getClass());
            host.current().finish();
            host.step(50);
            assertSame(main.class, host.current().getClass());
        }
    }

    @Test
    public void backAsksToRateCancleStaysCloseExitsAfterRewardFromSecondLaunch() {
        start(null).back();
        // Cancle is spelled exactly as the dialog shows it.
        assertEquals("dialog: Exit | Would you like to rate us? [Close] [Cancle] [Rate Us]", last("dialog:"));
        host.answer("cancel");
        assertEquals(1, host.stack.size());
        assertFalse(host.current().isFinishing());
        // Positive is the Close choice, which empties the stack and kills the process.
        host.back().answer("positive"); // first launch outside Iran: no ad
        assertTrue(host.stack.isEmpty());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(host.printed.contains("log: RewardAd_Rewarded"));
        ShadowProcess.clearKilledProcesses();
        // On the second launch, Close first logs the reward ad before main's user-closed pause,
        // and the process must stay alive.
        start(null).back().answer("positive");
        int reward = host.printed.indexOf("log: RewardAd_Rewarded");
        assertTrue(reward >= 0 && reward < host.printed.indexOf("log: ** Activity (main) Pause, UserClosed = true **"));
        assertTrue(host.stack.isEmpty());
        assertFalse("the process stays while the ad shows", ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void volumeKeysKeepTheirDefaultOnHomeAndGameScreens() {
        start(null);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // false means the key is not consumed, so the system's default volume handling still
        // applies.
        assertFalse(host.current().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        // Buttons 2, 3, 4 and 6 open soundplay, farm, jungle and sea.
        for (int i : new int[] {2, 3, 4, 6}) {
            tap(main.mostCurrent._btneducation[i]);
            Activity game = host.current();
            assertFalse(game.getClass().getSimpleName(), game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
            assertSame("Back stays with the exit dialog", game, host.back().answer("cancel").current());
            game.finish();
            host.step(50);
        }
    }

    @Test
    public void rateUsOpensTheMarketOrToastsWithoutOne() {
        // Negative is Rate Us. With no app resolving the market link, a toast appears and no
        // intent leaves the app.
        start(null).back().answer("negative");
        assertEquals("toast: Please install Google", last("toast:"));
        assertTrue(host.foreignIntents.isEmpty());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ir.dravario.animalsoundEN"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.Store";
        // Registering a resolver for the exact market intent lets the second attempt send it out,
        // while main stays current.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(market, store);
        host.back().answer("negative");
        assertEquals(1, host.foreignIntents.size());
        assertEquals(Intent.ACTION_VIEW, host.foreignIntents.get(0).getAction());
        assertEquals(market.getData(), host.foreignIntents.get(0).getData());
        assertSame(main.class, host.current().getClass());
    }

    @Test
    public void otherMarketsGetTheOtherDialog() {
        start(null);
        // A market value other than the default makes back show a different dialog.
        main._marketrelease = "bazar";
        host.back();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        String title = shadowOf(d).getTitle().toString(), message = shadowOf(d).getMessage().toString();
        assertFalse(title.isEmpty() || message.isEmpty());
        assertNotEquals("Exit", title);
        assertNotEquals("Would you like to rate us?", message);
    }

    @Test
    public void adsAskConsentAndPutTheBannerAtTheBottom() {
        start(null);
        assertEquals(3, main._addisplay);
        assertTrue(host.printed.contains("log: Consent: NOT_REQUIRED"));
        View banner = main.mostCurrent._bannerad.getObject();
        // The banner's bottom edge must sit at 470 and its width must be 320, the screen size the
        // tests assume.
        assertEquals(470, banner.getTop() + banner.getHeight());
        assertEquals(320, banner.getWidth());
    }
}
