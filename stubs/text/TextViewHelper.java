package text;

import android.widget.TextView;

/**
 * Stand-in for the emoji library (not served): the helper of one text view.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
