package transition;

/**
 * The values captured for all views of a scene, passed to {@link Transition#createAnimators}.
 */
public class TransitionValuesMaps {
}
