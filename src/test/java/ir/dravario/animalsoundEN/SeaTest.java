/*
 * Drives the sea drag game opened from main's button at index 6. The shadow panel is dragged onto
 * the panel indexed by sea._picnumber, which plays that animal's sound, and after a 300 ms delay
 * the next animal follows. After the last animal, sea._finishgame ends the drag stage and a
 * full-screen balloon stage begins. Popping six balloons, or letting the balloon counter run past
 * 800 ticks, prints a play-again dialog whose answer either restarts or closes the game. The tests
 * read the game's static fields, compare the host's printed lines and sound list with exact
 * strings, and tap or drag at view centres computed from wrapper bounds.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;

import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sea drag game (sea + draggablesea + badkonakclass), opened from main's sixth button. */
@RunWith(RobolectricTestRunner.class)
public class SeaTest {
    /**
     * Exact printed line of the play-again dialog; it is compared whole, so every character must
     * match what the app prints.
     */
    private static final String PLAY_AGAIN = "dialog: Exit | Would you like play again? [Yes] [No]";
    private AppHost host;

    private sea open() {
        host = new AppHost(s -> {}).launch(main.class);
        ViewWrapper<?> b = main.mostCurrent._btneducation[6];
        // Taps the centre of button 6 from its wrapper bounds, then advances 100 ms; the sea
        // activity current at that moment is returned through mostCurrent.
        host.tap(b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f).step(100);
        return sea.mostCurrent;
    }

    /** Drags the shadow from its start spot to the point (x, y). */
    private void dragShadowTo(float x, float y) {
        ViewWrapper<?> s = sea.mostCurrent._shadowpanel111;
        host.drag(s.getLeft() + s.getWidth() / 2f, s.getTop() + s.getHeight() / 2f, x, y);
    }

    private void dragOntoTarget() {
        // The target is the panel at the current animal number, for example panel 43 for the first
        // animal.
        ViewWrapper<?> t = sea.mostCurrent._panelmain[sea._picnumber];
        dragShadowTo(t.getLeft() + t.getWidth() / 2f, t.getTop() + t.getHeight() / 2f);
    }

    /** Plays the six animals; returns the animal numbers in the order they came. */
    private List<Integer> playSixAnimals() {
        List<Integer> seen = new ArrayList<>();
        // Each round records the number, drops the shadow on its target, then steps 350 ms. That
        // is past the 300 ms delay checked below, so the next animal is in place before the next
        // drag.
        while (!sea._finishgame) {
            seen.add(sea._picnumber);
            dragOntoTarget();
            host.step(350);
        }
        return seen;
    }

    @Test
    public void shadowOnTargetPlaysSoundAndBringsNextAnimalAfter300ms() {
        open();
        // Only the sounds recorded after this index belong to the drag, so the check sees exactly
        // one new sound.
        int before = host.sounds.size();
        dragOntoTarget();
        // draggablesea plays the sound on the overlap; its 300 ms timer brings the next animal
        assertEquals(List.of("SoundTurtle.mp3"), host.sounds.subList(before, host.sounds.size()));
        // At 250 ms the 300 ms timer has not fired, so the number is still 43; 60 ms more (310 in
        // all) passes it, and the number is 44.
        host.step(250);
        assertEquals(43, sea._picnumber);
        host.step(60);
        assertEquals(44, sea._picnumber);
        // The log line holds two spaces between the label and the number and must match exactly.
        assertTrue(host.printed.contains("log: PicNumber  44"));
    }

    @Test
    public void shadowDroppedShortGoesBackAndNothingPlays() {
        sea s = open();
        ViewWrapper<?> shadow = s._shadowpanel111;
        int left = shadow.getLeft(), top = shadow.getTop(), before = host.sounds.size();
        // The point (200, 300) is dropped short of the target, so no overlap occurs.
        dragShadowTo(200, 300);
        // 400 ms is longer than the 300 ms timer, so any late sound or animal change would already
        // show.
        host.step(400);
        // The shadow must be back at its start spot, unchanged in both coordinates.
        assertEquals(left, shadow.getLeft());
        assertEquals(top, shadow.getTop());
        assertEquals(before, host.sounds.size());
        assertEquals(43, sea._picnumber);
    }

