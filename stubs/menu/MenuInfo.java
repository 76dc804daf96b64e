package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's internal record of an open cascading menu (not exposed).
 */
public final class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
