/*
 * Callback the app-open ad manager calls once its ad flow ends.
 */
package callbacks;

/**
 * Told when the app-open ad is done: shown and dismissed, or not there.
 */
public interface CompletionListener {
    void onComplete();
}
