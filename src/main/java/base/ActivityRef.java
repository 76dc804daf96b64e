/*
 * The dialog listeners store the chosen book number in counter before the ad is shown. The reward
 * handler reads it back to pick a preference key, a stored value and a download index, and starts
 * loading the next rewarded ad at once so one is ready for another book.
 */
package base;

import android.content.SharedPreferences;
import android.view.View;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;

import app.book.click.BookDownloadClickListener;
import callbacks.CompletionListener;
import rewards.RewardListener;

/**
 * Kind 8: the reward listener of the book screen's rewarded ad; the reward unlocks the book that
 * counter names and switches its dialog to the download button. Kind 9: told when the app-open ad
 * shown from the app's start is done.
 */
public final class ActivityRef implements RewardListener, CompletionListener {
    /**
     * Preference keys by book: counter value n uses entry n - 1, so counter must be 1 to 6 or the
     * lookup throws.
     */
    private static final String[] BOOK_KEYS = {"one", "two", "three", "four", "five", "six"};

    public final int kind;
    public final Object target;

    public ActivityRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRewardEarned() {
        BookActivity activity = (BookActivity) target;
        activity.loadRewardedAd();
        int i = activity.counter;
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Example: counter 5 stores key "five" with value "book_name_5", and the download listener
        // gets index 4.
        editor.putString(BOOK_KEYS[i - 1], "book_name_" + i);
        editor.apply();

        activity.button1.setVisibility(View.GONE);
        activity.button3.setVisibility(View.VISIBLE);
        activity.textView.setText(R.string.dialog_reward_earn_book);
        activity.button3.setOnClickListener(new BookDownloadClickListener(this, i - 1));
    }

    @Override
    public void onComplete() {
        // The app-open ad is done while the app is in front: nothing more to do.
    }
}
