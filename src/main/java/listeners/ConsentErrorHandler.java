/*
 * Logs a failed consent update as a warning tagged Consent, passing the exception so its stack
 * trace is written as well.
 */
package listeners;

import android.util.Log;

import tasks.FailureListener;

/**
 * Told when the consent update fails (kind 0: the home screen's): the error is logged.
 */
public final class ConsentErrorHandler implements FailureListener {
    public final int kind;

    public ConsentErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception error) {
        Log.w("Consent", "Consent update failed", error);
    }
}
