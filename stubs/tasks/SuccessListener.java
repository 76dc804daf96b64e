package tasks;

/**
 * Stand-in for the task library (not served): told when a task succeeds.
 */
public interface SuccessListener {
    void onSuccess(Object data);
}
