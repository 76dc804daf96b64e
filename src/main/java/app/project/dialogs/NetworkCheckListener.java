/*
 * Handles the buttons of a dialog shown over ProjectActivity. Action 0 closes the dialog only
 * while a network is active; any other action closes it and finishes the activity.
 */
package app.project.dialogs;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;

import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

public final class NetworkCheckListener
        implements View.OnClickListener {
    public final ProjectActivity activity;
    public final Dialog dialog;
    /**
     * 0 means check the connection again; any other value means give up and leave the screen.
     */
    public final int action;

    public NetworkCheckListener(ProjectActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Only close the dialog once a network is available
                boolean connected = false;
                try {
                    // When there is no active network, connected stays false and the dialog stays
                    // up, so the user can press again. An exception from the lookup is printed and
                    // also leaves the dialog open.
                    if (((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetwork() != null) {
                        connected = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connected) {
                    dialog.dismiss();
                }
                break;
            }

            default: {
                dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
