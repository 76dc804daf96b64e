package loader;

/**
 * Stand-in for the image library (not served): builds a loader.
 */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
