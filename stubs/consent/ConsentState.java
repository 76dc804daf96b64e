package consent;

import executors.ExecutorHolder;

/**
 * Stand-in for the consent SDK (not served): the consent information of the app. It is ready (ads
 * may be requested) once a consent update has run.
 */
public final class ConsentState {
    public final Object lock = new Object();
    public final ExecutorHolder executorHolder = new ExecutorHolder();
    public boolean requested;
    public boolean ready;

    public boolean isReady() {
        synchronized (lock) {
            return ready;
        }
    }
}
