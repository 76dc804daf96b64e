package tasks;

/**
 * Stand-in for the task library (not served): told when a task fails.
 */
public interface FailureListener {
    void onFailure(Exception error);
}
