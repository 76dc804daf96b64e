package di;

/**
 * Stand-in for the dependency-injection runtime (not served): provides an instance.
 */
public interface InstanceProvider {
    Object get();
}
