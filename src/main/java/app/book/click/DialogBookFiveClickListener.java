/*
 * Handles one button of the fifth book's dialog. The kind given at construction picks the action,
 * and every action works on the shared BookActivity fields that the permission and reward paths
 * read later.
 */
package app.book.click;

import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

/**
 * Buttons of the fifth book dialog: download, show a rewarded ad, or cancel.
 */
public final class DialogBookFiveClickListener implements View.OnClickListener {

    public final BookDialogOpenListener ownerDialog;
    public final int kind;

    public DialogBookFiveClickListener(BookDialogOpenListener ownerDialog, int kind) {
        this.ownerDialog = ownerDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 downloads book five, kind 1 starts the rewarded ad, and any other kind only
        // closes the dialog.
        switch (kind) {
            case 0:
                ownerDialog.activity.dialog5.dismiss();
                // text1 and text2 are set before the permission request, because the permission
                // listener reads them as the download's URL and file name once the answer comes
                // back.
                ownerDialog.activity.text1 = "https://books.example/files/book5.pdf";
                ownerDialog.activity.text2 = ownerDialog.activity.getString(R.string.book_name5);
                BookActivity.requestStoragePermissions(ownerDialog.activity);
                break;
            case 1:
                // Records book five as the one waiting on the ad. The value must match this
                // dialog's book, or another book would be handled.
                ownerDialog.activity.counter = 5;
                // The dialog is not dismissed here, so it is still showing when the reward later
                // switches its buttons.
                BookActivity.showAdLoading(ownerDialog.activity);
                break;
            default:
                ownerDialog.activity.dialog5.dismiss();
                break;
        }
    }
}
