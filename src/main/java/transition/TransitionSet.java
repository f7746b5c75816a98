package transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A {@link Transition} that holds a set of child transitions and runs them
 * either together or one after another.
 */
public class TransitionSet extends Transition {

    /**
     * Child transitions in the order they were added; a sequential run starts them in this order.
     */
    public ArrayList<Transition> children;
    // True runs the children together, false runs them one after another.
    public boolean parallel;
    /**
     * Set by the first child start and cleared when the last child ends, so notifyStart fires once
     * per run.
     */
    public boolean started;
    // Properties set on this set that are passed on to children added later:
    // 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback.
    public int changeFlags;
    /**
     * Children of the current run that have not ended yet; reaching zero ends the set.
     */
    public int pendingChildren;

    public TransitionSet() {
        children = new ArrayList<Transition>();
        parallel = true;
        started = false;
        changeFlags = 0;
    }

    /**
     * A listener to attach to all children
     */
    public static class ChildCountListener extends TransitionListenerAdapter {

        /**
         * The set whose start and end this listener reports; one listener instance is shared by
         * all children of a run.
         */
        public TransitionSet transitionSet;

        public ChildCountListener(TransitionSet ts) {
            transitionSet = ts;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // The set counts as started once its first child starts.
            if (!transitionSet.started) {
                transitionSet.notifyStart();
                transitionSet.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Each child ends once per run, so with three children the set ends on the third end
            // callback.
            --transitionSet.pendingChildren;
            if (transitionSet.pendingChildren == 0) {
                // All children have ended.
                transitionSet.started = false;
                transitionSet.notifyEnd();
            }
            // Detaching here lets a later start attach a fresh listener without the old one
            // counting ends twice.
            transition.removeListener(this);
        }
    }

    /**
     * Starts this transition set, causing all the child transitions to start, according
     * to the ordering rules. An empty set notifies its start and end at once.
     */
    @Override
    public void start() {
        // With no children no callback would ever arrive, so start and end are reported directly.
        if (children.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        ChildCountListener listener = new ChildCountListener(this);
        for (Transition child : children) {
            child.addListener(listener);
        }
        // Set after the listeners are attached and before any child starts, so every end callback
        // decrements a count that already holds the full child number.
        pendingChildren = children.size();
        if (!parallel) {
            // Setup sequence with listeners
            for (int i = 1; i < children.size(); ++i) {
                Transition previousTransition = children.get(i-1);
                final Transition nextTransition = children.get(i);
                previousTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        nextTransition.start();
                        // Removed after firing so a repeated run does not start the next child
                        // twice.
                        transition.removeListener(this);
                    }
                });
            }
            Transition firstTransition = children.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            for (Transition child : children) {
                child.start();
            }
        }
    }

    /**
     * Sets the duration of this set and, when it is not negative, of all
     * child transitions.
     *
     * @param duration The length of time, in milliseconds.
     * @return This TransitionSet object.
     */
    @Override
    public Transition setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not passed on, so children keep their own.
        if (duration >= 0) {
            if (children != null) {
                int numChildren = children.size();
                for (int i = 0; i < numChildren; ++i) {
                    children.get(i).setDuration(duration);
                }
            }
        }
        return this;
    }

    /**
     * Sets the start delay of this set only.
     */
    @Override
    public Transition setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    /**
     * Adds a child transition to the set. The child takes over the duration
     * and the properties that were already set on this set.
     *
     * @param transition The transition to add to this set
     * @return This TransitionSet object.
     */
    public TransitionSet addChild(Transition transition) {
        children.add(transition);
        transition.parent = this;
        // Same rule as setDuration: a negative set duration leaves the new child's own duration.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        // Only properties whose bit is set in changeFlags are copied to the new child.
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((changeFlags & 2) != 0) {
            transition.setPropagation(propagation);
        }
        if ((changeFlags & 8) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        return this;
    }

    @Override
    public Transition addTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).addTarget(target);
        }
        // Children get the target too, so each child's own target check accepts the view.
        targets.add(target);
        return this;
    }

    @Override
    public Transition addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public Transition removeTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).removeTarget(target);
        }
        targets.remove(target);
        return this;
    }

    @Override
    public Transition removeListener(TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public void setPathMotion(PathMotion pathMotion) {
        // Null stands for the default path motion, in the set and in each child.
        this.pathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
        changeFlags |= 4;
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                children.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setPropagation(TransitionPropagation transitionPropagation) {
        this.propagation = transitionPropagation;
        changeFlags |= 2;
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).setPropagation(transitionPropagation);
        }
    }

    @Override
    public String describe(String indent) {
        // Each nesting level indents its children two more spaces than its own line.
        String result = super.describe(indent);
        for (int i = 0; i < children.size(); ++i) {
            result += "\n" + children.get(i).describe(indent + "  ");
        }
        return result;
    }

    @Override
    public void pauseTarget(View target) {
        super.pauseTarget(target);
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).pauseTarget(target);
        }
    }

    @Override
    public void resumeTarget(View target) {
        super.resumeTarget(target);
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).resumeTarget(target);
        }
    }

    /**
     * Cancels this transition. Cancelling a TransitionSet cancels all of its
     * child transitions.
     */
    @Override
    public void cancel() {
        super.cancel();
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).cancel();
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A view reaches a child only when both the set and that child accept it; each child that
        // takes it is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void capturePropagationValues(TransitionValues transitionValues) {
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    /**
     * Creates the Animators of all child transitions. A positive start delay of
     * this set is added to every child, or only to the first one when the
     * children run in sequence.
     */
    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
            TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        int numChildren = children.size();
        for (int i = 0; i < numChildren; i++) {
            Transition child = children.get(i);
            // Parallel children all get the set's delay; in sequence only the first does, because
            // the others start when their predecessor ends. Set delay 100 and child delay 50 give
            // 150; a child delay of 0 or less becomes 100.
            if (startDelay > 0 && (parallel || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    /**
     * Sets a {@link TimeInterpolator} on this set and on all current child transitions.
     *
     * @param interpolator The time interpolator used by this TransitionSet and
     * its child transitions.
     * @return This TransitionSet object.
     */
    @Override
    public Transition setInterpolator(TimeInterpolator interpolator) {
        changeFlags |= 1;
        if (children != null) {
            int numChildren = children.size();
            for (int i = 0; i < numChildren; ++i) {
                children.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // The clone gets its own list of cloned children, each pointing back to the clone as
        // parent, so it can be changed or run without touching this set's children.
        clone.children = new ArrayList<Transition>();
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            Transition childClone = children.get(i).clone();
            clone.children.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    /**
     * Gets the child transition at the specified index.
     *
     * @param index The index of the child transition to retrieve.
     * @return The child transition at the specified index or null if index
     * is out of bounds.
     */
    public Transition getChild(int index) {
        // An out-of-range index returns null rather than throwing.
        if (index < 0 || index >= children.size()) {
            return null;
        }
        return children.get(index);
    }

    /**
     * Sets the epicenter callback on this set and on all child transitions.
     */
    @Override
    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        changeFlags |= 8;
        int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            children.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    /**
     * Sets the ordering of this TransitionSet.
     *
     * @param ordering 0 to run the children together, 1 to run them one
     * after another.
     * @return This TransitionSet object.
     */
    public TransitionSet setOrdering(int ordering) {
        // Only 0 and 1 are accepted; any other value throws and leaves the ordering unchanged.
        switch (ordering) {
            case 1:
                parallel = false;
                break;
            case 0:
                parallel = true;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

}
