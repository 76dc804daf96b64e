/*
 * Builds and shows the dialog for one of six books when its view is clicked, the book being chosen
 * by kind. Each branch fills the shared dialog_book layout into a new Dialog kept in that book's
 * activity field (dialog1 to dialog6), points the activity's shared button1, button2, button3,
 * textView and imageBook7 fields at that dialog's views, and starts loading the cover with Glide.
 * A stored preference then decides whether the Go button or the ad button gets a listener. The
 * matching per-book click listener receives this object and reaches the activity through its
 * activity field. Because the view fields are overwritten on each open, they refer to the views of
 * the most recently opened dialog.
 */
package app.book.click;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.R;
import com.bumptech.glide.Glide;

import java.util.Objects;

/**
 * Opens the dialog of one book: loads its cover and offers the download if the
 * book is already unlocked in the preferences, otherwise the rewarded ad.
 */
public final class BookDialogOpenListener implements View.OnClickListener {

    /**
     * Activity that owns the dialogs, the preferences and the shared view fields; public so that
     * the per-book click listeners can reach it through this object.
     */
    public final BookActivity activity;
    /**
     * Book selector: 0 to 4 open books one to five, and every other value, negative ones included,
     * falls to the default branch for book six.
     */
    public final int kind;

    public BookDialogOpenListener(BookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * A fresh Dialog is created on every click, so the field for that book is reassigned each time
     * rather than an earlier dialog being reopened.
     */
    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.dialog1 = new Dialog(activity);
                activity.dialog1.setContentView(R.layout.dialog_book);
                activity.dialog1.setCancelable(true);
                // These lookups must follow setContentView, since they search the view tree of the
                // dialog it just installed, not the activity's own layout.
                activity.button1 = activity.dialog1.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog1.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog1.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog1.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog1.findViewById(R.id.book_image);
                // Glide loads the cover asynchronously and ties the request to the activity, so
                // the dialog can appear before the image arrives.
                Glide.with(activity).load("https://books.example/files/cover1.jpg").into(activity.imageBook7);

                // The book counts as unlocked only when the value stored under key one equals
                // book_name_1; a missing key returns the fallback a, which cannot match, so an
                // unset preference takes the else branch and offers the ad.
                if (activity.preferences.getString("one", "a").equals("book_name_1")) {
                    // Hides the ad button, reveals Go and swaps the message; in the else branch
                    // visibility and text stay as the layout declares them.
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    // Kind 0 of the listener is the download action, wired only in the unlocked
                    // case.
                    activity.button3.setOnClickListener(new DialogBookOneClickListener(BookDialogOpenListener.this, 0));
                } else {
                    // Kind 1 starts the rewarded-ad path; each opening wires exactly one of the ad
                    // button or the Go button.
                    activity.button1.setOnClickListener(new DialogBookOneClickListener(BookDialogOpenListener.this, 1));
                }
                // Cancel is wired in both cases; kind 2 reaches the listener's default branch,
                // which only dismisses the dialog.
                activity.button2.setOnClickListener(new DialogBookOneClickListener(BookDialogOpenListener.this, 2));

                // The window size is set once the dialog is shown, so the dialog spans the screen width.
                activity.dialog1.show();
                activity.dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            // Same steps as case 0 for book two, storing the dialog in dialog2 and wiring
            // DialogBookTwoClickListener.
            case 1:
                activity.dialog2 = new Dialog(activity);
                activity.dialog2.setContentView(R.layout.dialog_book);
                activity.dialog2.setCancelable(true);
                activity.button1 = activity.dialog2.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog2.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog2.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog2.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog2.findViewById(R.id.book_image);
                Glide.with(activity).load("https://books.example/files/cover2.jpg").into(activity.imageBook7);

                // Key two must hold book_name_2; the fallback b never matches, so an unset key
                // means locked.
                if (activity.preferences.getString("two", "b").equals("book_name_2")) {
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    activity.button3.setOnClickListener(new DialogBookTwoClickListener(BookDialogOpenListener.this, 0));
                } else {
                    activity.button1.setOnClickListener(new DialogBookTwoClickListener(BookDialogOpenListener.this, 1));
                }
                activity.button2.setOnClickListener(new DialogBookTwoClickListener(BookDialogOpenListener.this, 2));

                activity.dialog2.show();
                activity.dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            // Same steps for book three, with dialog3 and DialogBookThreeClickListener.
            case 2:
                activity.dialog3 = new Dialog(activity);
                activity.dialog3.setContentView(R.layout.dialog_book);
                activity.dialog3.setCancelable(true);
                activity.button1 = activity.dialog3.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog3.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog3.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog3.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog3.findViewById(R.id.book_image);
                Glide.with(activity).load("https://books.example/files/cover3.jpg").into(activity.imageBook7);

                // Key three must hold book_name_3 for the unlocked branch.
                if (activity.preferences.getString("three", "c").equals("book_name_3")) {
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    activity.button3.setOnClickListener(new DialogBookThreeClickListener(BookDialogOpenListener.this, 0));
                } else {
                    activity.button1.setOnClickListener(new DialogBookThreeClickListener(BookDialogOpenListener.this, 1));
                }
                activity.button2.setOnClickListener(new DialogBookThreeClickListener(BookDialogOpenListener.this, 2));

                activity.dialog3.show();
                activity.dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            // Same steps for book four, with dialog4 and DialogBookFourClickListener.
            case 3:
                activity.dialog4 = new Dialog(activity);
                activity.dialog4.setContentView(R.layout.dialog_book);
                activity.dialog4.setCancelable(true);
                activity.button1 = activity.dialog4.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog4.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog4.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog4.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog4.findViewById(R.id.book_image);
                Glide.with(activity).load("https://books.example/files/cover4.jpg").into(activity.imageBook7);

                // Key four must hold book_name_4 for the unlocked branch.
                if (activity.preferences.getString("four", "d").equals("book_name_4")) {
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    activity.button3.setOnClickListener(new DialogBookFourClickListener(BookDialogOpenListener.this, 0));
                } else {
                    activity.button1.setOnClickListener(new DialogBookFourClickListener(BookDialogOpenListener.this, 1));
                }
                activity.button2.setOnClickListener(new DialogBookFourClickListener(BookDialogOpenListener.this, 2));

                activity.dialog4.show();
                activity.dialog4.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            // Same steps for book five, with dialog5 and DialogBookFiveClickListener.
            case 4:
                activity.dialog5 = new Dialog(activity);
                activity.dialog5.setContentView(R.layout.dialog_book);
                activity.dialog5.setCancelable(true);
                activity.button1 = activity.dialog5.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog5.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog5.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog5.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog5.findViewById(R.id.book_image);
                Glide.with(activity).load("https://books.example/files/cover5.jpg").into(activity.imageBook7);

                // Key five must hold book_name_5; the fallback d cannot match it.
                if (activity.preferences.getString("five", "d").equals("book_name_5")) {
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    activity.button3.setOnClickListener(new DialogBookFiveClickListener(BookDialogOpenListener.this, 0));
                } else {
                    activity.button1.setOnClickListener(new DialogBookFiveClickListener(BookDialogOpenListener.this, 1));
                }
                activity.button2.setOnClickListener(new DialogBookFiveClickListener(BookDialogOpenListener.this, 2));

                activity.dialog5.show();
                activity.dialog5.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            // Any kind outside 0 to 4 opens book six, stored in dialog6.
            default:
                activity.dialog6 = new Dialog(activity);
                activity.dialog6.setContentView(R.layout.dialog_book);
                activity.dialog6.setCancelable(true);
                activity.button1 = activity.dialog6.findViewById(R.id.book_buttonShowAds);
                activity.button2 = activity.dialog6.findViewById(R.id.book_buttonCancel);
                activity.button3 = activity.dialog6.findViewById(R.id.book_buttonGo);
                activity.textView = activity.dialog6.findViewById(R.id.book_textView);
                activity.imageBook7 = activity.dialog6.findViewById(R.id.book_image);
                Glide.with(activity).load("https://books.example/files/cover6.png").into(activity.imageBook7);

                // Key six must hold book_name_6 for the unlocked branch.
                if (activity.preferences.getString("six", "d").equals("book_name_6")) {
                    activity.button1.setVisibility(View.GONE);
                    activity.button3.setVisibility(View.VISIBLE);
                    activity.textView.setText(R.string.dialog_reward_earn_book);
                    activity.button3.setOnClickListener(new DialogBookSixClickListener(BookDialogOpenListener.this, 0));
                } else {
                    activity.button1.setOnClickListener(new DialogBookSixClickListener(BookDialogOpenListener.this, 1));
                }
                activity.button2.setOnClickListener(new DialogBookSixClickListener(BookDialogOpenListener.this, 2));

                activity.dialog6.show();
                // Unlike the other branches, the window is checked with Objects.requireNonNull,
                // which throws NullPointerException right here if the dialog has no window.
                Window window = activity.dialog6.getWindow();
                Objects.requireNonNull(window);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
    }
}
