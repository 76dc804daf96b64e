/*
 * Lists 36 numbered Python example programs in a vertical RecyclerView under a collapsing toolbar.
 * onCreate inflates the layout itself and checks for the app bar, the toolbar and the collapsing
 * toolbar layout, in that order, before building the binding. If any of them is missing, setup
 * stops and the first missing one is reported by resource name in a NullPointerException. The
 * lesson list is filled in display order, each item pairing a shown title with a number string
 * from "1" to "36", and is handed to an adapter built with this activity and 2.
 */
package com.sellavo.pythonpoint.ActivityPrograme;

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

import model.LessonItem;
import databinding.BasicActivityBinding;

public class ProgrameActivity extends ActivityHost {
    /**
     * Holds the root coordinator layout, toolbar and collapsing toolbar layout; it is set only
     * when all three are found.
     */
    public BasicActivityBinding binding;
    public RecyclerView recyclerView;
    /**
     * Filled once in onCreate and passed to the adapter.
     */
    public ArrayList<LessonItem> lessons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the view is not placed anywhere
        // until setContentView installs it.
        View view = getLayoutInflater().inflate(R.layout.activity_programe, null, false);
        // Look up the required child views; the id of the first missing one is reported
        int missingId = R.id.app_bar;
        // Each nested step moves missingId to the next view before looking it up, so on failure it
        // names the view that was absent. For example, a present app bar with no toolbar leaves it
        // at R.id.toolbar.
        if (ViewBindings.findChildViewById(view, R.id.app_bar) != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.toolbar_layout;
                CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                if (toolbarLayout != null) {
                    // The cast requires the inflated layout's root to be a CoordinatorLayout; any
                    // other root type throws ClassCastException.
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    binding = new BasicActivityBinding(root, toolbar, toolbarLayout, 1);
                    setContentView(root);
                    // actionBar() is called only after setToolbar has run with the bound toolbar;
                    // the collapsing layout then shows the activity's title.
                    setToolbar(binding.toolbar);
                    actionBar().setHomeEnabled(true);
                    binding.toolbarLayout.setTitle(getTitle());

                    // Found through the activity after setContentView rather than through the
                    // binding. If the layout lacks Recycler_View, findViewById returns null and
                    // the next call throws.
                    this.recyclerView = (RecyclerView) findViewById(R.id.Recycler_View);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    // Each title carries a leading space and its own number, and the second
                    // argument repeats that number as a string, for example " 5. Solve the
                    // quadratic equation" with "5". The two agree for all 36 entries.
                    ArrayList<LessonItem> arrayList = new ArrayList<>();
                    this.lessons = arrayList;
                    arrayList.add(new LessonItem(" 1. Hello, world!", "1"));
                    // Reading this.lessons into new locals changes nothing, because every add goes
                    // to the same list.
                    ArrayList<LessonItem> arrayList2 = this.lessons;
                    arrayList2.add(new LessonItem(" 2. Add Two Number", "2"));
                    ArrayList<LessonItem> arrayList3 = this.lessons;
                    arrayList3.add(new LessonItem(" 3. Calculate the Square root", "3"));
                    ArrayList<LessonItem> arrayList4 = this.lessons;
                    arrayList4.add(new LessonItem(" 4. Area of triangle", "4"));
                    ArrayList<LessonItem> arrayList5 = this.lessons;
                    arrayList5.add(new LessonItem(" 5. Solve the quadratic equation", "5"));
                    ArrayList<LessonItem> arrayList6 = this.lessons;
                    arrayList6.add(new LessonItem(" 6. Program to swap two variables", "6"));
                    ArrayList<LessonItem> arrayList7 = this.lessons;
                    arrayList7.add(new LessonItem(" 7. Generate a random number", "7"));
                    ArrayList<LessonItem> arrayList8 = this.lessons;
                    arrayList8.add(new LessonItem(" 8. Convert kilo meter to Miles", "8"));
                    this.lessons.add(new LessonItem(" 9. Convert temperature in celsius to fahrenheit", "9"));
                    this.lessons.add(new LessonItem(" 10. Print each statement on a new line", "10"));
                    this.lessons.add(new LessonItem(" 11. Check Number is Positive or Negative", "11"));
                    this.lessons.add(new LessonItem(" 12. Check Number is Even or Odd", "12"));
                    this.lessons.add(new LessonItem(" 13. Check Leap year or not", "13"));
                    this.lessons.add(new LessonItem(" 14. Find the Largest Number of Three Number", "14"));
                    this.lessons.add(new LessonItem(" 15. Check Prime is Not", "15"));
                    this.lessons.add(new LessonItem(" 16. Find the factorial of a number", "16"));
                    this.lessons.add(new LessonItem(" 17. Binary Search in Python", "17"));
                    this.lessons.add(new LessonItem(" 18. Multiplication table (from 1 to 10) in Python", "18"));
                    this.lessons.add(new LessonItem(" 19. Program to display the Fibonacci sequence", "19"));
                    this.lessons.add(new LessonItem(" 20. Check the number is an Armstrong number", "20"));
                    this.lessons.add(new LessonItem(" 21. Sum of natural numbers", "21"));
                    this.lessons.add(new LessonItem(" 22. Take a list of numbers", "22"));
                    this.lessons.add(new LessonItem(" 23. Program to convert decimal into other number", "23"));
                    this.lessons.add(new LessonItem(" 24. Find the ASCII value of the given character", "24"));
                    this.lessons.add(new LessonItem(" 25. Program to find H.C.F of two numbers", "25"));
                    this.lessons.add(new LessonItem(" 26. Program to find the L.C.M. of two number", "26"));
                    this.lessons.add(new LessonItem(" 27. Program to find the factors of a number", "27"));
                    this.lessons.add(new LessonItem(" 28. Program make a simple calculator", "28"));
                    this.lessons.add(new LessonItem(" 29. Python program to shuffle a deck of card", "29"));
                    this.lessons.add(new LessonItem(" 30. Display calendar of the given month and year", "30"));
                    this.lessons.add(new LessonItem(" 31. Program to add two matrices using nested loop", "31"));
                    this.lessons.add(new LessonItem(" 32. Program to check if string is palindrome or not", "32"));
                    this.lessons.add(new LessonItem(" 33. Define punctuation", "33"));
                    this.lessons.add(new LessonItem(" 34. Program to sort alphabetically the words", "34"));
                    this.lessons.add(new LessonItem(" 35. Program to count the number of each vowels", "35"));
                    this.lessons.add(new LessonItem(" 36. Program to Display Calendar", "36"));
                    // The adapter receives this activity, the full list of 36 items and 2.
                    LessonAdapter lessonAdapter2 = new LessonAdapter(this, this.lessons, 2);
                    this.recyclerView.setAdapter(lessonAdapter2);
                    // Returning here skips the exception below, which runs only when one of the
                    // three lookups fails.
                    return;
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, which is appended to
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
