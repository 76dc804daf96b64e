/*
 * Wraps a screen's support action bar, paired with its window callback, and forwards the
 * home-as-up flag and the title to it.
 */
package appbar;

import android.view.Window;

import androidx.appcompat.app.ActionBar;

/**
 * The support action bar of a screen's toolbar, with the window callback its menu items go to.
 */
public final class ToolbarAppBar {
    /**
     * Null when no toolbar was set as the action bar, and then both setters throw
     * NullPointerException.
     */
    public final ActionBar actionBar;
    public final Window.Callback windowCallback;

    public ToolbarAppBar(ActionBar actionBar, Window.Callback windowCallback) {
        this.actionBar = actionBar;
        this.windowCallback = windowCallback;
    }

    public void setHomeEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setActionBarTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
