package tasks;

/**
 * Stand-in for the task library (not served): told when a task is cancelled.
 */
public interface CancelListener {
    void onCanceled();
}
