/*
 * Handles the three buttons of the third book's dialog, chosen by kind. Kind 0 dismisses dialog3,
 * stores the book's file address and name in text1 and text2, and calls
 * BookActivity.requestStoragePermissions. Kind 1 sets counter to 3 and calls
 * BookActivity.showAdLoading. Any other value only dismisses dialog3.
 */
package app.book.click;

import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

/**
 * Buttons of the third book dialog: download, show a rewarded ad, or cancel.
 */
public final class DialogBookThreeClickListener implements View.OnClickListener {

    public final BookDialogOpenListener ownerDialog;
    public final int kind;

    public DialogBookThreeClickListener(BookDialogOpenListener ownerDialog, int kind) {
        this.ownerDialog = ownerDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ownerDialog.activity.dialog3.dismiss();
                ownerDialog.activity.text1 = "https://books.example/files/book3.pdf";
                ownerDialog.activity.text2 = ownerDialog.activity.getString(R.string.book_name3);
                BookActivity.requestStoragePermissions(ownerDialog.activity);
                break;
            case 1:
                // counter is set before showAdLoading so the activity holds 3, this book's number,
                // when that call runs; the dialog stays open.
                ownerDialog.activity.counter = 3;
                BookActivity.showAdLoading(ownerDialog.activity);
                break;
            default:
                ownerDialog.activity.dialog3.dismiss();
                break;
        }
    }
}
