package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK (not served): the background executor its updates run on.
 */
public final class ExecutorHolder {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
