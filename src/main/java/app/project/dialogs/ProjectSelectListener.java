/*
 * Handles a project dialog's ad button. It stores which of six project slots asked for the ad in
 * the activity's counter, then calls ProjectActivity.showLoadingAd with the activity. The counter
 * is set first, so it already holds the new value when that method runs.
 */
package app.project.dialogs;

import android.view.View;

import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

public final class ProjectSelectListener
        implements View.OnClickListener {
    public final int action;
    public final ProjectActivity activity;

    public ProjectSelectListener(ProjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // For actions 0 to 4 the counter is the action plus one, so action 2 stores 3. Any other
        // action, including 5 or a negative value, stores 6.
        switch (action) {
            case 0:
                activity.counter = 1;
                ProjectActivity.showLoadingAd(activity);
                break;
            case 1:
                activity.counter = 2;
                ProjectActivity.showLoadingAd(activity);
                break;
            case 2:
                activity.counter = 3;
                ProjectActivity.showLoadingAd(activity);
                break;
            case 3:
                activity.counter = 4;
                ProjectActivity.showLoadingAd(activity);
                break;
            case 4:
                activity.counter = 5;
                ProjectActivity.showLoadingAd(activity);
                break;
            default:
                activity.counter = 6;
                ProjectActivity.showLoadingAd(activity);
                break;
        }
    }
}
