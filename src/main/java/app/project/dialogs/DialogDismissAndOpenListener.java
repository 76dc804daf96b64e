/*
 * Closes one of six project dialogs on the host's target activity and starts the project details
 * screen, passing a title extra that depends on the action number. Every branch casts the host's
 * target to ProjectActivity, so that target must be a ProjectActivity whose matching dialog field
 * is already set. The dialog is dismissed before the new screen starts. The branches repeat the
 * go-button actions of ProjectDialogListener (10, 8, 14, 6, 12, 16), but this class reaches the
 * activity through the host instead of holding it directly.
 */
package app.project.dialogs;

import android.content.Intent;
import android.view.View;

import ads.dispatch.MultiHandler;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectDetailsActivity;

public final class DialogDismissAndOpenListener
        implements View.OnClickListener {
    /**
     * Slot selector: 0 to 4 pick the first to fifth dialog, and any other value, negative ones
     * included, falls through to the sixth.
     */
    public final int action;
    /**
     * Only the host's target field is used, and it is cast to ProjectActivity each time it is
     * read.
     */
    public final MultiHandler host;

    public DialogDismissAndOpenListener(MultiHandler host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Slot to dialog and title: 0 is first and pro1, 1 is second and pro2, 2 is third and
        // pro3, 3 is fourth and pro4, 4 is fifth and proj2, and anything else is sixth and proj1.
        switch (action) {
            case 0: {
                ((ProjectActivity) host.target).firstDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro1");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
            case 1: {
                ((ProjectActivity) host.target).secondDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro2");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
            case 2: {
                ((ProjectActivity) host.target).thirdDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro3");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
            case 3: {
                ((ProjectActivity) host.target).fourthDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro4");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
            case 4: {
                ((ProjectActivity) host.target).fifthDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "proj2");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
            default: {
                ((ProjectActivity) host.target).sixthDialog.dismiss();
                Intent intent = new Intent((ProjectActivity) host.target
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "proj1");
                ((ProjectActivity) host.target).startActivity(intent);
                break;
            }
        }
    }
}
