/*
 * Checks the overlap test _dotheyoverlap on each of the three draggable classes, called through
 * reflection. The target is 90x60 at the origin, and a 60x30 mover is placed by how far its centre
 * sits from the target's centre. Each case asserts both the returned result and the public
 * _checktrue field, which the call must leave equal to that result.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;

import android.view.View;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overlap rule shared by the three draggable classes. */
@RunWith(RobolectricTestRunner.class)
public class DragOverlapTest {
    /**
     * Builds a plain View laid out by BALayout parameters at the given left, top, width and
     * height, and wraps it so it can be passed to _dotheyoverlap.
     */
    private static ConcreteViewWrapper view(int left, int top, int width, int height) {
        View v = new View(AppHost.app());
        v.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(v);
        return w;
    }

    @Test
    public void centresMustBeCloserThanAThirdOfTheSummedSizesOnBothAxes() throws Exception {
        // target 90x60 centred at (45, 30); mover 60x30: limits 30+20 = 50 on x, 20+10 = 30 on y
        ConcreteViewWrapper target = view(0, 0, 90, 60);
        // Each axis is probed just inside the limit (49, 29) and exactly at it (50, 30) in both
        // directions, plus one case inside on both axes. A distance equal to the limit counts as
        // no overlap, so the comparison is strict.
        int[][] moverCentreOffsets = {{49, 0}, {50, 0}, {-49, 0}, {-50, 0}, {0, 29}, {0, 30}, {0, -29}, {0, -30}, {49, 29}};
        boolean[] overlap = {true, false, true, false, true, false, true, false, true};
        for (Object dragger : new Object[] {new draggablesea(), new draggableviewfarm(), new draggableviewjungle()}) {
            Method m = dragger.getClass().getMethod("_dotheyoverlap", ConcreteViewWrapper.class, ConcreteViewWrapper.class);
            for (int i = 0; i < overlap.length; i++) {
                int[] d = moverCentreOffsets[i];
                // Turns a centre offset into a top-left corner. For example, {49, 0} gives left
                // 45+49-30 = 64 and top 30+0-15 = 15, which puts the mover's centre at (94, 30).
                ConcreteViewWrapper mover = view(45 + d[0] - 30, 30 + d[1] - 15, 60, 30);
                String c = dragger.getClass().getSimpleName() + " " + d[0] + "," + d[1];
                assertEquals(c, overlap[i], m.invoke(dragger, target, mover));
                // the drag handlers read this flag to lock the dropped view
                assertEquals(c, overlap[i], dragger.getClass().getField("_checktrue").get(dragger));
            }
        }
    }
}
