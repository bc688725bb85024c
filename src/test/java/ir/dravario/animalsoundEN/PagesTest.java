/*
 * Launches main in an AppHost, taps one of its education buttons at the button's centre in window
 * coordinates, and checks the page that opens. On the learning page, a tap on the picture moves to
 * the next animal and plays its sound. The about page's background fills 320 by 470. Each test
 * ends in backToMain, which presses Back and checks that the page finished, main is current again,
 * and no printed line mentions FileNotFoundException. Pictures are compared pixel by pixel with
 * freshly decoded assets, so the class runs in Robolectric's native graphics mode, where decoded
 * bitmaps hold real pixels.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The learning and about pages, opened from main's buttons and closed with Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {
    private AppHost host;

    /**
     * Starts a fresh host for each call, so every test begins at main. getLocationInWindow gives
     * screen-space coordinates even when the button sits inside a nested parent. The 300 ms step
     * lets the opened page become current before the caller inspects it.
     */
    private void open(int button) {
        host = new AppHost(s -> {}).launch(main.class);
        View b = main.mostCurrent._btneducation[button].getObject();
        int[] at = new int[2];
        b.getLocationInWindow(at);
        host.tap(at[0] + b.getWidth() / 2f, at[1] + b.getHeight() / 2f).step(300);
    }

    /**
     * Bitmap.sameAs is true only when size, config and every pixel match the asset decoded again
     * here; try-with-resources closes the asset stream either way.
     */
    private static boolean shows(Bitmap shown, String asset) throws Exception {
        try (InputStream in = AppHost.app().getAssets().open(asset)) {
            return shown.sameAs(BitmapFactory.decodeStream(in));
        }
    }

    // Back closes the page, main is shown again, and no picture or sound was missing
    private void backToMain(String page) {
        host.back();
        // printed is matched line by line, so the whole line must equal this text exactly.
        assertTrue(host.printed.contains("activity finished: " + page));
        assertSame(main.class, host.current().getClass());
        // Passing the whole log as the message makes a failure show every printed line.
        assertFalse(host.printed.toString(), host.printed.stream().anyMatch(s -> s.contains("FileNotFoundException")));
    }

    private void assertPlaying(String sound) throws Exception {
        // Only the most recent sound name counts; earlier entries in host.sounds are ignored.
        assertEquals(sound, host.sounds.get(host.sounds.size() - 1));
        // The MediaPlayer sits in a private field named mp of the wrapper held in common._mp1, so
        // reflection is needed to reach it and ask Robolectric's shadow for its state.
        java.lang.reflect.Field f = common._mp1.getClass().getDeclaredField("mp");
        f.setAccessible(true);
        ShadowMediaPlayer.State state = shadowOf((MediaPlayer) f.get(common._mp1)).getState();
        // PLAYBACK_COMPLETED is accepted as well as STARTED, so a clip that has already run to its
        // end still passes.
        assertTrue(state.toString(), state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    public void learningPageShowsEachAnimalWithItsSound() throws Exception {
        // Button index 1 opens firstpage, which starts on animal0.png with SoundGav.mp3.
        open(1);
        assertSame(firstpage.class, host.current().getClass());
        ImageView img = firstpage.mostCurrent._img.getObject();
        assertTrue(shows(((BitmapDrawable) img.getDrawable()).getBitmap(), "animal0.png"));
        assertPlaying("SoundGav.mp3");

        int[] at = new int[2];
        img.getLocationInWindow(at);
        // A tap at the picture's centre should advance to animal1.png and soundgousfand.mp3, with
        // no step needed in between.
        host.tap(at[0] + img.getWidth() / 2f, at[1] + img.getHeight() / 2f);
        assertTrue(shows(((BitmapDrawable) img.getDrawable()).getBitmap(), "animal1.png"));
        assertPlaying("soundgousfand.mp3");
        backToMain("firstpage");
    }

    @Test
    public void aboutPageShowsItsPictureOverTheScreen() throws Exception {
        open(5);
        assertSame(aboutus.class, host.current().getClass());
        View page = aboutus.mostCurrent.layout;
        assertTrue(shows(((BitmapDrawable) page.getBackground()).getBitmap(), "aboutus.png"));
        // The about page's layout is expected to be exactly the 320 by 470 screen.
        assertEquals(320, page.getWidth());
        assertEquals(470, page.getHeight());
        backToMain("aboutus");
    }
}
