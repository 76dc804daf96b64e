package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

/**
 * Stand-in for AppCompat's internal menu hover listener, which the released library does not
 * expose.
 */
public interface q1_2 {
    void c(MenuModel menu, MenuEntry item);

    void i(MenuModel menu, MenuItem item);
}
