package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import ads.dispatch.MultiHandler;

/**
 * Stand-in for AppCompat's internal hover action (not exposed): after the hover delay it closes
 * the menu opened after the hovered one and performs the hovered item.
 */
public final class HoverRunnable implements Runnable {
    public final MultiHandler owner;
    public final MenuInfo nextInfo;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int flags;

    public HoverRunnable(MultiHandler owner, MenuInfo nextInfo, MenuItem item, MenuBuilder menu, int flags) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close();
        }
        // Performs any item; AppCompat's hover action performs only an enabled item with a
        // submenu.
        menu.performItemAction(item, flags);
    }
}
