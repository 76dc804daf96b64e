package menu;

/**
 * Stand-in for AppCompat's internal menu (not exposed).
 */
public interface MenuModel {
    void close();

    boolean performItemAction(MenuEntry item, int flags);
}
