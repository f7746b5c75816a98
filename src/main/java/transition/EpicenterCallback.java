package transition;

/**
 * Gives a transition the point its effect spreads out from.
 */
public abstract class EpicenterCallback {
}
