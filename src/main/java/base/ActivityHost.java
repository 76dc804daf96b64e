/*
 * Lets each screen install its toolbar as the support action bar and then get a wrapper around
 * that bar for later calls.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import appbar.ToolbarAppBar;

/**
 * Base of the app's screens: a toolbar set as the action bar.
 */
public class ActivityHost extends AppCompatActivity {

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The action bar of the toolbar given to setToolbar, which must have run first.
     */
    public final ToolbarAppBar actionBar() {
        // A new wrapper is built on every call; nothing is cached.
        return new ToolbarAppBar(getSupportActionBar(), getWindow().getCallback());
    }
}
