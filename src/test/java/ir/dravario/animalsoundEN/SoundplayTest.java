/*
 * Covers the guess-the-sound screen opened from main's button at index 2. Nine pictures are shown,
 * and soundplay._targetsound names the sound just played, which is also one picture's tag. A wrong
 * tap plays loss.mp3 and repeats the target; a right tap plays win.mp3 and the next target's
 * sound, with _slistrnd holding the shuffled order. The second test closes the screen by Back on
 * two launches and checks that the player in common._mp2 is stopped, with a rewarded-ad line
 * logged only on the second launch.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Guess the sound (soundplay), opened from main's second button. */
@RunWith(RobolectricTestRunner.class)
public class SoundplayTest {
    private AppHost host;

    private soundplay open() {
        host = new AppHost(s -> {}).launch(main.class);
        tap(main.mostCurrent._btneducation[2]);
        host.step(100);
        return soundplay.mostCurrent;
    }

    private void tap(ViewWrapper<?> v) {
        // The tap point is the view's centre from its wrapper bounds.
        host.tap(v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
    }

    /** Tags of the nine pictures, each checked to be on screen. */
    private static List<Object> pictures(soundplay s) {
        // Tags are collected in picture index order, so a tag's position is the index to tap.
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            assertTrue(s._img_game[i].getObject().isShown());
            tags.add(s._img_game[i].getTag());
        }
        return tags;
    }

    private List<String> soundsFrom(int i) {
        // Returns a live view of host.sounds from index i, read straight away by the callers.
        return host.sounds.subList(i, host.sounds.size());
    }

    @Test
    public void soundBelongsToAPictureWrongPickRepeatsItRightPickDealsNewRound() {
        soundplay s = open();
        String target = soundplay._targetsound;
        List<Object> tags = pictures(s);
        assertTrue(tags.contains(target));
        // The target's file name is the target plus .mp3, and it must be the last sound played.
        assertEquals(target + ".mp3", host.sounds.get(host.sounds.size() - 1));
        assertTrue(host.printed.contains("log: choos  " + target));
        assertTrue(host.printed.contains("log: sss  " + target));

        int n = host.sounds.size();
        // Taps picture 1 when picture 0 holds the target, otherwise picture 0, so the pick is
        // always wrong.
        tap(s._img_game[tags.get(0).equals(target) ? 1 : 0]);
        // Exactly two sounds follow: loss.mp3, then the same target again.
        assertEquals(List.of("loss.mp3", target + ".mp3"), soundsFrom(n));
        assertTrue(host.printed.contains("toast: Wrong"));
        assertEquals(target, soundplay._targetsound);

        n = host.sounds.size();
        // indexOf finds the first picture whose tag is the target.
        tap(s._img_game[tags.indexOf(target)]);
        String next = soundplay._targetsound;
        assertEquals(List.of("win.mp3", next + ".mp3"), soundsFrom(n));
        assertTrue(pictures(s).contains(next));
        // The array is cloned so sorting leaves the game's order untouched. Sorted, it must equal
        // 0 to 48, which means _slistrnd holds each of 49 numbers exactly once.
        int[] order = soundplay._slistrnd.clone();
        Arrays.sort(order);
        assertArrayEquals(IntStream.range(0, 49).toArray(), order);
    }

    @Test
    public void backCloseStopsSoundAndFinishesWithRewardedAdFromSecondLaunch() throws Exception {
        for (int launch = 1; launch <= 2; launch++) {
            open();
            host.back();
            assertTrue(host.printed.contains("dialog:  | Would you like exit? [Close] [Cancle]"));
            host.answer("positive");
            // The stopped state is read from Robolectric's shadow of the MediaPlayer held in the
            // wrapper's private mp field.
            Field f = MediaPlayerWrapper.class.getDeclaredField("mp");
            f.setAccessible(true);
            assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf((MediaPlayer) f.get(common._mp2)).getState());
            assertTrue(host.printed.contains("activity finished: soundplay"));
            assertTrue(host.current() instanceof main);
            // the host prints "finished" before that slice's log, so order by the pause log line
            int paused = host.printed.indexOf("log: ** Activity (soundplay) Pause, UserClosed = true **");
            int rewarded = host.printed.indexOf("log: Rewarded: 1 -> reward");
            // indexOf gives -1 for a missing line, so on launch 1 there must be no reward line. On
            // launch 2 the reward line must exist and come before the pause line.
            assertTrue(launch == 2 ? rewarded >= 0 && rewarded < paused : rewarded < 0);
        }
    }
}
