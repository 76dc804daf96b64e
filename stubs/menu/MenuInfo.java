package menu;

/**
 * Stand-in for AppCompat's internal record of an open cascading menu (not exposed).
 */
public final class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
