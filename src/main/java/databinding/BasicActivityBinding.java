/*
 * Holds the root, toolbar and collapsing toolbar of one of two list layouts, with kind telling
 * which layout the views came from.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The views of activity_basic and activity_programe; kind 0 is the basic list, 1 the programs.
 */
public final class BasicActivityBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Only 0 and 1 have a meaning; nothing here checks the value.
     */
    public final int kind;

    public BasicActivityBinding(CoordinatorLayout root, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
            int kind) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.kind = kind;
    }
}
