package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppCompat's internal cascading menu popup (not exposed): its open menus and the
 * handler of its hover delays.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuInfo> menuInfos = new ArrayList<>();
}
