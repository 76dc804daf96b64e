package accessibility;

import android.view.View;

/**
 * Stand-in for the accessibility library (not served): an action performed on a view.
 */
public interface ViewCommand {
    boolean perform(View view);
}
