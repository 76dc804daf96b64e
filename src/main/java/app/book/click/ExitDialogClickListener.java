/*
 * Handles a dialog button whose action is chosen by kind. Kind 0 checks for an active network and,
 * only if one exists, dismisses the dialog and calls activity.loadBookImages. When no network is
 * found, the dialog stays up and the click has no effect, so the button can be pressed again.
 * Every other kind dismisses the dialog and finishes the activity.
 */
package app.book.click;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;

/**
 * Kind 0 retries once a network is available; any other kind closes the dialog
 * and finishes the activity.
 */
public final class ExitDialogClickListener implements View.OnClickListener {

    public final BookActivity activity;
    public final Dialog dialog;
    public final int kind;

    public ExitDialogClickListener(BookActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // retry only when a network is available
                boolean isNetworkAvailable;
                try {
                    // A non-null getActiveNetwork only means the system has a current default
                    // network; it does not prove that the network can reach any server.
                    isNetworkAvailable = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetwork() != null;
                } catch (Exception e) {
                    isNetworkAvailable = false;
                    e.printStackTrace();
                }
                if (isNetworkAvailable) {
                    // The dialog is dismissed before the reload, so it is already gone when
                    // loadBookImages runs.
                    dialog.dismiss();
                    activity.loadBookImages();
                }
                break;
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
