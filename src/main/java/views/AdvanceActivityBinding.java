/*
 * Holds the root coordinator, app bar, toolbar and collapsing toolbar of the advanced lessons
 * layout, so the screen can reach each view through a field.
 */
package views;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The views of activity_advance.
 */
public final class AdvanceActivityBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;

    public AdvanceActivityBinding(CoordinatorLayout root, AppBarLayout appBar, Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
}
