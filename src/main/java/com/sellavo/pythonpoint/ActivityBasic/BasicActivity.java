/*
 * Builds the basic-lessons screen the same way as the advanced one. It inflates the layout,
 * verifies the app bar, toolbar and collapsing toolbar layout, and builds a binding from the
 * toolbar and its layout. It then sets the toolbar with home enabled and the activity title, and
 * lists twenty-five fixed lessons in a vertical RecyclerView through a LessonAdapter. A missing
 * required view makes onCreate throw.
 */
package com.sellavo.pythonpoint.ActivityBasic;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sellavo.pythonpoint.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import base.ActivityHost;

import common.LessonAdapter;

import java.util.ArrayList;

import databinding.BasicActivityBinding;

import model.LessonItem;

public class BasicActivity extends ActivityHost {
    /**
     * Assigned only once all three required views are found.
     */
    public BasicActivityBinding binding;
    public RecyclerView recyclerView;
    /**
     * Twenty-five entries, codes p1 through p25, in display order.
     */
    public ArrayList<LessonItem> lessons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached so each required child can be verified before the root is shown.
        View root = getLayoutInflater().inflate(R.layout.activity_basic, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = R.id.app_bar;
        // The app bar is only checked for presence; unlike the toolbar and its layout, it is not
        // kept or passed to the binding.
        if (ViewBindings.findChildViewById(root, R.id.app_bar) != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            // missingId was advanced before this lookup, so if the toolbar is absent the exception
            // names R.id.toolbar rather than R.id.app_bar.
            if (toolbar != null) {
                missingId = R.id.toolbar_layout;
                CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(root,
                        R.id.toolbar_layout);
                if (toolbarLayout != null) {
                    // Root must be a CoordinatorLayout, or this cast throws ClassCastException.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                    binding = new BasicActivityBinding(coordinatorLayout, toolbar, toolbarLayout, 0);
                    setContentView(coordinatorLayout);
                    setToolbar(binding.toolbar);
                    actionBar().setHomeEnabled(true);
                    // The activity title is set on the collapsing layout rather than on the
                    // toolbar.
                    binding.toolbarLayout.setTitle(getTitle());

                    // Found through the activity after setContentView and used without a null
                    // check.
                    recyclerView = findViewById(R.id.Recycler_View);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);

                    lessons = new ArrayList<>();
                    lessons.add(new LessonItem(" 1. Python Tutorial introduction", "p1"));
                    lessons.add(new LessonItem(" 2. Python introduction", "p2"));
                    lessons.add(new LessonItem(" 3. Python Features", "p3"));
                    lessons.add(new LessonItem(" 4. Python History", "p4"));
                    lessons.add(new LessonItem(" 5. Python Version", "p5"));
                    lessons.add(new LessonItem(" 6. Python Application", "p6"));
                    lessons.add(new LessonItem(" 7. How to Install Python", "p7"));
                    lessons.add(new LessonItem(" 8. Set Path in Python", "p8"));
                    lessons.add(new LessonItem(" 9. Python Programme Hello World!", "p9"));
                    lessons.add(new LessonItem(" 10. Python Variable", "p10"));
                    lessons.add(new LessonItem(" 11. Python Keywords", "p11"));
                    lessons.add(new LessonItem(" 12. python Identifier", "p12"));
                    lessons.add(new LessonItem(" 13. Python Literals", "p13"));
                    lessons.add(new LessonItem(" 14. Python Operators", "p14"));
                    lessons.add(new LessonItem(" 15. Python Comments", "p15"));
                    lessons.add(new LessonItem(" 16. If Statement", "p16"));
                    lessons.add(new LessonItem(" 17. If - Else Statement", "p17"));
                    lessons.add(new LessonItem(" 18. Else - If Statement", "p18"));
                    lessons.add(new LessonItem(" 19. Nested If Statement", "p19"));
                    lessons.add(new LessonItem(" 20. For Loop", "p20"));
                    lessons.add(new LessonItem(" 21. While Loop", "p21"));
                    lessons.add(new LessonItem(" 22. Python Break", "p22"));
                    lessons.add(new LessonItem(" 23. Continue Statement", "p23"));
                    lessons.add(new LessonItem(" 24. Python Pass", "p24"));
                    lessons.add(new LessonItem(" 25. Python String", "p25"));

                    // Passes 1 as the third argument, where AdvanceActivity passes 0.
                    LessonAdapter lessonAdapter = new LessonAdapter(this, lessons, 1);
                    recyclerView.setAdapter(lessonAdapter);
                    return;
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the saved id into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
