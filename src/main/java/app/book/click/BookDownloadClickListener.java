/*
 * Handles a download click for one of six books chosen by kind: 0 to 4 are books one to five and
 * any other value is book six. Each branch casts ownerRef.target to BookActivity, dismisses that
 * book's dialog, writes the book's file address into text1 and its localized name into text2, then
 * calls the static BookActivity.requestStoragePermissions with the activity. It matches the kind 0
 * branch of the per-book dialog listeners, but reaches the activity through an ActivityRef instead
 * of a BookDialogOpenListener.
 */
package app.book.click;

import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

import base.ActivityRef;

/**
 * Closes the dialog of the chosen book, stores its download URL and name
 * and starts the download through the activity.
 */
public final class BookDownloadClickListener implements View.OnClickListener {

    /**
     * Its target is cast to BookActivity on every use, so a target of any other type throws
     * ClassCastException when clicked.
     */
    public final ActivityRef ownerRef;
    /**
     * Book selector: 0 to 4 pick books one to five, anything else picks book six.
     */
    public final int kind;

    public BookDownloadClickListener(ActivityRef ownerRef, int kind) {
        this.ownerRef = ownerRef;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Relies on dialog1 already holding a Dialog, which BookDialogOpenListener assigns
            // when book one's dialog is opened.
            case 0:
                ((BookActivity) ownerRef.target).dialog1.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book1.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name1);
                // text1 and text2 are assigned first, so the activity already holds this book's
                // address and name when this call runs.
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
            case 1:
                ((BookActivity) ownerRef.target).dialog2.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book2.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name2);
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
            case 2:
                ((BookActivity) ownerRef.target).dialog3.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book3.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name3);
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
            case 3:
                ((BookActivity) ownerRef.target).dialog4.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book4.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name4);
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
            case 4:
                ((BookActivity) ownerRef.target).dialog5.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book5.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name5);
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
            default:
                ((BookActivity) ownerRef.target).dialog6.dismiss();
                ((BookActivity) ownerRef.target).text1 = "https://books.example/files/book6.pdf";
                ((BookActivity) ownerRef.target).text2 = ((BookActivity) ownerRef.target).getString(R.string.book_name6);
                BookActivity.requestStoragePermissions((BookActivity) ownerRef.target);
                break;
        }
    }
}
