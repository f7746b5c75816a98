package transition;

import android.view.View;

import java.util.ArrayList;

/**
 * The values captured for one view, and the transitions that captured them.
 */
public class TransitionValues {

    public View view;
    public ArrayList<Transition> targetedTransitions = new ArrayList<Transition>();
}
