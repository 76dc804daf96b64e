/*
 * Builds the advanced-lessons screen. It inflates the layout and checks that the app bar, toolbar
 * and collapsing toolbar layout all exist, then wraps them in a binding and installs the toolbar
 * with home enabled and the activity title. It then fills a vertical RecyclerView with fifteen
 * fixed lesson entries through a LessonAdapter. If any of the three views is absent, onCreate
 * throws instead of showing a partial screen.
 */
package com.sellavo.pythonpoint.ActivityAdvance;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sellavo.pythonpoint.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import base.ActivityHost;

import common.LessonAdapter;

import views.AdvanceActivityBinding;

import java.util.ArrayList;

import model.LessonItem;

public class AdvanceActivity extends ActivityHost {
    /**
     * Set only after all three required views are found; it stays null otherwise.
     */
    public AdvanceActivityBinding binding;

    public RecyclerView recyclerView;
    /**
     * Lessons in display order; each entry holds a numbered title and a short code string such as
     * a2.
     */
    public ArrayList<LessonItem> lessons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the root can be checked before it becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_advance, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
        // Each nested check advances missingId before its lookup, so a failure reports the first
        // view not found; for example, app_bar present but toolbar absent leaves missingId at
        // R.id.toolbar.
        if (appBar != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.toolbar_layout;
                CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(root,
                        R.id.toolbar_layout);
                if (toolbarLayout != null) {
                    // Casting root assumes the layout's top-level view is a CoordinatorLayout; any
                    // other type fails here with ClassCastException.
                    binding = new AdvanceActivityBinding((CoordinatorLayout) root, appBar, toolbar, toolbarLayout);
                    setContentView((CoordinatorLayout) binding.root);
                    setToolbar((Toolbar) binding.toolbar);
                    actionBar().setHomeEnabled(true);
                    ((CollapsingToolbarLayout) binding.toolbarLayout).setTitle(getTitle());

                    // Recycler_View is looked up on the activity after setContentView, unlike the
                    // three binding views, and it is not null-checked.
                    recyclerView = findViewById(R.id.Recycler_View);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                     linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                     lessons = new ArrayList<>();
                    lessons.add(new LessonItem(" 1. String Function and Method", "p1"));
                    lessons.add(new LessonItem(" 2. Python List", "a2"));
                    lessons.add(new LessonItem(" 3. Python Tuple", "a3"));
                    lessons.add(new LessonItem(" 4. Python Dictionary", "a4"));
                    lessons.add(new LessonItem(" 5. Function", "a5"));
                    lessons.add(new LessonItem(" 6. Python Input and Output", "a6"));
                    lessons.add(new LessonItem(" 7. Python Module", "a7"));
                    lessons.add(new LessonItem(" 8. Python OOPS Concept", "a8"));
                    lessons.add(new LessonItem(" 9. Python Object", "a9"));
                    lessons.add(new LessonItem(" 10. Python Constructors", "a10"));
                    lessons.add(new LessonItem(" 11. Python Inheritance", "a11"));
                    lessons.add(new LessonItem(" 12. Python Multilevel Inheritance", "a12"));
                    lessons.add(new LessonItem(" 13. Python Multiple Inheritance", "a13"));
                    lessons.add(new LessonItem(" 14. Python Polymorphism", "a14"));
                    lessons.add(new LessonItem(" 15. Python Exception Handling", "a15"));

                    // The third argument is 0 here, while BasicActivity passes 1 for its own list.
                    LessonAdapter lessonAdapter = new LessonAdapter(this, lessons,0);
                    recyclerView.setAdapter(lessonAdapter);
                    // Returning here skips the exception below, which is reached only when a
                    // lookup failed.
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
