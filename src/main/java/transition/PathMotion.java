package transition;

/**
 * The path a transition moves a view along; a plain PathMotion is the straight line.
 */
public class PathMotion {
}
