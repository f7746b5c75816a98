package transition;

/**
 * Decides how the start of a transition spreads over its target views.
 */
public abstract class TransitionPropagation {
}
