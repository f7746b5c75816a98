package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition of views from one scene to another. A plain Transition, when started, tells its
 * listeners that it starts and then that it ends.
 */
public class Transition implements Cloneable {

    public static final PathMotion DEFAULT_PATH_MOTION = new PathMotion();

    // -1 means not set, for both duration and start delay.
    public long duration = -1;
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public PathMotion pathMotion = DEFAULT_PATH_MOTION;
    public TransitionPropagation propagation;
    public EpicenterCallback epicenterCallback;
    // The views this transition acts on; empty means every view.
    public ArrayList<View> targets = new ArrayList<View>();
    public ArrayList<TransitionListener> listeners = new ArrayList<TransitionListener>();
    // The set this transition is a child of, or null.
    public TransitionSet parent;

    /**
     * Starts this transition: a plain transition starts and ends at once.
     */
    public void start() {
        notifyStart();
        notifyEnd();
    }

    public void notifyStart() {
        // A copy, because listeners may remove themselves while being told.
        for (TransitionListener listener : new ArrayList<TransitionListener>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void notifyEnd() {
        for (TransitionListener listener : new ArrayList<TransitionListener>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public Transition addTarget(View target) {
        targets.add(target);
        return this;
    }

    public Transition removeTarget(View target) {
        targets.remove(target);
        return this;
    }

    /**
     * With no targets every view is valid, else only the listed ones.
     */
    public boolean isValidTarget(View target) {
        return targets.isEmpty() || targets.contains(target);
    }

    // A plain transition records no values and makes no animators.
    public void captureStartValues(TransitionValues transitionValues) {
    }

    public void captureEndValues(TransitionValues transitionValues) {
    }

    public void capturePropagationValues(TransitionValues transitionValues) {
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
            TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList) {
    }

    // A plain transition runs nothing that could be cancelled, paused or resumed.
    public void cancel() {
    }

    public void pauseTarget(View target) {
    }

    public void resumeTarget(View target) {
    }

    /**
     * The class name after the indent, then the duration and delay when they are set.
     */
    public String describe(String indent) {
        String result = indent + getClass().getSimpleName();
        if (duration != -1) {
            result += " dur(" + duration + ")";
        }
        if (startDelay != -1) {
            result += " dly(" + startDelay + ")";
        }
        return result;
    }

    /**
     * A copy with its own listener and target lists.
     */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.listeners = new ArrayList<TransitionListener>(listeners);
            clone.targets = new ArrayList<View>(targets);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Transition setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Transition setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }
}