    @Test
    public void sixAnimalsThenBalloonsSixPopsAskPlayAgainAndYesRestarts() {
        sea s = open();
        // The numbers skip 45, and only five sound names are checked, in any order.
        assertEquals(List.of(43, 44, 46, 47, 48, 49), playSixAnimals());
        assertTrue(host.sounds.containsAll(List.of("SoundTurtle.mp3", "SoundPenguin.mp3", "SoundSeal.mp3", "SoundWhale.mp3", "sounddolphin.mp3")));
        ViewWrapper<?> p = s._panelbadkonak;
        // The balloon panel must cover the whole 320 by 470 screen from the origin.
        assertEquals(List.of(0, 0, 320, 470), List.of(p.getLeft(), p.getTop(), p.getWidth(), p.getHeight()));
        for (int pop = 0; pop < 6; pop++) {
            // Checked before every pop, so the dialog may appear only after the sixth.
            assertFalse(host.printed.contains(PLAY_AGAIN));
            View b = visibleBalloon(s);
            host.tap(b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f);
        }
        // Each pop plays pop.mp3 once, so exactly six copies are expected.
        assertEquals(6, host.sounds.stream().filter("pop.mp3"::equals).count());
        assertTrue(host.printed.contains(PLAY_AGAIN));
        // Yes restarts in the same activity instance: number 43 again, panel 43 back in the view
        // tree and the balloon panel removed from it.
        host.answer("positive");
        assertEquals(43, sea._picnumber);
        assertSame(s, host.current());
        assertNotNull(s._panelmain[43].getObject().getParent());
        assertNull(p.getObject().getParent());
        assertTrue(host.printed.contains("log: PicNumber  43"));
    }

    /** A shown balloon whose centre is on screen and clear of the shadow's touch panel at the top right. */
    private static View visibleBalloon(sea s) {
        // Only indexes 1 to 11 are scanned; the first balloon that passes the test on its centre
        // is returned.
        for (int i = 1; i <= 11; i++) {
            View b = s._badkonak._img_badkonak[i].getObject();
            int cx = b.getLeft() + b.getWidth() / 2, cy = b.getTop() + b.getHeight() / 2;
            // The centre must be visible inside the screen's height and left of x 320, and out of
            // the rectangle x at least 230, y at most 140. For example, a centre at (250, 100) is
            // skipped, while (250, 200) or (100, 100) is taken.
            if (b.isShown() && cy > 0 && cy < 470 && cx < 320 && (cx < 230 || cy > 140))
                return b;
        }
        throw new AssertionError("no balloon to tap");
    }

    @Test
    public void balloonsWithoutPopsEndAfter800TicksAndNoClosesTheScreen() {
        sea s = open();
        playSixAnimals();
        // each tick here also costs a 15 ms frame of Robolectric's clock, so count ticks, not time
        while (s._badkonak._countrepeatbadkonak < 790 && !host.printed.contains(PLAY_AGAIN)) host.step(50);
        // Up to about tick 790 the game must not have ended on its own.
        assertFalse(host.printed.contains(PLAY_AGAIN));
        // 200 ms more carries the counter past 800, and the dialog appears; the count is expected
        // to rest at exactly 801.
        host.step(200);
        assertTrue(host.printed.contains(PLAY_AGAIN));
        assertEquals(801, s._badkonak._countrepeatbadkonak);
        // The negative answer closes sea, returns to main and leaves the number reset to 43.
        host.answer("cancel");
        assertTrue(host.printed.contains("activity finished: sea"));
        assertTrue(host.current() instanceof main);
        assertEquals(43, sea._picnumber);
    }

    @Test
    public void backCloseResetsTheGameAndFinishes() {
        open();
        dragOntoTarget();
        // One animal is completed first, so the reset to 43 after closing is observable.
        host.step(350);
        assertEquals(44, sea._picnumber);
        host.back();
        // Back during play prints the exit dialog, whose text and button labels must match
        // exactly.
        assertTrue(host.printed.contains("dialog: Exit | Would you like to Exit? [Close] [Cancle]"));
        host.answer("positive");
        assertEquals(43, sea._picnumber);
        assertTrue(host.printed.contains("activity finished: sea"));
        assertTrue(host.current() instanceof main);
    }

    @Test
    public void interstitialShowsFromTheThirdLaunch() {
        // Each pass opens sea from a new host; the Opened and Closed ad lines must be missing on
        // launches 1 and 2 and both present on launch 3, so the launch count persists across
        // hosts.
        for (int launch = 1; launch <= 3; launch++) {
            open();
            // 200 ms lets the ad events, posted to the handler, run and print.
            host.step(200);
            assertEquals(launch == 3, host.printed.contains("log: Opened"));
            assertEquals(launch == 3, host.printed.contains("log: Closed"));
        }
    }
}
