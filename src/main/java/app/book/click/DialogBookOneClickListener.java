/*
 * Handles the three buttons of the first book's dialog, chosen by kind. Kind 0 dismisses dialog1,
 * stores the book's name and file address in text2 and text1, and calls
 * BookActivity.requestStoragePermissions. Kind 1 sets counter to 1 and calls
 * BookActivity.showAdLoading. Any other value only dismisses dialog1.
 */
package app.book.click;

import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

/**
 * Buttons of the first book dialog: download, show a rewarded ad, or cancel.
 */
public final class DialogBookOneClickListener implements View.OnClickListener {

    public final BookDialogOpenListener ownerDialog;
    public final int kind;

    public DialogBookOneClickListener(BookDialogOpenListener ownerDialog, int kind) {
        this.ownerDialog = ownerDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ownerDialog.activity.dialog1.dismiss();
                // text2 is set before text1 here, unlike the other books; both are in place before
                // the permission call, so the order between them does not change what that call
                // sees.
                ownerDialog.activity.text2 = ownerDialog.activity.getString(R.string.book_name1);
                ownerDialog.activity.text1 = "https://books.example/files/book1.pdf";
                BookActivity.requestStoragePermissions(ownerDialog.activity);
                break;
            case 1:
                // earn reward path
                ownerDialog.activity.counter = 1;
                // counter already holds 1 when this runs; dialog1 is not dismissed on this path.
                BookActivity.showAdLoading(ownerDialog.activity);
                break;
            default:
                ownerDialog.activity.dialog1.dismiss();
                break;
        }
    }
}
