/*
 * Tests TransitionSet under Robolectric. The record helper logs each start and end into a shared
 * list, which checks the order in which a set and its children run, for both orderings and over
 * repeated runs. Other tests check that the set's duration, interpolator, path motion, propagation
 * and epicenter reach children added before or after they are set. The rest check rejection of a
 * bad ordering, null for out-of-range child indices, and that a clone's children, parent links and
 * targets are its own.
 */
package transition;

import static org.junit.Assert.*;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {

    /**
     * Appends name+"+" on start and name+"-" on end to log, and returns the Transition from
     * addListener so callers can chain start().
     */
    private static Transition record(Transition t, final String name, final List<String> log) {
        return t.addListener(new TransitionListener() {
            public void onTransitionStart(Transition x) { log.add(name + "+"); }
            public void onTransitionEnd(Transition x) { log.add(name + "-"); }
        });
    }

    @Test
    public void runsChildrenTogetherAndInOrderOnceARun() {
        for (int ordering = 0; ordering < 2; ordering++) {
            List<String> log = new ArrayList<String>();
            TransitionSet set = new TransitionSet().setOrdering(ordering);
            for (int i = 0; i < 3; i++) {
                set.addChild(record(new Transition(), "c" + i, log));
            }
            record(set, "set", log);
            for (int run = 0; run < 2; run++) {
                log.clear();
                set.start();
                // Both orderings, 0 and 1, must give this same log: the first child starts before
                // the set reports its own start, each child ends before the next starts, and
                // "set-" comes last.
                assertEquals(Arrays.asList("c0+", "set+", "c0-", "c1+", "c1-", "c2+", "c2-", "set-"), log);
                for (Transition child : set.children) {
                    // A count of 1 after each of two runs shows a run leaves no extra listener on
                    // any child.
                    assertEquals(1, child.listeners.size());
                }
            }
        }
        List<String> log = new ArrayList<String>();
        record(new TransitionSet(), "empty", log).start();
        assertEquals(Arrays.asList("empty+", "empty-"), log);
    }

    @Test
    public void passesDurationAndFlaggedPropertiesToChildren() {
        TimeInterpolator interpolator = f -> f;
        Transition own = new Transition().setInterpolator(interpolator).setDuration(50);
        // A fresh set has set nothing, so a child's own interpolator and duration 50 survive being
        // added.
        new TransitionSet().addChild(own);
        assertSame(interpolator, own.interpolator);
        assertEquals(50, own.duration);

        TransitionSet set = new TransitionSet();
        Transition early = new Transition();
        set.addChild(early);
        PathMotion motion = new PathMotion();
        TransitionPropagation propagation = new TransitionPropagation() {};
        EpicenterCallback epicenter = new EpicenterCallback() {};
        set.setDuration(300);
        set.setInterpolator(interpolator);
        set.setPathMotion(motion);
        set.setPropagation(propagation);
        set.setEpicenterCallback(epicenter);
        Transition late = new Transition();
        // early was added before the setters and late after them, yet both must end up with the
        // set's values and late must point back to the set.
        set.addChild(late);
        for (Transition child : new Transition[] {early, late}) {
            assertEquals(300, child.duration);
            assertSame(interpolator, child.interpolator);
            assertSame(motion, child.pathMotion);
            assertSame(propagation, child.propagation);
            assertSame(epicenter, child.epicenterCallback);
        }
        assertSame(set, late.parent);
        // Null resets the set and every child, including one added later, to DEFAULT_PATH_MOTION.
        set.setPathMotion(null);
        Transition later = new Transition();
        set.addChild(later);
        for (Transition child : new Transition[] {set, early, later}) {
            assertSame(Transition.DEFAULT_PATH_MOTION, child.pathMotion);
        }

        // Duration -1 is not pushed down: early keeps 300 and own keeps its 50 when added.
        set.setDuration(-1);
        set.addChild(own);
        assertEquals(300, early.duration);
        assertEquals(50, own.duration);
    }

    @Test
    public void rejectsBadOrderingAndIndex() {
        TransitionSet set = new TransitionSet().setOrdering(1);
        try {
            // 2 is out of range, so this throws and the earlier ordering 1 (parallel false) stays.
            set.setOrdering(2);
            fail();
        } catch (AndroidRuntimeException expected) {
            assertFalse(set.parallel);
        }
        Transition child = new Transition();
        set.addChild(child);
        assertSame(child, set.getChild(0));
        assertNull(set.getChild(1));
        assertNull(set.getChild(-1));
    }

    @Test
    public void cloneIsIndependent() {
        View view = new View(RuntimeEnvironment.getApplication());
        TransitionSet set = new TransitionSet();
        set.addChild(new Transition());
        set.addTarget(view);
        // Changes to the clone's duration, targets and children must not reach the original, and
        // the clone's child must be a new object whose parent is the clone.
        TransitionSet copy = (TransitionSet) set.clone();
        copy.setDuration(10);
        copy.removeTarget(view);
        copy.addChild(new Transition());
        assertEquals(1, set.children.size());
        assertNotSame(set.getChild(0), copy.getChild(0));
        assertSame(copy, copy.getChild(0).parent);
        assertEquals(-1, set.getChild(0).duration);
        // The original still targets only view, so a different view is not a valid target for it.
        assertFalse(set.isValidTarget(new View(RuntimeEnvironment.getApplication())));
        assertTrue(set.getChild(0).isValidTarget(view));
    }
}
