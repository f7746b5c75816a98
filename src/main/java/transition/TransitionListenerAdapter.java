package transition;

/**
 * A {@link TransitionListener} that does nothing; subclasses override the callbacks they need.
 */
public class TransitionListenerAdapter implements TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
