package menu;

/**
 * Stand-in for AppCompat's internal menu item (not exposed): an item that may open a submenu.
 */
public interface MenuEntry {
}
