/*
 * Plays the farm and jungle drag games end to end through the test host. It launches main, taps
 * the education button that opens the game, then drags each animal's shadow onto its matching
 * target in the order the game chose. Game fields are read by name through get, which uses the
 * game field, so play must set it first. After the last animal the test checks the balloon panel,
 * pops six balloons to raise the replay dialog, and expects a yes answer to reset the game to its
 * first page.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;

import android.view.View;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The farm and jungle drag games, played from main's buttons to "play again?". */
@RunWith(RobolectricTestRunner.class)
public class FarmJungleTest {
    private AppHost host;
    /**
     * The game class whose fields get reads; play sets it before anything else.
     */
    private Class<?> game;

    @Test
    public void farmTenAnimalsOnTwoPagesThenBalloons() throws Exception {
        // Button index 3 opens farm and index 4 opens jungle. The animal count and the background
        // field's name differ per game.
        play(farm.class, 3, "_bgfarm", 10);
    }

    @Test
    public void jungleTwentyAnimalsOnFourPagesThenBalloons() throws Exception {
        play(jungle.class, 4, "_bgjungle", 20);
    }

    // the game's static field, or its current activity's field
    private Object get(String name) throws Exception {
        Field f = game.getField(name);
        // A static field ignores the instance argument, so null is passed. An instance field is
        // read from the activity held in the class's static mostCurrent.
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : game.getField("mostCurrent").get(null));
    }

    private static float cx(PanelWrapper p) { return p.getLeft() + p.getWidth() / 2f; }
    private static float cy(PanelWrapper p) { return p.getTop() + p.getHeight() / 2f; }

    // the page (index / 5) is shown: its background number and exactly its five targets on screen
    private void assertPage(int page, int[] order, int count, String bg) throws Exception {
        // The background field holds a 1-based page number, so page 0 expects 1.
        assertEquals(page + 1, get(bg));
        PanelWrapper[] targets = (PanelWrapper[]) get("_panelmain");
        for (int k = 0; k < count; k++) {
            View v = targets[order[k]].getObject();
            // An animal counts as shown only if its view exists and is shown. For example, on page
            // 1 the animals at order positions 5 to 9 must be shown and every other one hidden.
            assertEquals("animal " + order[k], k / 5 == page, v != null && v.isShown());
        }
    }

    private long dialogs() {
        // Counts the printed replay dialogs, so the test can check that none appears before the
        // sixth pop and exactly one appears after it.
        return host.printed.stream().filter(s -> s.startsWith("dialog: Exit | Would you like play again?")).count();
    }

    private void play(Class<?> g, int button, String bg, int count) throws Exception {
        game = g;
        host = new AppHost(s -> {}).launch(main.class);
        View b = main.mostCurrent._btneducation[button].getObject();
        int[] at = new int[2];
        b.getLocationInWindow(at);
        // Taps the button's centre in window coordinates, then advances the host 300 ms before
        // checking that the game activity is current.
        host.tap(at[0] + b.getWidth() / 2f, at[1] + b.getHeight() / 2f).step(300);
        assertSame(g, host.current().getClass());
        // The order in which the game asks for animals; loop step i must want order[i].
        int[] order = (int[]) get("_animalnumber");

        // a drop away from the target puts the shadow back and plays nothing
        PanelWrapper shadow = (PanelWrapper) get("_shadowpanel111");
        // Remembers the shadow's position and the sound count, so the failed drop can be shown to
        // change neither.
        int left = shadow.getLeft(), top = shadow.getTop(), sounds = host.sounds.size();
        assertTrue("shadow at the top right", left > 160 && top < 235);
        host.drag(cx(shadow), cy(shadow), cx(shadow) - 40, cy(shadow) + 150).step(400);
        assertEquals(left, shadow.getLeft());
        assertEquals(top, shadow.getTop());
        assertEquals(sounds, host.sounds.size());

        String[] names = (String[]) get("_slist");
        for (int i = 0; i < count; i++) {
            int pic = (Integer) get("_picnumber");
            assertEquals(order[i], pic);
            assertPage(i / 5, order, count, bg);
            shadow = (PanelWrapper) get("_shadowpanel111");
            PanelWrapper target = ((PanelWrapper[]) get("_panelmain"))[pic];
            // Drops the shadow on the centre of the wanted target. The last sound played must then
            // be that animal's _slist name plus .mp3.
            host.drag(cx(shadow), cy(shadow), cx(target), cy(target)).step(400);
            assertEquals(names[pic] + ".mp3", host.sounds.get(host.sounds.size() - 1));
        }

        // balloons cover the screen; six pops ask "play again?"
        PanelWrapper panel = (PanelWrapper) get("_panelbadkonak");
        // The balloon panel must cover the full 320x470 area from the origin.
        assertArrayEquals(new int[] {0, 0, 320, 470}, new int[] {panel.getLeft(), panel.getTop(), panel.getWidth(), panel.getHeight()});
        badkonakclass balloons = (badkonakclass) get("_badkonak");
        // At most 200 tries bound the loop, so a balloon that never shows fails the test instead
        // of hanging it.
        for (int pops = 0, tries = 0; pops < 6 && tries < 200; tries++) {
            // tries % 11 runs 0 to 10, so the indices cycle through 1 to 11. Hidden balloons are
            // skipped without counting as a pop.
            View v = balloons._img_badkonak[1 + tries % 11].getObject();
            if (!v.isShown()) continue;
            assertEquals(0, dialogs());
            v.performClick();
            pops++;
            host.step(4);
        }
        // Exactly one pop sound per click, and six clicks in total.
        assertEquals(6, Collections.frequency(host.sounds, "pop.mp3"));
        assertEquals(1, dialogs());

        // Yes starts over at the first animal on the first page
        host.answer("positive");
        assertEquals(order[0], get("_picnumber"));
        assertPage(0, order, count, bg);
        assertTrue(((PanelWrapper) get("_shadowpanel111")).getObject().isShown());
        // No missing-file error may have been printed at any point during the game.
        assertFalse(host.printed.toString(), host.printed.stream().anyMatch(s -> s.contains("FileNotFoundException")));
    }
}
