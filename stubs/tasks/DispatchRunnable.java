package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentRegistry;
import consent.ConsentState;
import executors.ExecutorHolder;
import requests.ConsentParams;

/**
 * Stand-in for the consent SDK (not served): runs a consent update on the background executor.
 * With no consent server, the update finds that no consent form is required, marks the state ready
 * and answers the success listener on the main thread; an error answers the failure listener.
 */
public final class DispatchRunnable implements Runnable {
    public final ExecutorHolder executorHolder;
    public final Activity activity;
    public final ConsentParams params;
    public final SuccessListener successListener;
    public final FailureListener failureListener;
    public final int kind;

    public DispatchRunnable(ExecutorHolder executorHolder, Activity activity, ConsentParams params,
            SuccessListener successListener, FailureListener failureListener, int kind) {
        this.executorHolder = executorHolder;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            ConsentState state = (ConsentState) ConsentRegistry.get(activity).consentStateProvider.get();
            synchronized (state.lock) {
                state.ready = true;
            }
            main.post(() -> successListener.onSuccess(null));
        } catch (RuntimeException e) {
            main.post(() -> failureListener.onFailure(e));
        }
    }
}
