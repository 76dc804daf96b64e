/*
 * Starts the book download once the Dexter storage permission request returns. It reads the URL
 * and file name that the dialog click listeners left in the activity's text1 and text2.
 */
package book;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

import java.util.List;

/**
 * The answer to the storage permissions: with both granted, the book at text1 is downloaded under
 * the name text2; otherwise the user is told.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final BookActivity activity;

    public PermissionListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The same text2 serves as the notification title and as the file name in the public
            // Downloads folder, so it has to be a usable file name.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(activity.text1));
            request.setTitle(activity.text2);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.text2);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } else {
            Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request simply continues, and its outcome still arrives at
        // onPermissionsChecked.
        token.continuePermissionRequest();
    }
}
