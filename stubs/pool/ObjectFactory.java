package pool;

/**
 * Stand-in for the image library's object pool (not served): makes a new pooled object.
 */
public interface ObjectFactory {
    Object create();
}
