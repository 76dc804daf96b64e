/*
 * Opens a section screen when a home card is tapped, mapping the card's index through a fixed
 * table of activity classes and launching from the fragment.
 */
package homeview;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellavo.pythonpoint.ActivityAdvance.AdvanceActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicActivity;
import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.ActivityCompiler.CompilerActivity;
import com.sellavo.pythonpoint.ActivityInterview.InterviewActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

/**
 * A home card: index 0 opens the basic lessons, 1 the advanced lessons, 2 the programs, 3 the
 * compiler, 4 the interview questions, 5 the projects and 6 the books.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Position i is the screen for card index i, so reordering this array remaps every card.
     */
    private static final Class<?>[] SCREENS = {BasicActivity.class, AdvanceActivity.class, ProgrameActivity.class,
            CompilerActivity.class, InterviewActivity.class, ProjectActivity.class, BookActivity.class};

    public final Fragment fragment;
    public final int index;

    public CardClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException. requireContext throws
        // IllegalStateException if the fragment is not attached.
        fragment.startActivity(new Intent(fragment.requireContext(), SCREENS[index]));
    }
}
